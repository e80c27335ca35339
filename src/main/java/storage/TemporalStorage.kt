package storage

import keyvalue.Storage

/**
 * The cache store, cleared on logout.
 */
interface TemporalStorage : Storage
