package app.statement2

import org.koin.java.KoinJavaComponent
import ru.telvotia.esys.shared.statement.domain.repository.StatementRepo
import ru.telvotia.esys.shared.statement.domain.useCase.GetStatementsListUseCase

object StatementDependencies {
    /**
     * Koin is queried only on first access, and SYNCHRONIZED makes concurrent first callers share
     * one instance.
     */
    private val statementRepo: StatementRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get(StatementRepo::class.java)
    }

    val getStatementsListUseCase: GetStatementsListUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetStatementsListUseCase(statementRepo)
    }
}
