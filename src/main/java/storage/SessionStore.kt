package storage

import keyvalue.Storage

/**
 * The settings store (locale, user agent and the like), kept across logouts.
 */
interface SessionStore : Storage
