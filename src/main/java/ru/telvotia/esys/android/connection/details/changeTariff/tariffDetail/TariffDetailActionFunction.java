/*
 * Supplies a text for one captured tariff as a no-argument Function0. Selector 0 returns the
 * tariff name from TariffDetailScreenKt; any other selector returns its formatted money text. Each
 * invoke calls the formatter again rather than reusing an earlier result.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail;

import kotlin.jvm.functions.Function0;

import app.model.connection.TariffInfo;

public final class TariffDetailActionFunction implements Function0 {
    public final int functionId;
    public final TariffInfo tariffInfo;

    /**
     * The tariff comes first and the selector last; both are final, so one instance always yields
     * the same kind of text.
     */
    public TariffDetailActionFunction(TariffInfo tariffInfo, int i) {
        this.functionId = i;
        this.tariffInfo = tariffInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.functionId;
        TariffInfo tariffInfo = this.tariffInfo;
        switch (i) {
            case 0:
                return TariffDetailScreenKt.tariffName(tariffInfo);
            default:
                return TariffDetailScreenKt.formatMoney(tariffInfo);
        }
    }
}
