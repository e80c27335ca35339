/*
 * Predicate reporting whether the file is loading, read fresh on each call; a null file load state
 * counts as not loading.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.State

class FileLoadingCheck(
    private val stateDelegate: State<UserContractState>
) : () -> Boolean {

    override fun invoke(): Boolean =
        stateDelegate.value.fileLoadState?.isLoading() ?: false
}
