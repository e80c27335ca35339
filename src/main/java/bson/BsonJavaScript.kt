/*
 * Holds JavaScript source text as a BSON value that reports type code 14. It is compared and
 * hashed only by its code string and encoded through BsonJavaScriptSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import kotlinx.serialization.Serializable
import org.mongodb.kbson.serialization.BsonJavaScriptSerializer

@Serializable(with = BsonJavaScriptSerializer::class)
public class BsonJavaScript(public val code: String) : BsonValue() {
    override fun bsonType(): Int = 14

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass never compares equal.
        if (other == null || BsonJavaScript::class != other::class) return false
        other as BsonJavaScript
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "BsonJavaScript(code='$code')"
    }

    companion object;
}
