/*
 * Reads one validation flag of the statement creation form from a captured n1_2 state, with kind
 * choosing which helper interprets it. Kinds 0 to 4 check for a direction type, period, end
 * period, recalculation or text error, and kind 5 checks for a connection error. The same state
 * object goes to every branch, so the chosen helper, not the state, decides which error is meant.
 */
package ru.telvotia.esys.android.create.statement;

import androidx.compose.runtime.n1_2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CreateStatementStateSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ n1_2 state;

    public /* synthetic */ CreateStatementStateSupplier(n1_2 booleanState, int i10) {
        this.kind = i10;
        this.state = booleanState;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        n1_2 state = this.state;
        switch (i10) {
            case 0:
                return CreateStatementScreenKt$ScreenContent$9$2$10.isDirectionTypeError(state);
            case 1:
                return CreateStatementScreenKt$ScreenContent$9$2$12.isPeriodError(state);
            case 2:
                return CreateStatementScreenKt$ScreenContent$9$2$12.isEndPeriodError(state);
            case 3:
                return CreateStatementScreenKt$ScreenContent$9$2$12.isRecalculationError(state);
            case 4:
                return CreateStatementScreenKt$ScreenContent$9$2$14.isTextError(state);
            case 5:
                return CreateStatementScreenKt.isConnectionError(state);
            // Kind 6, and every value below 0 or above 6, falls through to the statement type
            // error check.
            default:
                return CreateStatementScreenKt.isStatementTypeError(state);
        }
    }
}
