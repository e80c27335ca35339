/*
 * Runs a settings screen that loads and saves notification settings, switches the app theme and
 * toggles fingerprint login, with every change going into SettingState through udfReducer. Network
 * work runs as coroutines on Dispatchers.Default and reports back with produceAsync, while user
 * actions change state at once with produce. onInitProducers starts theme observation and the
 * first settings load. A single job field holds either the current load or the current save, so a
 * refresh cancels whichever is running.
 */
package ru.telvotia.esys.android.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.toUiListState
import model.NotificationSetting
import theme.AppTheme
import data.flow.Failure
import data.flow.Success
import app.di2.RepositoryModule
import app.di2.ProviderModule

class SettingViewModel(data: UdfViewModelData<SettingState>) : UdfViewModel<SettingState>(data) {
    /**
     * Shared by load and save; each launch replaces it, and a refresh cancels whatever it holds.
     */
    private var notificationSettingsJob: Job = AppDefaults.canceledJob


    private fun getNotificationSettingsAsync(): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val result = RepositoryModule.notificationSettingsUseCase().execute()
            val notificationSettingsState = result.toUiListState<NotificationSetting>()
            udfReducer.produceAsync {
                // Only settings with a known notification type are shown
                val supportedNotificationSettings = notificationSettingsState.mapList { items ->
                    items.filter { item -> NotificationUtils.getNotificationTypeName(item.notificationType) != null }
                }
                // Clearing loadingNotificationSetting lets onSetNotificationSetting accept the
                // next change.
                it.copy(
                    notificationSettingsState = supportedNotificationSettings,
                    loadingNotificationSetting = null
                )
            }
        }
    }

    private fun setNotificationSettingAsync(
        currentNotificationSettings: List<NotificationSetting>,
        setting: NotificationSetting
    ): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val result = RepositoryModule.setNotificationSettingUseCase(setting).execute()
            // On Failure the list from before the save is kept inside Error with the message, so
            // the screen can show both the error and the data.
            when (result) {
                is Failure -> udfReducer.produceAsync {
                    it.copy(
                        notificationSettingsState = UiListState.Error(
                            result.message, currentNotificationSettings
                        ),
                        loadingNotificationSetting = null
                    )
                }

                is Success -> udfReducer.produceAsync {
                    // Swaps in the saved item by notificationType; for example, saving B' over
                    // list [A, B], where B' has B's type, gives [A, B'], and a type not in the
                    // list adds nothing.
                    val newSettings = currentNotificationSettings.map { notificationSetting ->
                        if (notificationSetting.notificationType == setting.notificationType) setting
                        else notificationSetting
                    }
                    it.copy(
                        notificationSettingsState = UiListState.Success(newSettings),
                        loadingNotificationSetting = null
                    )
                }

                else -> Unit
            }
        }
    }

    fun onResetNotificationSettingsError() {
        udfReducer.produce {
            // A Success state is returned unchanged; any other state is passed through
            // tryCastToSuccess.
            if (it.notificationSettingsState is UiListState.Success) {
                it
            } else {
                it.copy(
                    notificationSettingsState = it.notificationSettingsState.tryCastToSuccess()
                )
            }
        }
    }

    fun onRefreshNotificationSettings() {
        udfReducer.produce {
            // Cancelling first keeps an older load or save from overwriting newer state, and
            // clearing the loading marker matters because a cancelled save never clears it itself.
            notificationSettingsJob.cancel()
            notificationSettingsJob = getNotificationSettingsAsync()
            it.copy(
                notificationSettingsState = UiListState.Loading(),
                loadingNotificationSetting = null,
            )
        }
    }

    fun onSetNotificationSetting(item: NotificationSetting) {
        udfReducer.produce {
            val state = it.notificationSettingsState
            // A change is accepted only once the list has loaded and no other save is pending;
            // otherwise the state is returned as is.
            if (state is UiListState.Success && it.loadingNotificationSetting == null) {
                // Stored in the shared job so a refresh can cancel the pending save.
                notificationSettingsJob = setNotificationSettingAsync(
                    currentNotificationSettings = state.data,
                    setting = item
                )
                it.copy(
                    loadingNotificationSetting = item.notificationType,
                )
            } else it
        }
    }

    fun onSetTheme(theme: AppTheme) {
        ProviderModule.themeViewModelFactory.setTheme(theme)
    }

    fun onTurnAllowFingerprint() {
        udfReducer.produce {
            // Turning off is saved to storage at once, but turning on only marks a biometric check
            // in progress; storage is enabled later by onBiometricSuccess.
            if (it.isAuthByFingerprintEnabled) {
                Deps.securedStorage.setBiometricEnabled(false)
                it.copy(isAuthByFingerprintEnabled = false)
            } else {
                it.copy(isAuthByBiometricInProgress = true)
            }
        }
    }

    fun onBiometricSuccess() {
        // Storage is written before the state update, so the stored flag is already true when the
        // screen shows fingerprint login as enabled.
        Deps.securedStorage.setBiometricEnabled(true)
        udfReducer.produce {
            it.copy(isAuthByFingerprintEnabled = true, isAuthByBiometricInProgress = false)
        }
    }

    /**
     * A lockout stores the feature as disabled and ends the pending check, leaving the switch off.
     */
    fun onBiometricLockout() {
        Deps.securedStorage.setBiometricEnabled(false)
        udfReducer.produce {
            it.copy(isAuthByFingerprintEnabled = false, isAuthByBiometricInProgress = false)
        }
    }

    override fun onInitProducers() {
        // Collection lasts as long as viewModelScope, and each emitted theme is cast to AppTheme?
        // before it enters state.
        viewModelScope.launch(Dispatchers.Default) {
            val theme = ProviderModule.observeThemeUseCase.themeState
            theme.collect { newTheme ->
                udfReducer.produceAsync { it.copy(currentTheme = newTheme as AppTheme?) }
            }
        }
        // Starts the first settings load, which also puts the list into Loading.
        onRefreshNotificationSettings()
    }
}
