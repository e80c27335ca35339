/*
 * Drives the paged statement list screen. A pagination producer fetches pages of statements
 * through the statements list use case and writes them into the screen's PaginationState via the
 * shared reducer. Refresh and load-more both go through this one producer, one restarting the
 * paging and the other extending it.
 */
package ru.telvotia.esys.android.statement

import app.model.PaginationRequest
import app.statement.model.Statement
import app.statement2.StatementDependencies
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.producer.pagination.PaginationProducer

class StatementScreenViewModel(data: UdfViewModelData<PaginationState>) :
    UdfViewModel<PaginationState>(data) {

    private val statementPaginationProducer = object :
        PaginationProducer<PaginationState, Statement>(
            udfReducer,
            20,
            modifier = object : UdfStateModifier<PaginationState, PaginationState> {
                // The getter and setter are identity functions, so the producer reads and replaces
                // the whole screen state rather than a nested part of it.
                override fun PaginationState.getter(): PaginationState { val parentState = this
                    return parentState
                }

                override fun PaginationState.setter(
                    subState: PaginationState
                ): PaginationState {
                    return subState
                }

                override fun PaginationState.block(): Boolean {
                    return false
                }
            }
        ) {
        // The current state is ignored; only the request decides which page the use case returns.
        override suspend fun getItems(
            currentState: PaginationState,
            request: PaginationRequest
        ) = StatementDependencies
            .getStatementsListUseCase(request)
            .execute()

        // Items pass through unchanged, so the list holds the use case's Statement objects as they
        // come.
        override fun mapper(item: Statement): Statement {
            return item
        }
    }

    /**
     * The first page is loaded as soon as producers are initialised, with no user action.
     */
    override fun onInitProducers() {
        onRefresh()
    }

    // Reloads the list from the first page
    fun onRefresh() {
        udfReducer.produce {
            statementPaginationProducer.update(it)
        }
    }

    // Appends the next page to the current state
    fun onLoadMore() {
        udfReducer.produce {
            statementPaginationProducer.loadMore(it)
        }
    }
}
