/*
 * Holds up to five captured objects and two int flags. When invoked with a Composer and an
 * Integer, it casts the objects back to the types one target composable expects, calls that
 * composable and returns its result. The kind field picks the target, and all fields are final, so
 * every invocation makes the same call with only the Composer and the Integer varying. Casting is
 * deferred to invoke, so if kind and the stored types do not match, the ClassCastException appears
 * when the lambda runs, not at construction.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import graphics.ComposeColor;

import transition.EnterAnimation;
import transition.ExitAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.chat.message.SentChatMessage;

import ru.telvotia.esys.android.chat.delegate.MessageErrorDelegate;
import ru.telvotia.esys.android.common.button.ButtonDelegate;
import ru.telvotia.esys.android.common.button.OutlinedButtonKt;
import ru.telvotia.esys.android.common.container.ColorStateContainerKt;
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibilityKt;
import ru.telvotia.esys.android.common.entity.wrapper.UiState;
import ru.telvotia.esys.android.common.field.navigate.NavigateFieldDelegate;
import ru.telvotia.esys.android.common.field.navigate.NavigateFieldKt;
import ru.telvotia.esys.android.common.field.navigate.ValidatedNavigateFieldDelegate;
import ru.telvotia.esys.android.common.field.navigate.ValidatedNavigateFieldKt;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;
import ru.telvotia.esys.android.widgets.common.button.RoundedButtonKt;

import attachment.ImageAttachment;
import scale.ImageScale;
import placement.ImagePlacement;
import action.WidgetAction;
import widget.WidgetModifier;
import color.WidgetColor;

import layout.ChartLayoutParams;

/**
 * Lambda wrapper для хранения argument'ов перезапуска composable-функций; {@code kind} выбирает вызываемую функцию.
 */
public final class ChatFieldContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 pick a named case, and any other value,
     * negatives included, falls to the default RoundedButtonKt call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * changedFirst and changedSecond are forwarded unchanged just before the Composer on each
     * call, and the Integer given to invoke is forwarded after it.
     */
    public final int changedFirst;
    public final int changedSecond;

    /**
     * Stores each argument in the field of the same name, in parameter order. This is the layout
     * that kinds 0, 2 and 3 read, where fourth is passed in fourth position.
     */
    public ChatFieldContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the ChartLayoutParams as the third argument but stores it in fourth, and stores the
     * following argument in third. This matches kinds 1, 4, 5 and 6, which pass fourth before
     * third. Example: (label, delegate, params, c1, c2, 3, 0, 1) stores fourth = params and third
     * = c1, so invoke(composer, 2) calls invokeOutlinedButton(label, delegate, params, c1, c2, 3,
     * 0, composer, 2).
     */
    public ChatFieldContentLambda(Object first, Object second, ChartLayoutParams fourth, Object third, Object fifth, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch casts composer and unboxes changed first. A null changed throws
        // NullPointerException, and a non-Integer throws ClassCastException, before any target
        // runs.
        switch (this.kind) {
            case 0:
                Composer composable = (Composer) composer;
                int changedFirst = (Integer) changed;
                Function2 function2 = (Function2) this.fifth;
                // fifth must implement Function2 for kind 0.
                return ChatSentMessageWrapperContentKt.invokeChatSentMessageWrapperContent((SentChatMessage) this.first, (UiState) this.second, (MessageErrorDelegate) this.third, (ChartLayoutParams) this.fourth, function2, this.changedFirst, this.changedSecond, composable, changedFirst);
            case 1:
                Composer composable2 = (Composer) composer;
                int changedFirst2 = (Integer) changed;
                return OutlinedButtonKt.invokeOutlinedButton((String) this.first, (ButtonDelegate) this.second, (ChartLayoutParams) this.fourth, (ComposeColor) this.third, (ComposeColor) this.fifth, this.changedFirst, this.changedSecond, composable2, changedFirst2);
            case 2:
                Composer composable3 = (Composer) composer;
                int changedFirst3 = (Integer) changed;
                return ColorStateContainerKt.restartColorStateContainer((v3_2) this.first, (v3_2) this.second, (v3_2) this.third, (ChartLayoutParams) this.fourth, (Function3) this.fifth, this.changedFirst, this.changedSecond, composable3, changedFirst3);
            case 3:
                Composer composable4 = (Composer) composer;
                int changedFirst4 = (Integer) changed;
                return StatefulAnimatedVisibilityKt.updateStatefulAnimatedVisibility((Function0) this.first, (EnterAnimation) this.second, (ExitAnimation) this.third, (ChartLayoutParams) this.fourth, (Function2) this.fifth, this.changedFirst, this.changedSecond, composable4, changedFirst4);
            case 4:
                Composer composable5 = (Composer) composer;
                int changedFirst5 = (Integer) changed;
                // third is read as an Integer here and in kind 5, so the stored boxed value must
                // be exactly an Integer, not another number type.
                return NavigateFieldKt.invokeNavigateField((String) this.first, (NavigateFieldDelegate) this.second, (ChartLayoutParams) this.fourth, (Integer) this.third, (Function3) this.fifth, this.changedFirst, this.changedSecond, composable5, changedFirst5);
            case 5:
                Composer composable6 = (Composer) composer;
                int changedFirst6 = (Integer) changed;
                return ValidatedNavigateFieldKt.invokeValidatedNavigateField((String) this.first, (ValidatedNavigateFieldDelegate) this.second, (ChartLayoutParams) this.fourth, (Integer) this.third, (Function3) this.fifth, this.changedFirst, this.changedSecond, composable6, changedFirst6);
            case 6:
                Composer composable7 = (Composer) composer;
                int changedFirst7 = (Integer) changed;
                return LoadingImageKt.invokeAttachmentImage((ImageAttachment) this.first, (ImageScale) this.second, (ChartLayoutParams) this.fourth, (ImagePlacement) this.third, (Function2) this.fifth, this.changedFirst, this.changedSecond, composable7, changedFirst7);
            default:
                Composer composable8 = (Composer) composer;
                int changedFirst8 = (Integer) changed;
                // Unlike every other branch, this one reads fourth as a WidgetColor rather than a
                // ChartLayoutParams, so the object in fourth must be a WidgetColor for any kind
                // reaching it.
                return RoundedButtonKt.recomposeRoundedButton((String) this.first, (WidgetAction) this.second, (WidgetModifier) this.third, (WidgetColor) this.fourth, (WidgetColor) this.fifth, this.changedFirst, this.changedSecond, composable8, changedFirst8);
        }
    }
}
