/*
 * Wraps eight helpers that each take one captured v3_2 as Function0 values, so the call is made
 * only when the value is asked for. kind picks the helper, drawn from the chat, progress
 * indicator, rolling number, office sheet, promo details and statement details code.
 */
package ru.telvotia.esys.android.chat;

import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.chat.view.ProgressIndicatorKt;
import ru.telvotia.esys.android.core.field.rollingNumber.RollingNumberContentKt;
import ru.telvotia.esys.android.office.DrawOfficeBottomSheetKt;
import ru.telvotia.esys.android.promos.details.PromoDetailsScreenKt;
import ru.telvotia.esys.android.statement.details.StatementDetailsScreenKt;

public final class ChatProgressLambda implements Function0 {

    public final v3_2 state;
    public final int kind;

    public ChatProgressLambda(v3_2 state, int ordinal) {
        this.state = state;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke() {
        // Promo details and statement details each take two kinds over the same state, 4 and 5 and
        // then 6 and 7. Any value above 7 also runs isStatusBarDark.
        switch (kind) {
            case 0:
                return ChatScreenKt.getChatTitle(state);
            case 1:
                return ProgressIndicatorKt.isProgressIncomplete(state);
            case 2:
                return RollingNumberContentKt.stateDigitString(state);
            case 3:
                return DrawOfficeBottomSheetKt.getOfficeValue(state);
            case 4:
                return PromoDetailsScreenKt.resolveSystemBarsMode(state);
            case 5:
                return PromoDetailsScreenKt.isDarkModeState(state);
            case 6:
                return StatementDetailsScreenKt.getSystemBarsMode(state);
            default:
                return StatementDetailsScreenKt.isStatusBarDark(state);
        }
    }
}
