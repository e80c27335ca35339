/*
 * No-argument callback that runs one of two ConnectionScreenKt actions against the captured
 * ConnectionViewModel.
 */
package ru.telvotia.esys.android.connection;

import kotlin.jvm.functions.Function0;

public final class ConnectionScreenLambda implements Function0 {
    public final ConnectionViewModel viewModel;
    public final int selector;

    public ConnectionScreenLambda(ConnectionViewModel connectionViewModel, int selector) {
        this.selector = selector;
        this.viewModel = connectionViewModel;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        ConnectionViewModel connectionViewModel = this.viewModel;
        // Selector 0 calls reloadConnections and any other value calls retryConnections; both
        // receive the same view model, so two instances differ only in selector.
        switch (selector) {
            case 0:
                return ConnectionScreenKt.reloadConnections(connectionViewModel);
            default:
                return ConnectionScreenKt.retryConnections(connectionViewModel);
        }
    }
}
