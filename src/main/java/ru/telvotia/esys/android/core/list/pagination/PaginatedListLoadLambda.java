/*
 * Binds a PaginationLazyListDelegate and a g0_2 list state so that a no-argument call returns the
 * shouldLoadMore result of either the animated or the plain paginated column, chosen by the stored
 * variant.
 */
package ru.telvotia.esys.android.core.list.pagination;

import a0.g0_2;

import kotlin.jvm.functions.Function0;

public final class PaginatedListLoadLambda implements Function0 {
    // 0 checks the animated column, 1 the plain one
    public final int variant;
    public final PaginationLazyListDelegate delegate;
    public final g0_2 listState;

    public PaginatedListLoadLambda(PaginationLazyListDelegate delegate, g0_2 listState, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AnimatedPaginationLazyColumnKt$AnimatedPaginatedLazyColumn$1$1.shouldLoadMore(this.delegate, this.listState);
            default:
                // Reached for every variant except 0, so an unexpected value is treated as the
                // plain column.
                return PaginationLazyColumnKt$PaginatedLazyColumn$1$1.shouldLoadMore(this.delegate, this.listState);
        }
    }
}
