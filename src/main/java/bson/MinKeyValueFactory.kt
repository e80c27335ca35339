@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import org.mongodb.kbson.serialization.BsonMinKeySerializer

/**
 * Each call returns BsonMinKeySerializer itself and never builds a new instance.
 */
object MinKeyValueFactory : Function0<Any> {
    override fun invoke(): Any {
        return BsonMinKeySerializer
    }
}
