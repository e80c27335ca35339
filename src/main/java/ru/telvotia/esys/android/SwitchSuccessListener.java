/*
 * A Play Services OnSuccessListener that forwards the task result together with the stored
 * Function1 to one of two helpers: kind 0 to the app update effect's invokeCallback, any other
 * kind to runCallback.
 */
package ru.telvotia.esys.android;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SwitchSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SwitchSuccessListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object p1) {
        switch (kind) {
            case 0:
                AppUpdateEffectKt$AppUpdateEffect$2$1.invokeCallback(callback, p1);
                return;
            default:
                ((AndroidMessageServiceGMS.Companion) null).runCallback(callback, p1);
                return;
        }
    }

}
