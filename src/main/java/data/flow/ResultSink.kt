package data.flow

import app.logging.ErrorReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Data kept in the database and fetched from the network: [fetch] answers with the stored data
 * when there is some, else (and [refresh] always) calls the network, stores a success and answers
 * with it. A failure carries the stored data. One call runs at a time.
 *
 * Each hook has two names (the accounts' and the generic one); a subclass overrides one of each
 * pair and the other calls it.
 */
abstract class ResultSink<T>(private val errorReporter: ErrorReporter) {
    private val mutex = Mutex()

    /** The network call. */
    protected open suspend fun createCall(): Result<T> = loadAccounts()

    protected open suspend fun loadAccounts(): Result<T> = createCall()

    /** Stores what the network call returned. */
    protected open suspend fun saveCallResult(item: T): Unit = saveAccounts(item)

    protected open suspend fun saveAccounts(accounts: T): Unit = saveCallResult(accounts)

    /** The stored data, or null when there is none. */
    protected open fun loadFromDb(): T? = countAccounts()

    protected open fun countAccounts(): T? = loadFromDb()

    suspend fun fetch(): Result<T> = load(false)

    suspend fun refresh(): Result<T> = load(true)

    private suspend fun load(refresh: Boolean): Result<T> = mutex.withLock {
        val stored = loadFromDb()
        if (!refresh && stored != null && !(stored is Collection<*> && stored.isEmpty())) {
            return@withLock Success(stored)
        }
        try {
            when (val result = createCall()) {
                is Success -> {
                    saveCallResult(result.data)
                    result
                }
                else -> Failure((result as Failure).errors, stored, result.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorReporter.captureException(e)
            Failure(e.message ?: e.toString(), stored)
        }
    }
}
