/*
 * Exposes two app-wide singletons, a statement repository and a GetStatementsListUseCase, each
 * built once on first access under a lock by invoking a ComponentProvider and casting its result.
 */
package app.statement2

import app.di2.ComponentProvider
import app.paging.mapping.PagingRepository as StatementRepo
import app.statement3.StatementHolder
import ru.telvotia.esys.shared.statement.domain.useCase.GetStatementsListUseCase

object StatementDependencies {
    val statementRepo: StatementRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentProvider(3)() as StatementRepo
    }

    val getStatementsListUseCase: GetStatementsListUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GetStatementsListUseCase(ComponentProvider(4)() as StatementHolder)
    }
}
