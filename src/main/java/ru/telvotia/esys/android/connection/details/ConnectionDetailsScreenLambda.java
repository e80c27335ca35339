/*
 * Binds a view model, a ConnectionDetailsData, a ChartLayoutParams value and two change-bit ints,
 * and replays them into restartDetailsContent or restartTariffContent when the composer calls
 * back. Both targets receive the captured values in the same order, so the selector alone decides
 * which content is redrawn.
 */
package ru.telvotia.esys.android.connection.details;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.dispatch.ConnectionDetailsData;

import layout.ChartLayoutParams;

// Composable
public final class ConnectionDetailsScreenLambda implements Function2 {

private final int selector;
private final ConnectionDetailsViewModel viewModel;
private final ConnectionDetailsData details;
private final ChartLayoutParams modifier;
private final int changedBits;
private final int changedBits2;

public ConnectionDetailsScreenLambda(ConnectionDetailsViewModel viewModel, ConnectionDetailsData details, ChartLayoutParams modifier, int changedBits, int changedBits2, int selector) {
    this.selector = selector;
    this.viewModel = viewModel;
    this.details = details;
    this.modifier = modifier;
    this.changedBits = changedBits;
    this.changedBits2 = changedBits2;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
    // Only 0 selects the details content; 1, 2 or any other value falls through to
    // restartTariffContent.
    return switch (this.selector) {
        case 0 -> ConnectionDetailsScreenKt.restartDetailsContent(this.viewModel, this.details, this.modifier, this.changedBits, this.changedBits2, (Composer) composer, ((Number) bitmask).intValue());
        default -> ConnectionDetailsScreenKt.restartTariffContent(this.viewModel, this.details, this.modifier, this.changedBits, this.changedBits2, (Composer) composer, ((Number) bitmask).intValue());
    };
}

}
