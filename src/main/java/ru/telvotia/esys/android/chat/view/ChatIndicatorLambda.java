/*
 * Wraps one captured object and, when invoked with a single scope argument, passes the object and
 * that scope to one of three functions chosen by kind, returning that function's result.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.runtime.v3_2;

import graphics.ActionEvent;

import drawing.ComposeDrawing;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchKt;
import ru.telvotia.esys.android.office.OfficeBottomSheetKt;

/**
 * Lambda wrapper для хранения target'а вызовов; {@code kind} выбирает вызываемую функцию.
 */
public final class ChatIndicatorLambda implements Function1 {
    public final int kind;
    public final v3_2 target;

    public ChatIndicatorLambda(v3_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object drawScope) {
        // Kinds 0 and 1 cast the argument to ComposeDrawing, and every other kind casts it to
        // ActionEvent, so passing the wrong scope type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ComposeDrawing drawWithContent = (ComposeDrawing) drawScope;
                return ProgressIndicatorKt.drawProgressArc(this.target, drawWithContent);
            case 1:
                ComposeDrawing drawBehind = (ComposeDrawing) drawScope;
                return AppSwitchKt.drawSwitchCanvas(this.target, drawBehind);
            default:
                ActionEvent graphicsLayer = (ActionEvent) drawScope;
                return OfficeBottomSheetKt.applyAnimatedAlpha(this.target, graphicsLayer);
        }
    }
}
