/*
 * One action button from the deep_links JSON: its label and deep-link target.
 */
package ru.telvotia.esys.android.push

import kotlinx.serialization.Serializable

@Serializable
internal data class PushDeeplink(
    val text: String,
    val deeplink: String
)
