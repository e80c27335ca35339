/*
 * Pairs JavaScript source with a BsonDocument scope as a BSON value that reports type code 16,
 * encoded by BsonJavaScriptWithScopeSerializer. Two instances are equal only when both the code
 * and the scope are equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bson

import kotlinx.serialization.Serializable
import org.mongodb.kbson.serialization.BsonJavaScriptWithScopeSerializer

@Serializable(with = BsonJavaScriptWithScopeSerializer::class)
public class BsonJavaScriptWithScope(public val code: String, public val scope: BsonDocument) : BsonValue() {
    override fun bsonType(): Int = 16

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || BsonJavaScriptWithScope::class != other::class) return false
        other as BsonJavaScriptWithScope
        if (code != other.code) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields so that equal pairs hash alike. For example, a code hash of 2 and a
        // scope hash of 5 give 2 × 31 + 5 = 67.
        return code.hashCode() * 31 + scope.hashCode()
    }

    override fun toString(): String {
        return "BsonJavaScriptWithScope(code='$code', scope=$scope)"
    }

    companion object;
}
