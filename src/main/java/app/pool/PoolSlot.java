/*
 * Mutable holder of a size, a SubstituteLogger owner and an Object array.
 */
package app.pool;

import org.slf4j.helpers.SubstituteLogger;

public final class PoolSlot {
    public int size;
    public SubstituteLogger owner;
    public Object[] items;
}
