/*
 * Describes a store that returns, clears and bulk-fills a raw key-value map.
 */
package app.store;

import java.util.Map;

public interface CacheStore {

    Map values();

    void clear();

    void putAll(Map values);

}
