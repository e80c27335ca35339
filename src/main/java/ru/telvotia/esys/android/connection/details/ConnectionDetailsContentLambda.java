/*
 * Routes a composer callback to one of three content functions of the connection details screen.
 * Each function takes the same view model and changed value but a different extra object. The
 * first constructor fixes selector 2, which only the default branch handles, so it pairs with an
 * f0_2 extra. The second constructor lets the caller pick 0 or 1 for a v3_2 extra.
 */
package ru.telvotia.esys.android.connection.details;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function2;

// Composable
public final class ConnectionDetailsContentLambda implements Function2 {

private final int selector;

private final ConnectionDetailsViewModel viewModel;
private final Object extra;
private final int changed;

public ConnectionDetailsContentLambda(f0_2 extra, ConnectionDetailsViewModel viewModel, int changed) {
    this.selector = 2;
    this.extra = extra;
    this.viewModel = viewModel;
    this.changed = changed;
}

public ConnectionDetailsContentLambda(ConnectionDetailsViewModel viewModel, v3_2 extra, int changed, int selector) {
    this.selector = selector;
    this.viewModel = viewModel;
    this.extra = extra;
    this.changed = changed;
}

@Override
public final Object invoke(Object composerArg, Object maskArg) {
    int index = this.selector;
    Composer composer = (Composer) composerArg;
    int mask = ((Number) maskArg).intValue();
    int changed = this.changed;
    ConnectionDetailsViewModel viewModel = this.viewModel;
    Object extra = this.extra;
    // extra is typed Object, so the casts below depend on which constructor was used: the default
    // branch casts to f0_2 whatever value was stored, even when the caller passed selector 2 to
    // the v3_2 constructor.
    switch (index) {
        case 0:
            return ConnectionDetailsScreenKt.restartDialogContent(viewModel, (v3_2) extra, changed, composer, mask);
        case 1:
            return ConnectionDetailsScreenKt.restartBottomSheetContent(viewModel, (v3_2) extra, changed, composer, mask);
        default:
            return ConnectionDetailsScreenKt.restartSheetColumnContent((f0_2) extra, viewModel, changed, composer, mask);
    }
}

}
