/*
 * Captures three objects and two int flags. When invoked with a Composer and an Integer, it casts
 * the objects and calls one of seventeen composables picked by kind, returning its result. Most
 * targets take a ChartLayoutParams among their objects. The several constructors let a caller pass
 * arguments in the order the chosen target declares them, while the values still land in first,
 * second and third where invoke reads them. Fields are final and are cast only when invoke runs.
 */
package ru.telvotia.esys.android.chat.view;

import visibility.VisibilityLabel;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import pager.PagerTabsState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import promo.Promo;

import app.chat.message.ChatMessageResponseAnswer;

import ru.telvotia.esys.android.chat.delegate.KeyboardDelegate;
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimationAssetProducer;
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimationKt;
import ru.telvotia.esys.android.common.animation.lottie.LottieFrameAnimatableDelegate;
import ru.telvotia.esys.android.common.container.UpdateTransitionContainerKt;
import ru.telvotia.esys.android.common.crossScroll.CrossScrollConnection;
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainerKt;
import ru.telvotia.esys.android.common.material.PagerTabsKt;
import ru.telvotia.esys.android.connection.details.changeMac.ChangeMacBottomSheetKt;
import ru.telvotia.esys.android.connection.details.changeMac.ChangeMacViewModel;
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffStep;
import ru.telvotia.esys.android.connection.details.changeTariff.components.ChangeTariffTopBarKt;
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarKt;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;
import ru.telvotia.esys.android.core.content.toggable.BottomNavBarKt;
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate;
import ru.telvotia.esys.android.home.story.content.StoryContentKt;
import ru.telvotia.esys.android.office.DrawOfficeBottomSheetKt;
import ru.telvotia.esys.android.promos.details.PromoDetailsScreenKt;
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeContentKt;
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeViewModel;

import scale.ImageScale;

import layout.ChartLayoutParams;

/**
 * Lambda wrapper для хранения argument'ов перезапуска composable-функций; {@code kind} выбирает вызываемую функцию.
 */
public final class ChatScreenContentLambda implements Function2 {
    /**
     * Values 0 to 15 name their targets, and every other value, negatives included, reaches the
     * default UserContactSmsCodeContentKt call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Both flags are passed through as stored. Most targets take them just before the Composer,
     * but kinds 7, 12 and 13 take changedFirst between object arguments.
     */
    public final int changedFirst;
    public final int changedSecond;

    /**
     * Plain positional constructor for targets that read first, second and third in that order,
     * such as kinds 0, 3, 4, 10, 14 and the default.
     */
    public ChatScreenContentLambda(Object first, Object second, Object third, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Mirrors targets that take changedFirst right after first, as kinds 7 and 12 do. The
     * parameter names are crossed: the third argument is stored in second and the fourth in third.
     * Example: (sheet, 5, vm, "x", 0, 7) stores second = vm and third = "x", so invoke(composer,
     * 1) calls recomposeChangeMacBottomSheet(sheet, 5, vm, "x", 0, composer, 1).
     */
    public ChatScreenContentLambda(Object first, int changedFirst, Object third, Object second, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.changedFirst = changedFirst;
        this.second = third;
        this.third = second;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the ChartLayoutParams second and stores it in third, matching targets declared as
     * (first, layout, second), such as kinds 1, 2, 5 and 9.
     */
    public ChatScreenContentLambda(Object first, ChartLayoutParams third, Object second, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Fixes kind at 13 and mirrors callSlide's order, in which changedFirst sits between the
     * values stored in second and third.
     */
    public ChatScreenContentLambda(StoryContentDelegate first, n1_2 second, int changedFirst, n1_2 third, int changedSecond) {
        this.kind = 13;
        this.first = first;
        this.second = second;
        this.changedFirst = changedFirst;
        this.third = third;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the ChartLayoutParams first, for targets that begin with it: kinds 6, 8, 11 and 15.
     */
    public ChatScreenContentLambda(ChartLayoutParams third, Object first, Object second, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Before any target runs, each branch casts composer and unboxes changed, so a null or
        // non-Integer second argument throws without calling anything.
        switch (this.kind) {
            case 0:
                Composer composable = (Composer) composer;
                int changedFirst = (Integer) changed;
                return AnswerMessageKt.restartAnswerMessage((ChatMessageResponseAnswer) this.first, (KeyboardDelegate) this.second, (ChartLayoutParams) this.third, this.changedFirst, this.changedSecond, composable, changedFirst);
            case 1:
                Composer composable2 = (Composer) composer;
                int changedFirst2 = (Integer) changed;
                Function2 function2 = (Function2) this.second;
                return AnswerWrapperContentKt.restartAnswerWrapperContent((ChatMessageResponseAnswer) this.first, (ChartLayoutParams) this.third, function2, this.changedFirst, this.changedSecond, composable2, changedFirst2);
            case 2:
                Composer composable3 = (Composer) composer;
                int changedFirst3 = (Integer) changed;
                return LottieAnimationKt.lottieAnimationWithDelegate((LottieAnimationAssetProducer) this.first, (ChartLayoutParams) this.third, (LottieFrameAnimatableDelegate) this.second, this.changedFirst, this.changedSecond, composable3, changedFirst3);
            case 3:
                Composer composable4 = (Composer) composer;
                int changedFirst4 = (Integer) changed;
                // Kinds 3 and 4 both read a String in second and a Function3 in third and differ
                // only in first, which is cast to v3_2 here and to Function0 in kind 4.
                return UpdateTransitionContainerKt.updateStateBlock((v3_2) this.first, (String) this.second, (Function3) this.third, this.changedFirst, this.changedSecond, composable4, changedFirst4);
            case 4:
                Composer composable5 = (Composer) composer;
                int changedFirst5 = (Integer) changed;
                return UpdateTransitionContainerKt.updateGetValueBlock((Function0) this.first, (String) this.second, (Function3) this.third, this.changedFirst, this.changedSecond, composable5, changedFirst5);
            case 5:
                Composer composable6 = (Composer) composer;
                int changedFirst6 = (Integer) changed;
                return CrossScrollContainerKt.recomposeCrossScrollContainer((CrossScrollConnection) this.first, (ChartLayoutParams) this.third, (Function3) this.second, this.changedFirst, this.changedSecond, composable6, changedFirst6);
            case 6:
                Composer composable7 = (Composer) composer;
                int changedFirst7 = (Integer) changed;
                // first is cast to the raw List type, so only the List type is checked here; its
                // elements are not checked until the target uses them.
                return PagerTabsKt.pagerTabsComposable((ChartLayoutParams) this.third, (List) this.first, (PagerTabsState) this.second, this.changedFirst, this.changedSecond, composable7, changedFirst7);
            case 7:
                Composer composable8 = (Composer) composer;
                int changedFirst8 = (Integer) changed;
                return ChangeMacBottomSheetKt.recomposeChangeMacBottomSheet((f0_2) this.first, this.changedFirst, (ChangeMacViewModel) this.second, (String) this.third, this.changedSecond, composable8, changedFirst8);
            case 8:
                Composer composable9 = (Composer) composer;
                int changedFirst9 = (Integer) changed;
                return ChangeTariffTopBarKt.recomposeChangeTariffTopBar((ChartLayoutParams) this.third, (ChangeTariffStep) this.first, (Function0) this.second, this.changedFirst, this.changedSecond, composable9, changedFirst9);
            case 9:
                Composer composable10 = (Composer) composer;
                int changedFirst10 = (Integer) changed;
                return CommonTopAppBarKt.recomposeCommonTopAppBarWithoutDelegate((String) this.first, (ChartLayoutParams) this.third, (Function3) this.second, this.changedFirst, this.changedSecond, composable10, changedFirst10);
            case 10:
                Composer composable11 = (Composer) composer;
                int changedFirst11 = (Integer) changed;
                return LoadingImageKt.invokeLoadingImage((String) this.first, (ImageScale) this.second, (ChartLayoutParams) this.third, this.changedFirst, this.changedSecond, composable11, changedFirst11);
            case 11:
                Composer composable12 = (Composer) composer;
                int changedFirst12 = (Integer) changed;
                return BottomNavBarKt.recomposeBottomNavBar((ChartLayoutParams) this.third, (Function0) this.first, (Function3) this.second, this.changedFirst, this.changedSecond, composable12, changedFirst12);
            case 12:
                Composer composable13 = (Composer) composer;
                int changedFirst13 = (Integer) changed;
                // Kinds 12 and 13 both hold a StoryContentDelegate in first. Kind 12 reads third
                // as a ChartLayoutParams, while kind 13 reads third as the same type as second.
                return StoryContentKt.restartStoryContent((StoryContentDelegate) this.first, this.changedFirst, (n1_2) this.second, (ChartLayoutParams) this.third, this.changedSecond, composable13, changedFirst13);
            case 13:
                Composer composable14 = (Composer) composer;
                int changedFirst14 = (Integer) changed;
                return StoryContentKt.callSlide((StoryContentDelegate) this.first, (n1_2) this.second, this.changedFirst, (n1_2) this.third, this.changedSecond, composable14, changedFirst14);
            case 14:
                Composer composable15 = (Composer) composer;
                int changedFirst15 = (Integer) changed;
                return DrawOfficeBottomSheetKt.updateDrawOfficeBottomSheet((v3_2) this.first, (ClickableDelegate) this.second, (ChartLayoutParams) this.third, this.changedFirst, this.changedSecond, composable15, changedFirst15);
            case 15:
                Composer composable16 = (Composer) composer;
                int changedFirst16 = (Integer) changed;
                return PromoDetailsScreenKt.recomposePromoDetailContent((ChartLayoutParams) this.third, (Promo) this.first, (VisibilityLabel) this.second, this.changedFirst, this.changedSecond, composable16, changedFirst16);
            default:
                Composer composable17 = (Composer) composer;
                int changedFirst17 = (Integer) changed;
                // The default reads third as a Function0 rather than a ChartLayoutParams, so any
                // kind falling here needs a constructor that leaves third untyped, such as the
                // first.
                return UserContactSmsCodeContentKt.invokeContent((f0_2) this.first, (UserContactSmsCodeViewModel) this.second, (Function0) this.third, this.changedFirst, this.changedSecond, composable17, changedFirst17);
        }
    }
}
