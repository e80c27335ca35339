/*
 * Holds the shared string keys that link the frames map to selectedFrame.
 */
package ru.telvotia.esys.android.connection.details

object WhiteIpStateDialogConstant {
    const val LOADING = "loading"
    const val SUCCESS = "success"
}
