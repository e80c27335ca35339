/*
 * Captures a target object, a ChartLayoutParams, a second object, a long and two int flags. When
 * invoked with a Composer and an Integer, it calls one of two composables with them and returns
 * that result. Each constructor fixes kind at 0 or 1 and types its arguments for that kind, so the
 * casts in invoke only recover what the constructor already required.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.statement.StatementAdapterDelegate;

import layout.ChartLayoutParams;

/**
 * Lambda wrapper для хранения argument'ов перезапуска composable-функций; {@code kind} выбирает вызываемую функцию.
 */
public final class ChatStatementLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final ChartLayoutParams argOne;
    public final Object argTwo;
    /**
     * Passed in third position to both targets, between the ChartLayoutParams and the flags in
     * kind 1, and before the ClickableDelegate in kind 0.
     */
    public final long argLong;
    public final int changedFirst;
    public final int changedSecond;

    public ChatStatementLambda(v3_2 target, ChartLayoutParams argOne, long argLong, ClickableDelegate argTwo, int changedFirst, int changedSecond) {
        this.kind = 0;
        this.target = target;
        this.argOne = argOne;
        this.argLong = argLong;
        this.argTwo = argTwo;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Takes the String before the long, whereas the kind 0 constructor takes the long before its
     * ClickableDelegate; both store them in the same fields.
     */
    public ChatStatementLambda(StatementAdapterDelegate target, ChartLayoutParams argOne, String argTwo, long argLong, int changedFirst, int changedSecond) {
        this.kind = 1;
        this.target = target;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.argLong = argLong;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 1 is served by the default branch. Only the two constructors set kind, and they
        // yield 0 or 1, so every instance takes one of these two paths.
        switch (this.kind) {
            case 0:
                Composer composable = (Composer) composer;
                int changedFirst = (Integer) changed;
                return ProgressIndicatorKt.progressIndicatorRestart((v3_2) this.target, this.argOne, this.argLong, (ClickableDelegate) this.argTwo, this.changedFirst, this.changedSecond, composable, changedFirst);
            default:
                Composer composable3 = (Composer) composer;
                int changedFirst4 = (Integer) changed;
                return StatementAdapterDelegate.dateFieldRecompose((StatementAdapterDelegate) this.target, this.argOne, (String) this.argTwo, this.argLong, this.changedFirst, this.changedSecond, composable3, changedFirst4);
        }
    }
}
