/*
 * Builds a SpinnerTopAppBarDelegate that is always clickable, reads its text from getText on every
 * access and forwards clicks to onClick, keeping the same object across recompositions.
 */
@file:JvmName("SpinnerTopAppBarDelegateKt")

package ru.telvotia.esys.android.core.content.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSpinnerTopAppBarDelegate(
    vararg keys: Any,
    getText: () -> String,
    onClick: () -> Unit,
): SpinnerTopAppBarDelegate {
    // The object is only rebuilt when keys change, so new getText or onClick lambdas passed with
    // the same keys are ignored.
    return remember(
        *keys,
    ) {
        object : SpinnerTopAppBarDelegate {
            override val clickable: Boolean
                get() = true

            override val text: String
                get() = getText.invoke()

            override fun onClick() {
                onClick.invoke()
            }
        }
    }
}
