/*
 * Captures four objects and two int flags. When invoked with a Composer and an Integer, it casts
 * them back and calls one of seventeen composables picked by kind, returning that result. Every
 * constructor takes kind explicitly. The first leaves all objects untyped, and the other three
 * differ only in where the ChartLayoutParams appears in the parameter list; each stores it in
 * third, so callers can follow the target's own parameter order. Casting is deferred to invoke, so
 * a kind paired with the wrong stored types fails only when the lambda runs.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.t1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import graphics.ComposeColor;

import text.TextAppearance;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import chat.KeyboardKey;

import service.TariffDetails;

import visibility.VisibilityLabel;

import theme.AppTheme;

import ru.telvotia.esys.android.chat.delegate.KeyboardDelegate;
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet;
import ru.telvotia.esys.android.common.button.ButtonDelegate;
import ru.telvotia.esys.android.common.button.TransparentButtonKt;
import ru.telvotia.esys.android.common.container.StatefulCrossfadeKt;
import ru.telvotia.esys.android.common.container.UpdateTransitionContainerKt;
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate;
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerKt;
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate;
import ru.telvotia.esys.android.common.field.content.InputWarningKt;
import ru.telvotia.esys.android.common.text.HorizontalSoftOverflowTextKt;
import ru.telvotia.esys.android.connection.details.changeTariff.components.TariffCardKt;
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarKt;
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarDelegate;
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarKt;
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListDelegate;
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListKt;
import ru.telvotia.esys.android.core.content.image.AnimatedIconKt;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateDelegate;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateTextKt;
import ru.telvotia.esys.android.editor.js.EditorJsComposeKt;
import ru.telvotia.esys.android.setting.SettingScreen;
import ru.telvotia.esys.android.setting.SettingViewModel;

import animation.CrossfadeSpec;

import layout.ChartLayoutParams;
import layout.TextMeasureStyle;

/**
 * Lambda wrapper для хранения argument'ов перезапуска composable-функций; {@code kind} выбирает вызываемую функцию.
 */
public final class ChatSettingsContentLambda implements Function2 {
    /**
     * Values 0 to 15 select named cases, and any other value goes to the default
     * SettingScreen.themeSwitchRestart call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In every branch both flags are forwarded as stored, just before the Composer; only the
     * Integer passed to invoke differs between calls.
     */
    public final int changedFirst;
    public final int changedSecond;

    /**
     * The only constructor that does not type third as ChartLayoutParams. It matches kinds that
     * read third as another type: a ClickableDelegate in kind 1 and a Function3 in kinds 4 and 5.
     */
    public ChatSettingsContentLambda(Object first, Object second, Object third, Object fourth, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the layout second and stores it in third, matching targets declared (first, layout,
     * second, fourth), such as kinds 3, 6 and 7. Example: (factory, params, spec, content, 0, 0,
     * 3) stores third = params and second = spec, so invoke calls updateStatefulCrossfade(factory,
     * params, spec, content, 0, 0, composer, changed).
     */
    public ChatSettingsContentLambda(Object first, ChartLayoutParams third, Object second, Object fourth, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the layout last among the objects, for targets declared (first, second, fourth,
     * layout): kinds 8, 11 and the default.
     */
    public ChatSettingsContentLambda(Object first, Object second, Object fourth, ChartLayoutParams third, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the layout first, for targets that begin with it: kinds 9 and 15.
     */
    public ChatSettingsContentLambda(ChartLayoutParams third, Object first, Object second, Object fourth, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch casts composer and unboxes changed before evaluating the target's arguments,
        // so a null changed throws NullPointerException before any field cast.
        switch (this.kind) {
            case 0:
                Composer composable = (Composer) composer;
                int changedFirst = (Integer) changed;
                return KeyboardContentKt.keyboardContentAction((f0_2) this.first, (KeyboardKey) this.second, (ChartLayoutParams) this.third, (KeyboardDelegate) this.fourth, this.changedFirst, this.changedSecond, composable, changedFirst);
            case 1:
                Composer composable2 = (Composer) composer;
                int changedFirst2 = (Integer) changed;
                // Here third and fourth are both ClickableDelegate, and first is a BaseBottomSheet
                // passed as the first argument to a static method of that same class.
                return BaseBottomSheet.invokeBottomSheetTitle((BaseBottomSheet) this.first, (String) this.second, (ClickableDelegate) this.third, (ClickableDelegate) this.fourth, this.changedFirst, this.changedSecond, composable2, changedFirst2);
            case 2:
                Composer composable3 = (Composer) composer;
                int changedFirst3 = (Integer) changed;
                return TransparentButtonKt.invokeTransparentButton((String) this.first, (ButtonDelegate) this.second, (ChartLayoutParams) this.third, (ComposeColor) this.fourth, this.changedFirst, this.changedSecond, composable3, changedFirst3);
            case 3:
                Composer composable4 = (Composer) composer;
                int changedFirst4 = (Integer) changed;
                return StatefulCrossfadeKt.updateStatefulCrossfade((Function0) this.first, (ChartLayoutParams) this.third, (CrossfadeSpec) this.second, (Function3) this.fourth, this.changedFirst, this.changedSecond, composable4, changedFirst4);
            case 4:
                Composer composable5 = (Composer) composer;
                int changedFirst5 = (Integer) changed;
                // Kinds 4 and 5 both read a String and two Function3 values. They differ only in
                // first, which is a Function0 in kind 4 and is cast to v3_2 in kind 5.
                return UpdateTransitionContainerKt.updateGetValueFactoryBlock((Function0) this.first, (String) this.second, (Function3) this.third, (Function3) this.fourth, this.changedFirst, this.changedSecond, composable5, changedFirst5);
            case 5:
                Composer composable6 = (Composer) composer;
                int changedFirst6 = (Integer) changed;
                return UpdateTransitionContainerKt.updateStateFactoryBlock((v3_2) this.first, (String) this.second, (Function3) this.third, (Function3) this.fourth, this.changedFirst, this.changedSecond, composable6, changedFirst6);
            case 6:
                Composer composable7 = (Composer) composer;
                int changedFirst7 = (Integer) changed;
                return PullRefreshContainerKt.recomposePullRefreshContainer((PullRefreshContainerDelegate) this.first, (ChartLayoutParams) this.third, (TextMeasureStyle) this.second, (Function3) this.fourth, this.changedFirst, this.changedSecond, composable7, changedFirst7);
            case 7:
                Composer composable8 = (Composer) composer;
                int changedFirst8 = (Integer) changed;
                return InputWarningKt.updateInputWarning((InputWarningDelegate) this.first, (ChartLayoutParams) this.third, (TextAppearance) this.second, (ComposeColor) this.fourth, this.changedFirst, this.changedSecond, composable8, changedFirst8);
            case 8:
                Composer composable9 = (Composer) composer;
                int changedFirst9 = (Integer) changed;
                // As in kind 11 and the default, fourth is passed ahead of third here, which is
                // the parameter order of the third constructor.
                return HorizontalSoftOverflowTextKt.recomposeHorizontalSoftOverflowText((String) this.first, (TextAppearance) this.second, (ComposeColor) this.fourth, (ChartLayoutParams) this.third, this.changedFirst, this.changedSecond, composable9, changedFirst9);
            case 9:
                Composer composable10 = (Composer) composer;
                int changedFirst10 = (Integer) changed;
                // second must be a Function1 and fourth a Function0, so storing them the other way
                // round throws ClassCastException at invoke.
                return TariffCardKt.tariffCardContent((ChartLayoutParams) this.third, (TariffDetails) this.first, (Function1) this.second, (Function0) this.fourth, this.changedFirst, this.changedSecond, composable10, changedFirst10);
            case 10:
                Composer composable11 = (Composer) composer;
                int changedFirst11 = (Integer) changed;
                return CommonTopAppBarKt.recomposeCommonTopAppBarWithDelegate((String) this.first, (ClickableDelegate) this.second, (ChartLayoutParams) this.third, (Function3) this.fourth, this.changedFirst, this.changedSecond, composable11, changedFirst11);
            case 11:
                Composer composable12 = (Composer) composer;
                int changedFirst12 = (Integer) changed;
                return SpinnerTopAppBarKt.recomposeSpinnerTopAppBarContent((String) this.first, (SpinnerTopAppBarDelegate) this.second, (ClickableDelegate) this.fourth, (ChartLayoutParams) this.third, this.changedFirst, this.changedSecond, composable12, changedFirst12);
            case 12:
                Composer composable13 = (Composer) composer;
                int changedFirst13 = (Integer) changed;
                // second is cast to the raw List type, as first is in kind 15, so only the List
                // type is checked and element types are left to the target.
                return SpinnerListKt.recomposeSpinnerList((SpinnerListDelegate) this.first, (List) this.second, (ChartLayoutParams) this.third, (Function3) this.fourth, this.changedFirst, this.changedSecond, composable13, changedFirst13);
            case 13:
                Composer composable14 = (Composer) composer;
                int changedFirst14 = (Integer) changed;
                return AnimatedIconKt.recomposeAnimatedIcon((Function0) this.first, (ComposeColor) this.second, (ChartLayoutParams) this.third, (Function1) this.fourth, this.changedFirst, this.changedSecond, composable14, changedFirst14);
            case 14:
                Composer composable15 = (Composer) composer;
                int changedFirst15 = (Integer) changed;
                return AppSwitchUiStateTextKt.invokeAppSwitchUiStateText((String) this.first, (AppSwitchUiStateDelegate) this.second, (ChartLayoutParams) this.third, (ComposeColor) this.fourth, this.changedFirst, this.changedSecond, composable15, changedFirst15);
            case 15:
                Composer composable16 = (Composer) composer;
                int changedFirst16 = (Integer) changed;
                return EditorJsComposeKt.updateEditorJsCompose((ChartLayoutParams) this.third, (List) this.first, (VisibilityLabel) this.second, (t1) this.fourth, this.changedFirst, this.changedSecond, composable16, changedFirst16);
            default:
                Composer composable17 = (Composer) composer;
                int changedFirst17 = (Integer) changed;
                // Reached by kind 16 and any value outside 0 to 15. It calls a static
                // SettingScreen method with the SettingScreen held in first as its first argument,
                // and reads fourth as an AppTheme.
                return SettingScreen.themeSwitchRestart((SettingScreen) this.first, (SettingViewModel) this.second, (AppTheme) this.fourth, (ChartLayoutParams) this.third, this.changedFirst, this.changedSecond, composable17, changedFirst17);
        }
    }
}
