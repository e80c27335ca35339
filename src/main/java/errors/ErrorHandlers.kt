package errors

import app.logging.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher

/** The error reporter and the dispatchers a profile repository is handed. */
class ErrorHandlers(
    val errorReporter: ErrorReporter,
    val monitorDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
)
