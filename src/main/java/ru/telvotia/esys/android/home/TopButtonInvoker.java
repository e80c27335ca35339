/*
 * Stateless three-argument callback that casts its arguments to ContentMeasureScope,
 * ContentLayoutInfo and ComposerRef and passes them to
 * HomeScreen$TopButton$4$1$3.measureWithPadding.
 */
package ru.telvotia.esys.android.home;

import kotlin.jvm.functions.Function3;

import q2.ComposerRef;

import u1.ContentLayoutInfo;
import u1.ContentMeasureScope;

public final class TopButtonInvoker implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return HomeScreen$TopButton$4$1$3.measureWithPadding((ContentMeasureScope) obj, (ContentLayoutInfo) obj2, (ComposerRef) obj3);
    }
}
