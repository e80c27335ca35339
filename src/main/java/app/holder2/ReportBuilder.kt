package app.holder2

/**
 * R8-merged holder with its slots filled after construction. As the connection tariff mapper
 * (kinds 11/12 of CompositeScope) it holds the tariff-info mapper and the macro-service mapper,
 * which the DI code names objectFactory and messageMapper; as the auth mapper it holds the push
 * token and phone number mappers.
 */
class ReportBuilder {
    @JvmField var tariffInfoMapper: Any? = null
    @JvmField var ixlaVioMapper: Any? = null
    var objectFactory: Any? by ::tariffInfoMapper
    var messageMapper: Any? by ::ixlaVioMapper

    @JvmField var pushTokenDataMapper: Any? = null
    @JvmField var phoneNumberMapper: Any? = null
}
