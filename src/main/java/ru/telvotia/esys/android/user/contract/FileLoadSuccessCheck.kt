/*
 * Predicate that reads the current contract state on every call and reports whether the file load
 * succeeded.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.State

class FileLoadSuccessCheck(
    private val stateDelegate: State<UserContractState>
) : () -> Boolean {

    override fun invoke(): Boolean =
        stateDelegate.value.fileLoadState.isSuccess()
}
