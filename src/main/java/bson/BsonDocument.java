/*
 * A BsonValue that is also a mutable Map from String keys to BsonValue. Every map operation is
 * delegated to one insertion-ordered LinkedHashMap held in values, and serialization goes through
 * the kbson BsonDocumentSerializer. Lookups with a key or value of the wrong type return null or
 * false rather than throwing. Iteration follows insertion order, but equals compares entry sets,
 * so order does not affect equality.
 */
package bson;

import org.mongodb.kbson.serialization.BsonDocumentSerializer;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.Serializable;

@Serializable(with = BsonDocumentSerializer.class)
public final class BsonDocument extends BsonValue implements Map<String, BsonValue>, KMappedMarker {
    public static final BsonDocumentCompanion Companion = new BsonDocumentCompanion();
    /**
     * Backing store: insertion order is kept, and putting an existing key again keeps that key's
     * original position.
     */
    public final LinkedHashMap values;
    public BsonDocument() {
        super();
        LinkedHashMap<String, BsonValue> destination = new LinkedHashMap<String, BsonValue>();
        this.values = destination;
    }
    @Override
    public final int bsonType() { return 4; }
    @Override
    public final void clear() { this.values.clear(); }
    @Override
    public final Set entrySet() {
        // Returns the map's live view, so removing through it changes the document.
        Set set = this.values.entrySet();
        Intrinsics.checkNotNullExpressionValue(set, "_values.entries");
        return set;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof BsonDocument)) return false;
        // Entry-set equality ignores order, so a document built as a then b equals one built as b
        // then a. hashCode is the map's sum of entry hashes, so equal documents hash equally.
        return Intrinsics.areEqual(this.entrySet(), ((BsonDocument) other).entrySet());
    }
    @Override
    public final BsonValue get(Object key) {
        // A non-String key can never be present, so null is returned instead of casting.
        if (!(key instanceof String)) return null;
        Intrinsics.checkNotNullParameter((String) key, "key");
        return (BsonValue) this.values.get((String) key);
    }
    @Override
    public final int hashCode() { return this.values.hashCode(); }
    @Override
    public final boolean isEmpty() { return this.values.isEmpty(); }
    @Override
    public final Set<String> keySet() {
        Set<String> set = this.values.keySet();
        Intrinsics.checkNotNullExpressionValue(set, "_values.keys");
        return set;
    }
    @Override
    public final BsonValue put(String key, BsonValue value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Null keys or values are rejected here, so put never adds a null entry.
        Intrinsics.checkNotNullParameter(value, "value");
        return (BsonValue) this.values.put(key, value);
    }
    @Override
    public final void putAll(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.values.putAll(from);
    }
    @Override
    public final BsonValue remove(Object key) {
        if (!(key instanceof String)) return null;
        Intrinsics.checkNotNullParameter((String) key, "key");
        return (BsonValue) this.values.remove((String) key);
    }
    @Override
    public final int size() { return this.values.size(); }
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) return false;
        Intrinsics.checkNotNullParameter((String) key, "key");
        return this.values.containsKey((String) key);
    }
    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof BsonValue)) return false;
        Intrinsics.checkNotNullParameter((BsonValue) value, "value");
        return this.values.containsValue((BsonValue) value);
    }
    @Override
    public final String toString() { return "BsonDocument(" + values + ")"; }
    @Override
    public final Collection values() {
        Collection values = this.values.values();
        Intrinsics.checkNotNullExpressionValue(values, "_values.values");
        return values;
    }
}
