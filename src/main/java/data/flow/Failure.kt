package data.flow

/**
 * Failure branch of [Result]: the server's error entries, or a single message, with whatever data
 * came along. [message] is the given one, else the first entry's detail, else its title.
 */
class Failure<T> @JvmOverloads constructor(
    val errors: List<ErrorData> = emptyList(),
    @JvmField val data: T? = null,
    message: String? = null,
) : Result<T>() {
    @JvmOverloads
    constructor(message: String, data: T? = null) : this(emptyList(), data, message)

    val message: String = message ?: errors.firstOrNull()?.let { it.detail ?: it.title } ?: ""

    override fun getData(): T? = data

    override fun equals(other: Any?) =
        other is Failure<*> && errors == other.errors && data == other.data && message == other.message

    override fun hashCode() = (errors.hashCode() * 31 + (data?.hashCode() ?: 0)) * 31 + message.hashCode()

    override fun toString() = "Failure(errors=$errors, data=$data, message=$message)"
}
