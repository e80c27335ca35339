/*
 * Builds a controller inside composition whose bar modes are read from the given providers on
 * every property access, so the result can change without a new object.
 */
@file:JvmName("SystemBarsControllerKt")

package ru.telvotia.esys.android.common.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSystemBarsController(
    vararg keys: Any?,
    statusBarModeProvider: () -> SystemBarsMode = { SystemBarsMode.System },
    navigationBarModeProvider: () -> SystemBarsMode = { SystemBarsMode.System },
): SystemBarsController {
    // The same object is reused until a key changes, so it keeps the providers captured when it
    // was created; changed lambdas need a changed key.
    return remember(*keys) {
        object : SystemBarsController {
            override val statusBarMode
                get() = statusBarModeProvider.invoke()

            override val navigationBarMode
                get() = navigationBarModeProvider.invoke()

        }
    }
}
