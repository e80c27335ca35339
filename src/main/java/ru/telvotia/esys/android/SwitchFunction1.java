/*
 * A Function1 whose branch is fixed by kind: 0 passes a token String to unitForToken, 1 passes an
 * ActivityLaunchResult to ignoreArgument, and any other kind builds the home screen from an
 * Integer.
 */
package ru.telvotia.esys.android;

import activityresult.ActivityLaunchResult;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    public final int kind;

    public SwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return ((AndroidMessageServiceGMS.Companion) null).unitForToken((String) p1);
            case 1:
                return AppUpdateEffectKt.ignoreArgument((ActivityLaunchResult) p1);
            default:
                return MainActivityKt.createHomeScreen((Integer) p1);
        }
    }

}
