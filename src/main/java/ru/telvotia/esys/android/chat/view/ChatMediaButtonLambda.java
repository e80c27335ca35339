/*
 * Captures up to seven objects, a ChartLayoutParams and two int flags. When invoked with a
 * Composer and an Integer, it casts them and calls one of four composables chosen by kind,
 * returning that result. Two constructors fix kind at 0 or 1 and take their arguments in the order
 * the matching target expects, while the general constructor leaves kind to the caller. Only third
 * is typed, so every other type check happens at invoke time.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import graphics.ComposeColor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import chat.MessageType;

import interaction.InteractionHolder;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate;
import ru.telvotia.esys.android.common.button.RoundedButtonKt;
import ru.telvotia.esys.android.common.container.StatefulAnimatedContentKt;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;

import animation.AnimatedValueHolder;

import layout.ChartLayoutParams;
import layout.TextMeasureStyle;

import image.ImageSource;

import scale.ImageScale;

import placement.ImagePlacement;

import function.ContentLambda;

/**
 * Lambda wrapper для хранения argument'ов перезапуска composable-функций; {@code kind} выбирает вызываемую функцию.
 */
public final class ChatMediaButtonLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The only field typed at construction; every branch passes it in third position without a
     * cast.
     */
    public final ChartLayoutParams third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changedFirst;
    public final int changedSecond;

    /**
     * General constructor, used for kinds 2 and 3 or any other value, which reaches the default
     * branch. At invoke, sixth and seventh are cast to Function1 and Function3 for kind 2, and to
     * Function0 and Function2 for the default, so the given ContentLambda values must implement
     * the interfaces of the chosen kind.
     */
    public ChatMediaButtonLambda(Object first, Object second, ChartLayoutParams third, Object fourth, Object fifth, ContentLambda sixth, ContentLambda seventh, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Fixes kind at 0 and lists its parameters in renderMultimediaContent's order, so the
     * MessageType given second is stored in fifth. Example: ("a", type, "b", params, "c", …)
     * stores first = "a", second = "b" and fourth = "c".
     */
    public ChatMediaButtonLambda(String first, MessageType fifth, String second, ChartLayoutParams third, String fourth, v3_2 sixth, ClickableDelegate seventh, int changedFirst, int changedSecond) {
        this.kind = 0;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Fixes kind at 1 and mirrors invokeRoundedButton's parameter order: the delegate goes to
     * fourth, the two colors to fifth and sixth, and the second String to second.
     */
    public ChatMediaButtonLambda(String first, RoundedButtonDelegate fourth, ChartLayoutParams third, ComposeColor fifth, ComposeColor sixth, String second, InteractionHolder seventh, int changedFirst, int changedSecond) {
        this.kind = 1;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
        this.seventh = seventh;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any kind other than 0, 1 or 2 takes the default LoadingImageKt branch. Each branch
        // unboxes changed first, so a null Integer fails before the target is called.
        switch (this.kind) {
            case 0:
                Composer composable = (Composer) composer;
                int changedFirst = (Integer) changed;
                return MultimediaContentKt.renderMultimediaContent((String) this.first, (MessageType) this.fifth, (String) this.second, this.third, (String) this.fourth, (v3_2) this.sixth, (ClickableDelegate) this.seventh, this.changedFirst, this.changedSecond, composable, changedFirst);
            case 1:
                Composer composable2 = (Composer) composer;
                int changedFirst2 = (Integer) changed;
                return RoundedButtonKt.invokeRoundedButton((String) this.first, (RoundedButtonDelegate) this.fourth, this.third, (ComposeColor) this.fifth, (ComposeColor) this.sixth, (String) this.second, (InteractionHolder) this.seventh, this.changedFirst, this.changedSecond, composable2, changedFirst2);
            case 2:
                Composer composable3 = (Composer) composer;
                int changedFirst3 = (Integer) changed;
                return StatefulAnimatedContentKt.animatedContentTransitionUpdate((AnimatedValueHolder) this.first, (Function1) this.second, this.third, (Function1) this.fourth, (TextMeasureStyle) this.fifth, (Function1) this.sixth, (Function3) this.seventh, this.changedFirst, this.changedSecond, composable3, changedFirst3);
            default:
                Composer composable4 = (Composer) composer;
                int changedFirst4 = (Integer) changed;
                return LoadingImageKt.invokeLoadingImageWithCallbacks((ImageSource) this.first, (ImageScale) this.second, this.third, (ImagePlacement) this.fourth, (Function2) this.fifth, (Function0) this.sixth, (Function2) this.seventh, this.changedFirst, this.changedSecond, composable4, changedFirst4);
        }
    }
}
