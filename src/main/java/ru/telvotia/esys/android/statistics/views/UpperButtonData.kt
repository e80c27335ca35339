/*
 * Holds the title, icon resource, amount and unit for one upper button.
 */
package ru.telvotia.esys.android.statistics.views

import androidx.annotation.DrawableRes

data class UpperButtonData(
    val title: String,
    @DrawableRes val drawableId: Int,
    val amount: String,
    val unit: String,
)
