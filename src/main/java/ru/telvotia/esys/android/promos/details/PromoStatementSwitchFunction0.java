/*
 * Wraps a ConnectionDetailsData as a no-argument function. Selected by kind, either the promo
 * details screen or the statement details screen runs its own isScrolled check on the same data.
 */
package ru.telvotia.esys.android.promos.details;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.statement.details.StatementDetailsScreenKt;

import app.dispatch.ConnectionDetailsData;

public final class PromoStatementSwitchFunction0 implements Function0 {
    public final int kind;
    public final ConnectionDetailsData detailsArgs;

    public PromoStatementSwitchFunction0(ConnectionDetailsData connectionDetailsData, int kind) {
        this.kind = kind;
        this.detailsArgs = connectionDetailsData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 uses the promo version, and every other code uses the statement version.
        switch (this.kind) {
            case 0:
                return PromoDetailsScreenKt.isScrolled(this.detailsArgs);
            default:
                return StatementDetailsScreenKt.isScrolled(this.detailsArgs);
        }
    }
}
