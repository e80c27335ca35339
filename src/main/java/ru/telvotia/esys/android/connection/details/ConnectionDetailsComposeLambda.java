/*
 * Adapts three composable restart functions from different screens to the two-argument Function2
 * shape, picking one by the selector fixed at construction. The constructor captures an untyped
 * target and two ints, and invoke forwards them, with the composer and the unboxed bitmask, to the
 * chosen function after casting target to the type that function takes.
 */
package ru.telvotia.esys.android.connection.details;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.create.statement.CreateStatementScreenKt;
import ru.telvotia.esys.android.create.statement.CreateStatementScreenViewModel;
import ru.telvotia.esys.android.user.email.add.AddEmailBottomSheetContentKt;

public final class ConnectionDetailsComposeLambda implements Function2 {

private final int selector;
private final Object target;
private final int index;
private final int flags;

public ConnectionDetailsComposeLambda(Object target, int index, int flags, int selector) {
    this.selector = selector;
    this.target = target;
    this.index = index;
    this.flags = flags;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
    int selector = this.selector;
    int flags = this.flags;
    int index = this.index;
    Object target = this.target;
    // Any selector other than 0 or 1, including a negative one such as -1, reaches the default
    // branch, so target must then hold an f0_2; a value of another class fails that cast with
    // ClassCastException.
    return switch (selector) {
        case 0 -> ConnectionDetailsScreenKt.restartConnectionDetailsScreen((ConnectionDetailsViewModel) target, index, flags, (Composer) composer, ((Number) bitmask).intValue());
        case 1 -> CreateStatementScreenKt.restartCreateStatementScreen((CreateStatementScreenViewModel) target, index, flags, (Composer) composer, ((Number) bitmask).intValue());
        default -> AddEmailBottomSheetContentKt.restartAddEmailBottomSheetContent((f0_2) target, index, flags, (Composer) composer, ((Number) bitmask).intValue());
    };
}

}
