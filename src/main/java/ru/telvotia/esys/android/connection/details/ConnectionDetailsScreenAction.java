/*
 * Wraps one of four operations on a v3_2 holder as a no-argument callback: 0 calls showDialog, 1
 * hideDialog, 2 showBottomSheet, and any other value, such as 3 or -1, hideBottomSheet.
 */
package ru.telvotia.esys.android.connection.details;

import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;

// действия экрана над состоянием, выбираемые по selector
public final class ConnectionDetailsScreenAction implements Function0 {

private final int selector;
private final v3_2 holder;

public ConnectionDetailsScreenAction(v3_2 holder, int selector) {
    this.selector = selector;
    this.holder = holder;
}

@Override
public final Object invoke() {
    int index = this.selector;
    v3_2 holder = this.holder;
    // Instances built with the same holder all act on that one object, so a show callback and a
    // hide callback built on one holder change the same state.
    switch (index) {
        case 0:
            return ConnectionDetailsScreenKt.showDialog(holder);
        case 1:
            return ConnectionDetailsScreenKt.hideDialog(holder);
        case 2:
            return ConnectionDetailsScreenKt.showBottomSheet(holder);
        default:
            return ConnectionDetailsScreenKt.hideBottomSheet(holder);
    }
}

}
