/*
 * Turns each of eight view-model operations into a no-argument callback over one
 * ConnectionDetailsViewModel, chosen by an int fixed at construction. Selectors 0 and 1 return
 * getConnectionAddress and formatConnectionAmount. Selectors 2 through 6 go to onRefresh,
 * onChangeTariffClick, onBackClick, onRetryClick and onStatisticsClick. Any other value, such as
 * 7, goes to onPaymentClick.
 */
package ru.telvotia.esys.android.connection.details;

import kotlin.jvm.functions.Function0;

public final class ConnectionDetailsViewModelLambda implements Function0 {

private final int selector;
private final ConnectionDetailsViewModel viewModel;

public ConnectionDetailsViewModelLambda(ConnectionDetailsViewModel viewModel, int selector) {
    this.selector = selector;
    this.viewModel = viewModel;
}

@Override
public final Object invoke() {
    int index = this.selector;
    ConnectionDetailsViewModel viewModel = this.viewModel;
    return switch (index) {
        case 0 -> ConnectionDetailsScreenKt$ScreenContent$12$4$1.getConnectionAddress(viewModel);
        case 1 -> ConnectionDetailsScreenKt$ScreenContent$12$4$1.formatConnectionAmount(viewModel);
        case 2 -> ConnectionDetailsScreenKt.onRefresh(viewModel);
        case 3 -> ConnectionDetailsScreenKt.onChangeTariffClick(viewModel);
        case 4 -> ConnectionDetailsScreenKt.onBackClick(viewModel);
        case 5 -> ConnectionDetailsScreenKt.onRetryClick(viewModel);
        case 6 -> ConnectionDetailsScreenKt.onStatisticsClick(viewModel);
        default -> ConnectionDetailsScreenKt.onPaymentClick(viewModel);
    };
}

}
