/*
 * Gathers nine composable callbacks behind one Function2. Each instance captures three values of
 * branch-specific types plus an int flags. invoke(composer, changed) passes them, with the
 * Composer and Integer supplied at call time, to the helper chosen by kind. Kinds 0 to 7 each map
 * to one helper, and any other value renders the balance widget's account content. The general
 * constructor stores its objects in first, second and third in order. The container constructor
 * reorders them, and only case 2 reads them back to match.
 */
package ru.telvotia.esys.android.chat;

import app.account.Account;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import coroutines.CoroutineScope;

import graphics.ComposeColor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lazy.VisibilityLabel;

import app.phone.PhoneNumberExtension;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTitleKt;
import ru.telvotia.esys.android.common.container.AnimatedContainerKt;
import ru.telvotia.esys.android.common.container.ExpandableContainerDelegate;
import ru.telvotia.esys.android.common.container.ExpandableContainerKt;
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate;
import ru.telvotia.esys.android.common.field.period.DatePeriodFieldKt;
import ru.telvotia.esys.android.common.image.StatefulIconKt;
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarKt;
import ru.telvotia.esys.android.core.content.common.PhoneNumberExtensionContentKt;
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyListDelegate;
import ru.telvotia.esys.android.widgets.balance.BalanceWidgetActivity;

import app.errorcontext.ChartLayoutParams;

public final class ChatComposeLambda implements Function2 {
    /**
     * The branch selector. It is not range-checked, so any value above 7 reaches
     * renderAccountContent and must come with a BalanceWidgetActivity, Account and CoroutineScope.
     */
    public final int kind;
    /**
     * Passed unchanged as the fourth argument to every target, separate from the Integer that
     * arrives as secondArg.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The general constructor: the parameter named representation becomes kind, and the three
     * objects are kept in order.
     */
    public ChatComposeLambda(int flags, int representation, Object first, Object second, Object third) {
        this.kind = representation;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 2 for the animated container. The state goes into third and the two Function3
     * blocks go into first and second, which is the order case 2 reads them back in.
     */
    public ChatComposeLambda(v3_2 third, Function3 containerBlock, Function3 contentBlock, int flags) {
        this.kind = 2;
        this.third = third;
        this.first = containerBlock;
        this.second = contentBlock;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Every branch casts firstArg to Composer and secondArg to Integer, so callers must pass
        // them in that order.
        switch (kind) {
            case 0:
                return ChatScreenKt.invokeMessages((StatefulLazyListDelegate) first, (VisibilityLabel) second, (v3_2) third, flags, (Composer) firstArg, (Integer) secondArg);
            case 1:
                return BottomSheetTitleKt.renderBottomSheetTitle((String) first, (ClickableDelegate) second, (ClickableDelegate) third, flags, (Composer) firstArg, (Integer) secondArg);
            case 2:
                // The only branch that reads third first, which undoes its constructor's slot
                // order so the state is the helper's first argument.
                return AnimatedContainerKt.setupAnimatedContainer((v3_2) third, (Function3) first, (Function3) second, flags, (Composer) firstArg, (Integer) secondArg);
            case 3:
                return ExpandableContainerKt.invokeExpandableContainer((f0_2) first, (ExpandableContainerDelegate) second, (Function2) third, flags, (Composer) firstArg, (Integer) secondArg);
            case 4:
                return DatePeriodFieldKt.invokeDateField((ChartLayoutParams) first, (TextInputFieldWithContainerDelegate) second, (String) third, flags, (Composer) firstArg, (Integer) secondArg);
            case 5:
                return StatefulIconKt.invokeStatefulIcon((Function0) first, (ComposeColor) second, (ChartLayoutParams) third, flags, (Composer) firstArg, (Integer) secondArg);
            case 6:
                return CommonTopAppBarKt.recomposeCommonTopAppBarContent((b2_2) first, (String) second, (ClickableDelegate) third, flags, (Composer) firstArg, (Integer) secondArg);
            case 7:
                return PhoneNumberExtensionContentKt.invokeContent((f0_2) first, (PhoneNumberExtension) second, (Function1) third, flags, (Composer) firstArg, (Integer) secondArg);
            default:
                return BalanceWidgetActivity.renderAccountContent((BalanceWidgetActivity) first, (Account) second, (CoroutineScope) third, flags, (Composer) firstArg, (Integer) secondArg);
        }
    }
}
