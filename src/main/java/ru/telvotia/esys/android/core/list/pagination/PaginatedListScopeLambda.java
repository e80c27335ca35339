/*
 * Binds a PaginationLazyListDelegate so that, when invoked with an x_2 scope, it adds the end list
 * item through either the animated or the plain paginated column, according to the variant stored
 * at construction.
 */
package ru.telvotia.esys.android.core.list.pagination;

import a0.x_2;

import kotlin.jvm.functions.Function1;

public final class PaginatedListScopeLambda implements Function1 {
    // 0 fills the animated column, 1 the plain one
    public final int variant;
    public final PaginationLazyListDelegate delegate;

    public PaginatedListScopeLambda(PaginationLazyListDelegate delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.variant) {
            case 0:
                return AnimatedPaginationLazyColumnKt$AnimatedPaginatedLazyColumn$2.addEndListItem(this.delegate, (x_2) scope);
            default:
                return PaginationLazyColumnKt$PaginatedLazyColumn$2.addEndListItem(this.delegate, (x_2) scope);
        }
    }
}
