/*
 * Declares a shared integer constant, DEFAULT_SIZE, which the static initializer sets to zero.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheDefaults {
   public static final int DEFAULT_SIZE;

   static {
      DEFAULT_SIZE = 0;
      new ConcurrentHashMap();
   }
}
