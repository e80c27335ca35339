/*
 * Pairs a billing Discount with the IxlaVioContentData used to draw its list row.
 */
package ru.telvotia.esys.android.statistics.lists.discounts

import billing.Discount
import ru.telvotia.esys.android.core.utils.IxlaVioContentData

data class DiscountItem(
    val data: Discount,
    val viewData: IxlaVioContentData
)
