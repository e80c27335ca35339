/*
 * Exposes a StatementDetailsScreenViewModel as a no-argument function. Each call returns one
 * derived value computed by StatementDetailsScreenKt from the view model: a title, type label,
 * date, header or user label.
 */
package ru.telvotia.esys.android.statement.details;

import kotlin.jvm.functions.Function0;

public final class StatementDetailsSwitchFunction0 implements Function0 {
    public final int kind;
    public final StatementDetailsScreenViewModel viewModel;

    public StatementDetailsSwitchFunction0(StatementDetailsScreenViewModel statementDetailsScreenViewModel, int kind) {
        this.kind = kind;
        this.viewModel = statementDetailsScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call goes to StatementDetailsScreenKt again and keeps nothing between calls. Kinds
        // 0 to 3 are matched exactly, and every other value falls to getUserLabel.
        switch (this.kind) {
            case 0:
                return StatementDetailsScreenKt.getStatementTitle(this.viewModel);
            case 1:
                return StatementDetailsScreenKt.getStatementTypeLabel(this.viewModel);
            case 2:
                return StatementDetailsScreenKt.getFormattedDate(this.viewModel);
            case 3:
                return StatementDetailsScreenKt.getStatementHeader(this.viewModel);
            default:
                return StatementDetailsScreenKt.getUserLabel(this.viewModel);
        }
    }
}
