package app.statement.di

import app.statement.data.mapper.CreateStatementRequestMapper
import app.statement.data.repository.CreateStatementRepoImpl
import app.statement.domain.useCase.SendStatementUseCase

object StatementDependencies {
    /**
     * SYNCHRONIZED means each instance is built only once, even with concurrent first access.
     * Reading sendStatementUseCase builds the repo and the mapper too.
     */
    val createStatementMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CreateStatementRequestMapper()
    }

    val createStatementRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CreateStatementRepoImpl(createStatementMapper)
    }

    val sendStatementUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SendStatementUseCase(createStatementRepo)
    }
}
