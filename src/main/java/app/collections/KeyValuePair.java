/*
 * A pair with final key and value fields that is a Map.Entry, Comparable and Serializable. Each
 * public interface method delegates to a final helper, so equals and hashCode follow the Map.Entry
 * rules and setValue always throws.
 */
package app.collections;

import java.io.Serializable;
import java.util.Map;

import compare.ComparisonBuilder;

public final class KeyValuePair
        implements Map.Entry, Comparable, Serializable {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
    
    public final int compareEntries(Object that) {
        ComparisonBuilder hasher = new ComparisonBuilder(3);
        // Comparing with anything other than a KeyValuePair throws ClassCastException; key is
        // appended before value.
        KeyValuePair other = (KeyValuePair)that;
        hasher.append(this.key, other.key);
        hasher.append(value, other.value);
        return hasher.result;
    }
    
    public final boolean entryEquals(Object that) {
        if (that == this) {
            return true;
        } else if (that instanceof Map.Entry) {
            Map.Entry other = (Map.Entry)that;
            Object otherKey = other.getKey();
            // Null-safe equality: two null keys match, but a null and a non-null key never do, and
            // values follow the same rule.
            if (this.key == otherKey ||
                    this.key != null && otherKey != null && this.key.equals(otherKey)) {
                Object otherValue = other.getValue();
                return this.value == otherValue ||
                    this.value != null &&
                    otherValue != null && this.value.equals(otherValue);
            }
            return false;
        } else {
            return false;
        }
    }
    
    /**
     * XOR of the key and value hashes, with 0 for null, so equal entries hash alike; for example,
     * hashes 5 and 3 give 6.
     */
    public final int entryHash() {
        return (key == null ? 0 : key.hashCode()) ^
            (value == null ? 0 : value.hashCode());
    }
    
    public int compareTo(Object that) {
        return compareEntries(that);
    }
    
    public final String entryString() {
        // Formats as (key,value), for example (a,1); a null key or value prints as null.
        return "" + '(' + key + ',' + value + ')';
    }

    public boolean equals(Object that) {
        return entryEquals(that);
    }
    
    public Object getKey() {
        return key;
    }
    
    public Object getValue() {
        return value;
    }

    public int hashCode() {
        return entryHash();
    }
    
    /**
     * The pair cannot be changed through the Map.Entry interface.
     */
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        return entryString();
    }
}
