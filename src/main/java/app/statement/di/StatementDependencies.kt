/*
 * Holds process-wide singletons for creating and sending statements, each built on first access
 * under a lock so that concurrent callers share one instance.
 */
package app.statement.di

import app.statement.data.mapper.CreateStatementRequestMapper
import app.chat3.ServiceFactory
import app.tickets.data.TicketRemoteDataSource as CreateStatementRepoImpl
import app.upload.StatementRepoHolder
import app.statement.domain.useCase.SendStatementUseCase

object StatementDependencies {
    val createStatementMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CreateStatementRequestMapper()
    }

    val createStatementRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The factory result is cast to the expected type, so a mismatch throws a
        // ClassCastException on first access, and the lazy retries on the next access.
        ServiceFactory(24)() as CreateStatementRepoImpl
    }

    val sendStatementUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SendStatementUseCase(ServiceFactory(25)() as StatementRepoHolder)
    }
}
