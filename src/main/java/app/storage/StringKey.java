/*
 * Maps a String value to a single named entry in Storage, using the entry name given at
 * construction.
 */
package app.storage;

import keyvalue.Storage;
import kotlin.jvm.internal.Intrinsics;

public final class StringKey extends StorageKey<String> {
    public final String key;

    public StringKey(String key) {
        this.key = key;
    }

    @Override
    public String defaultValue() {
        return "";
    }

    @Override
    public String readRaw(Storage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        // The fallback matches defaultValue, so through read a missing entry and a stored default
        // both yield null.
        return storage.get(this.key, "");
    }

    @Override
    public void writeRaw(Storage storage, String value) {
        String str = (String) value;
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(str, "value");
        storage.set(this.key, str);
    }
}
