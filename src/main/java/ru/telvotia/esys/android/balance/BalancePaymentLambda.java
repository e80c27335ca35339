/*
 * Holds the arguments of one button-like composable and replays them when Compose calls
 * invoke(composer, flags) to restart it. Kind 0 goes to restartPaymentItem of the payment bottom
 * sheet, and every other kind goes to restartButtonWithIcon.
 */
package ru.telvotia.esys.android.balance;

import androidx.compose.runtime.Composer;

import graphics.ComposeColor;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.button.ButtonWithIconKt;

import app.errorcontext.ChartLayoutParams;

public final class BalancePaymentLambda implements Function2 {
    public final int kind;
    public final int height;
    public final int labelRes;
    public final int width;
    public final ClickableDelegate clickable;
    public final ComposeColor icon;
    public final String label;
    public final ChartLayoutParams style;

    /**
     * Both constructors take the same seven values and differ only in where icon and style appear.
     * That order alone decides kind, here 0.
     */
    public BalancePaymentLambda(int labelRes, String label, ClickableDelegate clickable, ComposeColor icon, ChartLayoutParams style, int width, int height) {
        this.labelRes = labelRes;
        this.label = label;
        this.clickable = clickable;
        this.icon = icon;
        this.style = style;
        this.width = width;
        this.height = height;
        this.kind = 0;
    }

    /**
     * Putting style before icon selects kind 1, the icon-button branch.
     */
    public BalancePaymentLambda(int labelRes, String label, ClickableDelegate clickable, ChartLayoutParams style, ComposeColor icon, int width, int height) {
        this.labelRes = labelRes;
        this.label = label;
        this.clickable = clickable;
        this.style = style;
        this.icon = icon;
        this.width = width;
        this.height = height;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg0 is always cast to Composer and arg1 to Integer. Both targets take the captured
        // fields in one fixed order, so a new field must be passed through in both branches.
        switch (kind) {
            case 0:
                return PaymentBottomSheetKt.restartPaymentItem(labelRes, label, clickable, style, icon, width, height, (Composer) arg0, (Integer) arg1);
            default:
                return ButtonWithIconKt.restartButtonWithIcon(labelRes, label, clickable, (ChartLayoutParams) style, icon, width, height, (Composer) arg0, (Integer) arg1);
        }
    }
}
