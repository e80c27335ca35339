/*
 * Contract for a dialog: composable content plus a dismissal callback.
 */
package ru.telvotia.esys.android.common.dialog

import androidx.compose.runtime.Composable

interface BaseDialog {

    @Composable
    fun Content()

    fun onDismiss()
}
