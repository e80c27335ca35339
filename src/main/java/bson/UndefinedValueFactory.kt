@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import org.mongodb.kbson.serialization.BsonUndefinedSerializer

/**
 * Each call returns BsonUndefinedSerializer itself and never builds a new instance.
 */
object UndefinedValueFactory : Function0<Any> {
    override fun invoke(): Any {
        return BsonUndefinedSerializer
    }
}
