/*
 * Unboxes an Integer item index and returns the discounts chart list's content type for it.
 */
package ru.telvotia.esys.android.statistics.lists.discounts;

import kotlin.jvm.functions.Function1;

public final class ChartItemSelector implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return ChartItemDelegate$Content$2.contentType(((Integer) p0).intValue());
    }
}
