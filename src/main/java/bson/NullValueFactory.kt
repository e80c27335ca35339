/*
 * Returns the single NullValue object, an alias of BsonMaxKeySerializer, on every no-argument
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import kotlin.jvm.functions.Function0
import org.mongodb.kbson.serialization.BsonMaxKeySerializer as NullValue

object NullValueFactory : Function0<Any> {
    override fun invoke(): Any {
        return NullValue
    }
}
