/*
 * Holds the immutable state of the settings screen: the chosen theme, the notification settings
 * list and which one is loading, and the biometric login flags.
 */
package ru.telvotia.esys.android.setting

import com.google.gson.annotations.Expose
import app.model.NotificationType as NotificationSettingLoading
import theme.AppTheme
import model.NotificationSetting
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.biometric.BiometricUtil

/**
 * The biometric defaults read Deps whenever an instance is built without them, so Deps must be
 * ready first; copy() passes the current values and does not read them again.
 */
data class SettingState(
    val currentTheme: AppTheme? = null,
    val notificationSettingsState: UiListState<NotificationSetting> = UiListState.Loading(), // нотификационные настройки
    @Expose(serialize = false, deserialize = false)
    val loadingNotificationSetting: NotificationSettingLoading? = null, // настройка, которая загружается в данный момент
    val canUseFingerPrint: Boolean = BiometricUtil.isBiometricReady(Deps.app),
    val isAuthByFingerprintEnabled: Boolean = Deps.securedStorage.isBiometricEnabled(),
    val isAuthByBiometricInProgress: Boolean = false
)
