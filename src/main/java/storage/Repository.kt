package storage

/** A repository as its holder keeps it; the promos repository is one, and its use case casts it back. */
interface Repository
