@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import org.mongodb.kbson.serialization.BsonNullSerializer

/**
 * Each call returns BsonNullSerializer itself and never builds a new instance.
 */
object NullSerializerFactory : Function0<Any> {
    override fun invoke(): Any {
        return BsonNullSerializer
    }
}
