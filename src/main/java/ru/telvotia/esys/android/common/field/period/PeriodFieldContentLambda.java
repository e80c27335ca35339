/*
 * Replays a stored call to one of three composables (the date period field, the progress indicator
 * or the MAC input field) when invoked with a Composer and a changed value. content and delegate
 * are typed Object, so one class can carry either a row scope with a field delegate or a modifier
 * with a ProgressState. switchIndex decides which casts invoke applies.
 */
package ru.telvotia.esys.android.common.field.period;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import progress.ProgressState;

import ru.telvotia.esys.android.common.material.PogressIndicatorKt;
import ru.telvotia.esys.android.connection.details.changeMac.MacInputFieldDelegate;
import ru.telvotia.esys.android.connection.details.changeMac.MacInputFieldKt;

import app.errorcontext.ChartLayoutParams;

// switchIndex selects which composable is restarted
public final class PeriodFieldContentLambda implements Function2 {
    public final int switchIndex;
    public final Object content;
    public final Object delegate;
    /**
     * Holds the float passed as weight or as indicatorSizeDp, depending on the constructor; every
     * target receives it in its third position.
     */
    public final float weight;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * switchIndex comes from the caller. 0 targets the date period field, and any value other than
     * 0 or 1 targets the MAC field, so delegate must match that target's type or invoke throws
     * ClassCastException. Passing 1 here would make invoke cast the row scope to
     * ChartLayoutParams.
     */
    public PeriodFieldContentLambda(f0_2 rowScope, Object delegate, float weight, int changedFlags, int defaultFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.content = rowScope;
        this.delegate = delegate;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always selects index 1. content receives the modifier, weight receives the indicator size,
     * and delegate receives the ProgressState.
     */
    public PeriodFieldContentLambda(ChartLayoutParams modifier, float indicatorSizeDp, ProgressState delegate, int changedFlags, int defaultFlags) {
        this.switchIndex = 1;
        this.content = modifier;
        this.weight = indicatorSizeDp;
        this.delegate = delegate;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchIndex) {
            case 0:
                return DatePeriodFieldKt.invokeDatePeriodField((f0_2) this.content, (DatePeriodFieldDelegate) this.delegate, this.weight, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            case 1:
                return PogressIndicatorKt.restartProgressIndicator((ChartLayoutParams) this.content, this.weight, (ProgressState) this.delegate, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            default:
                return MacInputFieldKt.restartMacInputField((f0_2) this.content, (MacInputFieldDelegate) this.delegate, this.weight, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}
