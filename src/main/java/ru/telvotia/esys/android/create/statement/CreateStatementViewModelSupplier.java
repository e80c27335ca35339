/*
 * Reads one piece of the statement creation screen from a captured CreateStatementScreenViewModel
 * on each call, so one adapter class serves ten getters chosen by kind. Kinds 0 to 3 fetch form
 * values: direction type, period start and end dates, and statement text. Kinds 4 to 6 answer
 * whether a direction type is required, whether the type is recalculation, and whether a type has
 * been chosen. Kinds 7 and 8 return the loading flag and the connection.
 */
package ru.telvotia.esys.android.create.statement;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CreateStatementViewModelSupplier implements Function0 {
    public final /* synthetic */ CreateStatementScreenViewModel viewModel;
    public final /* synthetic */ int kind;

    public /* synthetic */ CreateStatementViewModelSupplier(CreateStatementScreenViewModel createStatementScreenViewModel, int i10) {
        this.kind = i10;
        this.viewModel = createStatementScreenViewModel;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        CreateStatementScreenViewModel viewModel = this.viewModel;
        switch (i10) {
            case 0:
                return CreateStatementScreenKt$ScreenContent$9$2$10.getDirectionType(viewModel);
            case 1:
                return CreateStatementScreenKt$ScreenContent$9$2$12.periodStartDate(viewModel);
            case 2:
                return CreateStatementScreenKt$ScreenContent$9$2$12.periodEndDate(viewModel);
            case 3:
                return CreateStatementScreenKt$ScreenContent$9$2$14$3.statementTextOf(viewModel);
            case 4:
                return CreateStatementScreenKt.isDirectionTypeRequired(viewModel);
            case 5:
                return CreateStatementScreenKt.isRecalculationType(viewModel);
            case 6:
                return CreateStatementScreenKt.hasStatementType(viewModel);
            case 7:
                return CreateStatementScreenKt.isLoading(viewModel);
            case 8:
                return CreateStatementScreenKt.getConnection(viewModel);
            // Kind 9, and every value outside 0 to 8, returns the statement type.
            default:
                return CreateStatementScreenKt.getStatementType(viewModel);
        }
    }
}
