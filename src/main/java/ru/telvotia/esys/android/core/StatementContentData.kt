/*
 * Bundles a color producer, a drawable resource id and an optional string resource id that
 * defaults to null.
 */
package ru.telvotia.esys.android.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.ColorProducer as v_2

data class StatementContentData(
    val color: v_2,
    @DrawableRes val drawable: Int,
    @StringRes val name: Int? = null
)
