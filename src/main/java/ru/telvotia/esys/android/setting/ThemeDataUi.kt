/*
 * Pairs a drawable and a string resource id for one theme.
 */
package ru.telvotia.esys.android.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ThemeDataUi(@DrawableRes val painterId: Int, @StringRes val textId: Int)
