/*
 * Holds no state; casts its single argument to BottomSheetState and returns whatever
 * logBottomSheetState yields for it.
 */
package ru.telvotia.esys.android.core;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.bottomSheet.BottomSheetState;

public final class BottomSheetStateLambda implements Function1 {
    @Override
    public final Object invoke(Object sheetState) {
        // An argument of any other type throws ClassCastException here.
        return BaseActivity$onCreateContent$1$1$2$4.logBottomSheetState((BottomSheetState) sheetState);
    }
}
