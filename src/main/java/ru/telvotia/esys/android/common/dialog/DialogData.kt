/*
 * Pairs a dialog with the integer source that DialogState carries along.
 */
package ru.telvotia.esys.android.common.dialog

data class DialogData(val source: Int, val dialog: BaseDialog)
