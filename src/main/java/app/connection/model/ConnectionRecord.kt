package app.connection.model

/**
 * Read-write id, group and type of one connection record.
 */
interface ConnectionRecord {
    var id: Long

    var group: String?

    var type: String
}
