/*
 * Wraps a 64-bit long as a BSON value that reports type code 19. Instances are ordered by the
 * wrapped number and encoded by BsonInt64Serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import kotlinx.serialization.Serializable
import org.mongodb.kbson.serialization.BsonInt64Serializer

@Serializable(with = BsonInt64Serializer::class)
public class BsonInt64(val value: Long) : BsonNumber(value), Comparable<BsonInt64> {
    override fun bsonType(): Int = 19

    override fun compareTo(other: BsonInt64): Int {
        return this.value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of any subclass never equals a plain
        // BsonInt64, even when the values match.
        if (other == null || BsonInt64::class != other::class) return false
        other as BsonInt64
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "BsonInt64(value=$value)"
    }

    companion object;
}
