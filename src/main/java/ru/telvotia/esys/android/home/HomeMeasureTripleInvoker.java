/*
 * Adapts a three-argument measure callback: the caller supplies a ContentMeasureScope, a
 * ContentLayoutInfo and a ComposerRef, and the stored value supplies the state that the chosen
 * HomeScreen measure function receives.
 */
package ru.telvotia.esys.android.home;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function3;

import q2.ComposerRef;

import u1.ContentLayoutInfo;
import u1.ContentMeasureScope;

public final class HomeMeasureTripleInvoker implements Function3 {

    public final int id;

    public final Object param11;

    public HomeMeasureTripleInvoker(int id, Object obj) {
        this.id = id;
        this.param11 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int id = this.id;
        // The captured object is cast per branch: selector 0 needs a HomeScreen.MeasureState and
        // any other selector needs a MutableIntState. A mismatch throws ClassCastException only
        // when invoke runs.
        Object obj4 = this.param11;
        switch (id) {
            case 0:
                return HomeScreen$Content$11$1.measureTopContent((HomeScreen.MeasureState) obj4, (ContentMeasureScope) obj, (ContentLayoutInfo) obj2, (ComposerRef) obj3);
            default:
                return HomeScreen.measureBalance((MutableIntState) obj4, (ContentMeasureScope) obj, (ContentLayoutInfo) obj2, (ComposerRef) obj3);
        }
    }
}
