/*
 * Builds an AppSwitchDelegate whose checked property holds no state of its own. Reads call
 * getChecked and writes call onCheckedChange.
 */
@file:JvmName("AppSwitchDelegateKt")

package ru.telvotia.esys.android.core.content.toggable.appSwitch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberAppSwitchDelegate(
    vararg keys: Any?,
    getChecked: () -> Boolean,
    onCheckedChange: (Boolean) -> Unit,
): AppSwitchDelegate {
    // The lambdas captured here are kept until a key changes, so callers must pass as keys
    // anything those lambdas depend on that can change.
    return remember(*keys) {
        object : AppSwitchDelegate {
            override var checked: Boolean
                get() = getChecked()
                set(value) {
                    onCheckedChange(value)
                }
        }
    }
}
