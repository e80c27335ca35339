/*
 * Kotlin one-argument function that unboxes an Integer and builds the statistics screen from it.
 */
package ru.telvotia.esys.android.statistics;

import kotlin.jvm.functions.Function1;

public final class DeepLinkInvoker implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return StatisticsDeepLink.createStatisticsScreen(((Integer) p0).intValue());
    }
}
