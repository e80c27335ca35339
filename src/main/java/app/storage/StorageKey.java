/*
 * Defines typed entries in a key-value Storage. Subclasses supply a default value plus a raw read
 * and write. read and write wrap those calls so that any Throwable becomes null or false instead
 * of propagating.
 */
package app.storage;

import keyvalue.Storage;
import kotlin.jvm.internal.Intrinsics;

public abstract class StorageKey<T> {
    public abstract T defaultValue();

    public abstract T readRaw(Storage storage);

    public abstract void writeRaw(Storage storage, T value);

    // Returns null when the stored value equals the default or reading fails.
    public final T read(Storage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        try {
            T raw = readRaw(storage);
            if (Intrinsics.areEqual(raw, defaultValue())) {
                return null;
            }
            return raw;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Returns true only when writeRaw finishes without throwing; value must be non-null.
     */
    public final boolean write(Storage storage, T value) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            writeRaw(storage, value);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
