/*
 * Creates the app's storage keys as static singletons and gathers all five into the keys list, in
 * declaration order.
 */
package app.storage;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class StorageKeys {
    public static final StringKey refreshTokenKey = new StringKey("key_refresh_token");
    public static final StringKey accessTokenKey = new StringKey("key_access_token");
    public static final StringKey sessionKey;
    public static final UserIdKey userIdKey;
    public static final List keys;

    static {
        // Not exposed as its own field, so the push token key is reachable only through keys.
        StringKey pushTokenKey = new StringKey("key_push_token");
        sessionKey = new StringKey("key_session");
        userIdKey = new UserIdKey();
        keys = CollectionsKt.listOf(new StorageKey[]{refreshTokenKey, accessTokenKey, pushTokenKey, sessionKey, userIdKey});
    }
}
