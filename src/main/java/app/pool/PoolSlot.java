package app.pool;

import logging.impl.DelegatingLogger;

/**
 * Plain mutable holder with public, unsynchronized fields; no invariants are enforced.
 */
public final class PoolSlot {
    public int size;
    public DelegatingLogger owner;
    public Object[] items;
}
