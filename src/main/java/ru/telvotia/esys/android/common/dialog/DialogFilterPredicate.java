/*
 * Adapts a Kotlin `Function1` to `java.util.function.Predicate` by unboxing the filter's result to
 * a `boolean`.
 */
package ru.telvotia.esys.android.common.dialog;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Wraps a Kotlin filter as a Predicate; kind selects the DialogManager helper.
public final class DialogFilterPredicate implements Predicate {
    public final Function1 filter;
    public final int kind;

    public DialogFilterPredicate(Function1 filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public final boolean test(Object p0) {
        switch (this.kind) {
            case 0:
                // The filter must return a non-null `Boolean`; a null result throws
                // `NullPointerException` when it is unboxed.
                return (Boolean) filter.invoke(p0);
            default:
                return (Boolean) filter.invoke(p0);
        }
    }
}
