/*
 * Supplies a fresh UdfStateHolder wrapping a default SettingState on each call.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.common.udf.UdfStateHolder

internal class SettingStateHolderProvider: () -> UdfStateHolder<SettingState> {
    override fun invoke(): UdfStateHolder<SettingState> {
        return UdfStateHolder(SettingState())
    }
}
