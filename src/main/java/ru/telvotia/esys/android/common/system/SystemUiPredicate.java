/*
 * Adapts a dialog dispatch function into a java.util.function.Predicate so it can be used wherever
 * a filter test is expected.
 */
package ru.telvotia.esys.android.common.system;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.dialog.DialogDispatchFunction;

public final class SystemUiPredicate implements Predicate {
    public final Function1 callback;

    public SystemUiPredicate(DialogDispatchFunction dialogDispatchFunction) {
        this.callback = dialogDispatchFunction;
    }

    @Override
    public final boolean test(Object value) {
        // SystemUiController.matchesFilter makes the whole decision, using the stored callback and
        // the tested value.
        return SystemUiController.matchesFilter(this.callback, value);
    }
}
