/*
 * Bundles a drawable resource id with a display name and an Android package name.
 */
package ru.telvotia.esys.android.core.utils

import androidx.annotation.DrawableRes

class IxlaVioAppLinkData(
    @DrawableRes val painterId: Int,
    val name: String,
    val packageName: String,
)
