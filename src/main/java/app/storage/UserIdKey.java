/*
 * Maps a Long user id to the fixed Storage entry named by key.
 */
package app.storage;

import keyvalue.Storage;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdKey extends StorageKey<Long> {
    public final String key = "key_user_id";

    @Override
    public Long defaultValue() {
        return 0L;
    }

    @Override
    public Long readRaw(Storage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        // The fallback 0 equals defaultValue, so read returns null both for a missing entry and
        // for a stored zero id.
        return storage.get(this.key, 0L);
    }

    @Override
    public void writeRaw(Storage storage, Long value) {
        long longValue = ((Number) value).longValue();
        Intrinsics.checkNotNullParameter(storage, "storage");
        storage.set(this.key, longValue);
    }
}
