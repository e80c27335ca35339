/*
 * Holds the arguments of either a floating hint call or a popup button call and replays them when
 * invoked with a Composer and a changed value. Each constructor fixes switchIndex, so the
 * constructor used decides which target invoke calls. The shared fields hold different things in
 * each case and are cast back to the right types in invoke.
 */
package ru.telvotia.esys.android.common.field.hint;

import androidx.compose.runtime.Composer;

import layout.FloatHintLayout;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.popup.PopupButtonKt;

import app.errorcontext.ChartLayoutParams;

// Restart lambda shared by the floating hint (switchIndex 0) and the popup button (switchIndex 1)
public final class FloatingHintOrPopupButtonLambda implements Function2 {
    public final int switchIndex;
    public final String label;
    public final Object delegate;
    public final ChartLayoutParams modifier;
    /**
     * Holds a FloatHintLayout in the hint case and an Integer popup menu id in the button case;
     * invoke casts it to match.
     */
    public final Object extra;
    /**
     * horizontalPadding and verticalPadding are filled from parameters with other names. In the
     * hint case they come from hintVerticalOffsetPx and hintVerticalPaddingPx; in the button case,
     * from hintVerticalPaddingPx and hintHorizontalPaddingPx. invoke passes them in that same
     * order, so each target receives its values in the order they were passed.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Takes the delegate before the label, while the popup constructor takes the label first;
     * invoke restores each target's own argument order.
     */
    public FloatingHintOrPopupButtonLambda(FloatHintDelegate delegate, String label, ChartLayoutParams modifier, FloatHintLayout customViewHeight, float hintVerticalOffsetPx, float hintVerticalPaddingPx, int changedFlags, int defaultFlags) {
        this.switchIndex = 0;
        this.label = label;
        this.delegate = delegate;
        this.modifier = modifier;
        this.extra = customViewHeight;
        this.horizontalPadding = hintVerticalOffsetPx;
        this.verticalPadding = hintVerticalPaddingPx;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The menu id is stored and cast back as an Integer, so a null id passes through invoke
     * unchanged.
     */
    public FloatingHintOrPopupButtonLambda(String label, ClickableDelegate clickable, ChartLayoutParams modifier, Integer popupMenuId, float hintVerticalPaddingPx, float hintHorizontalPaddingPx, int changedFlags, int defaultFlags) {
        this.switchIndex = 1;
        this.label = label;
        this.delegate = clickable;
        this.modifier = modifier;
        this.extra = popupMenuId;
        this.horizontalPadding = hintVerticalPaddingPx;
        this.verticalPadding = hintHorizontalPaddingPx;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchIndex) {
            case 0:
                return FloatingHintKt.recomposeFloatHint((FloatHintDelegate) this.delegate, this.label, this.modifier, (FloatHintLayout) this.extra, this.horizontalPadding, this.verticalPadding, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            default:
                return PopupButtonKt.recomposePopupButton(this.label, (ClickableDelegate) this.delegate, this.modifier, (Integer) this.extra, this.horizontalPadding, this.verticalPadding, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}
