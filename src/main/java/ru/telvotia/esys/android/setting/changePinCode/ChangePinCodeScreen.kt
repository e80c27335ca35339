/*
 * Runs a three-step pin code change screen: confirm the current pin, enter a new one, then repeat
 * it. One integer page state picks which step the crossfade shows, which delegate the shared
 * keyboard drives, and which step back press returns to. Each step has its own saveable pin and
 * error state behind a PinCodeBaseDelegate; the new pin passes from the second step to the third
 * through a saved Holder. On a matching repeat, stored values are read, the pin is replaced, the
 * values are written back, and the screen navigates up.
 */
package ru.telvotia.esys.android.setting.changePinCode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.auth.di.AuthDependencies
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.container.StatefulCrossfade
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.content.common.DotsIndicator
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.pinCode.PinCode
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboard
import ru.telvotia.esys.android.core.pinCode.isFull
import ru.telvotia.esys.android.core.pinCode.tryGetPinCode
import ru.telvotia.esys.android.widgets.common.EncryptedWidgetPrefs
import app.storage.StorageKeys
import app.storage.StorageKey

/**
 * Screen whose whole state lives in composition; each pin and error value is saved with
 * rememberSaveable, so the current step and typed digits are restored after recreation.
 */
class ChangePinCodeScreen(override val id: Int) : BaseScreen() {

  override val logTag: String = "CHANGE_PIN_CODE_SCREEN"

  @Suppress("MaxLineLength")
  @Composable
  override fun Content() {
    val navController = LocalNavController.current
    // Page index runs 0 to 2 in the order of the companion constants; back press and the dots
    // indicator both rely on that order.
    val pageState = rememberSaveable { mutableIntStateOf(PAGE_LOGIN) }
    val page by pageState
    val context = LocalContext.current

    // Back press returns to the previous page while not on the first one
    val backPressedConsumer = remember(pageState) {
      object : BackPressedConsumer {
        /**
         * Reads the state object rather than the delegated page value, so the remembered consumer
         * always sees the current page and needs no re-creation.
         */
        override fun canBackPress(): Boolean = pageState.intValue > 0

        /**
         * Steps back one page, for example from PAGE_REPEAT (2) to PAGE_REGISTER (1); on
         * PAGE_LOGIN it returns false and leaves the press unhandled here.
         */
        override fun onBackPressed(): Boolean {
          if (pageState.intValue > 0) {
            pageState.intValue -= 1
            return true
          }
          return false
        }
      }
    }
    BackPressedEffect(backPressedConsumer)

    val loginPinCodeState = rememberSaveable { mutableStateOf("") }
    val loginErrorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    // Delegate for the first step; it checks the typed pin against the current one and opens the
    // next step only on success.
    val loginPinCodeDelegate = remember(loginPinCodeState, loginErrorMessageState) {
      object : PinCodeBaseDelegate {
        override val loading: Boolean get() = false

        override val pinCode: String get() = loginPinCodeState.value

        /**
         * loading is always false, so the getter returns the stored error as it is.
         */
        override var errorMessage: String?
          get() = if (loading) null else loginErrorMessageState.value
          set(value) {
            loginErrorMessageState.value = value
          }

        override val fingerPrintEnabled: Boolean get() = false

        override fun onFingerPrintClick() {}

        override fun onAddPinCodeSymbol(symbol: Char) {
          val pinCode = loginPinCodeState.value

          // A pending error blocks further input until clearPinCode resets it; the length check
          // caps input at four symbols.
          if (loginErrorMessageState.value != null || loading || pinCode.length == 4) return

          loginPinCodeState.value += symbol
        }

        override fun onDeletePinCodeSymbol() {
          if (loginErrorMessageState.value != null || loading) return

          // pinCode here is the delegate property, which reads the same state as
          // loginPinCodeState.value.
          val pinCodeLength = pinCode.length

          // Deletion applies only for lengths 1 to 3, so at four symbols nothing is removed; the
          // other two steps delete at any non-empty length.
          if (pinCodeLength in 1..3) {
            loginPinCodeState.value = loginPinCodeState.value.dropLast(1)
          }
        }

        override fun clearPinCode() {
          errorMessage = null
          loginPinCodeState.value = ""
        }

        /**
         * On a match the page moves to PAGE_REGISTER; otherwise the error is set, which also
         * freezes add and delete until the pin is cleared.
         */
        override fun onPinCodeFilled() {
          val pinCode = pinCode

          if (AuthDependencies.checkPinCodeUseCase.checkPin(pinCode)) {
            pageState.intValue = PAGE_REGISTER
          } else {
            errorMessage = getString(R.string.error_wrong_pin_code)
          }
        }
      }
    }

    val registerPinCodeState = rememberSaveable { mutableStateOf("") }
    val registerErrorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    // Delegate for the new pin; it does nothing on its own when filled, and the Continue button
    // below does the checking.
    val registerPinCodeDelegate = remember(registerPinCodeState, registerErrorMessageState) {
      object : PinCodeBaseDelegate {
        override val loading: Boolean get() = false

        override val pinCode: String get() = registerPinCodeState.value

        /**
         * The error is delegated straight to the saveable state, so setting it from the button
         * recomposes the pin view.
         */
        override var errorMessage: String? by registerErrorMessageState

        override val fingerPrintEnabled: Boolean get() = false

        override fun onFingerPrintClick() {}

        override fun onAddPinCodeSymbol(symbol: Char) {
          val pinCode = registerPinCodeState.value

          if (errorMessage != null || loading || pinCode.length == 4) return

          registerPinCodeState.value += symbol
        }

        override fun onDeletePinCodeSymbol() {
          if (errorMessage != null || loading) return

          val pinCode = registerPinCodeState.value

          if (pinCode.isNotEmpty()) {
            registerPinCodeState.value = registerPinCodeState.value.dropLast(1)
          }
        }

        override fun clearPinCode() {
          errorMessage = null
          registerPinCodeState.value = ""
        }

        override fun onPinCodeFilled() {
        }
      }
    }

    // Holds the new pin chosen on PAGE_REGISTER so PAGE_REPEAT can compare against it; the saver
    // keeps it across recreation.
    val newPinCode = rememberSaveable(saver = Holder.autoSaver()) { Holder("") }

    val repeatPinCodeState = rememberSaveable { mutableStateOf("") }
    val repeatErrorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    // Delegate for the repeated pin; like the register delegate, its filled callback is empty and
    // the Confirm button validates.
    val repeatPinCodeDelegate = remember(repeatPinCodeState, repeatErrorMessageState) {
      object : PinCodeBaseDelegate {
        override val loading: Boolean get() = false

        override val pinCode: String get() = repeatPinCodeState.value

        override var errorMessage: String? by repeatErrorMessageState

        override val fingerPrintEnabled: Boolean get() = false

        override fun onFingerPrintClick() {}

        override fun onAddPinCodeSymbol(symbol: Char) {
          val pinCode = repeatPinCodeState.value

          if (errorMessage != null || loading || pinCode.length == 4) return

          repeatPinCodeState.value += symbol
        }

        override fun onDeletePinCodeSymbol() {
          if (errorMessage != null || loading) return

          val pinCode = repeatPinCodeState.value

          if (pinCode.isNotEmpty()) {
            repeatPinCodeState.value = repeatPinCodeState.value.dropLast(1)
          }
        }

        override fun clearPinCode() {
          errorMessage = null
          repeatPinCodeState.value = ""
        }

        override fun onPinCodeFilled() {
        }
      }
    }

    Column(modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface)) {
      CommonTopAppBar(
        header = stringResource(R.string.access_code_settings)
      )

      AdaptiveColumn(
        modifier = AppModifiers.maxSize,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = AppDimens.zeroPaddingValues
      ) {
        // Only the page chosen by page is composed inside the crossfade, so each page's
        // DisposableEffect runs when that page leaves.
        StatefulCrossfade(
          state = { page },
          modifier = Modifier.weight(1f)
        ) { animPage ->
          Column(
            modifier = AppModifiers.maxSize.then(AppModifiers.paddingAll16dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
          ) {
            when (animPage) {
              PAGE_LOGIN -> {
                BasicText(
                  text = stringResource(R.string.enter_pin_code),
                  style = AppTypography.regular20,
                  color = AppColors.onSurface
                )
                BasicText(
                  text = stringResource(R.string.enter_current_pin_code),
                  modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
                  style = AppTypography.regular16Center,
                  color = AppColors.outline
                )
                PinCode(
                  delegate = loginPinCodeDelegate,
                  modifier = AppModifiers.paddingTop16dp
                )
                // Clearing on dispose means a page is empty and free of errors when it is shown
                // again, for instance after back press from PAGE_REGISTER to PAGE_LOGIN.
                DisposableEffect(Unit) {
                  onDispose {
                    loginPinCodeDelegate.clearPinCode()
                  }
                }
              }

              PAGE_REGISTER -> {
                BasicText(
                  text = stringResource(R.string.enter_new_pin_code),
                  style = AppTypography.regular20,
                  color = AppColors.onSurface
                )
                BasicText(
                  text = stringResource(R.string.create_new_pin_code_description),
                  modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
                  style = AppTypography.regular16Center,
                  color = AppColors.outline
                )
                PinCode(
                  delegate = registerPinCodeDelegate,
                  modifier = AppModifiers.paddingTop16dp
                )
                RoundedButton(
                  text = stringResource(R.string.continue_alt),
                  delegate = remember(registerPinCodeDelegate, newPinCode, pageState) {
                    object : RoundedButtonDelegate {
                      override val loading: Boolean get() = false
                      /**
                       * Enabled and clickable both follow isFull, so onClick normally runs only
                       * with a complete pin; tryGetPinCode still returns early on null.
                       */
                      override val enabled: Boolean get() = registerPinCodeDelegate.isFull()
                      override val clickable: Boolean get() = registerPinCodeDelegate.isFull()

                      override fun onClick() {
                        val pinCode = registerPinCodeDelegate.tryGetPinCode() ?: return

                        // checkPin accepting the new pin means it equals the current one, so the
                        // step stays here with error_old_pin_code instead of moving on.
                        if (AuthDependencies.checkPinCodeUseCase.checkPin(pinCode)) {
                          registerPinCodeDelegate.errorMessage = getString(R.string.error_old_pin_code)
                        } else {
                          // The candidate is stored before the page changes, so PAGE_REPEAT always
                          // has a value to compare against.
                          newPinCode.value = pinCode
                          pageState.intValue = PAGE_REPEAT
                        }
                      }
                    }
                  },
                  modifier = AppModifiers.paddingTop16dp
                )
                DisposableEffect(Unit) {
                  onDispose {
                    registerPinCodeDelegate.clearPinCode()
                  }
                }
              }

              PAGE_REPEAT -> {
                BasicText(
                  text = stringResource(R.string.repeat_pin_code),
                  style = AppTypography.regular20,
                  color = AppColors.onSurface
                )
                BasicText(
                  text = stringResource(R.string.repeat_pin_code_description),
                  modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
                  style = AppTypography.regular16Center,
                  color = AppColors.outline
                )
                PinCode(
                  delegate = repeatPinCodeDelegate,
                  modifier = AppModifiers.paddingTop16dp
                )
                RoundedButton(
                  text = stringResource(R.string.confirm),
                  delegate = remember(repeatPinCodeDelegate, navController) {
                    object : RoundedButtonDelegate {
                      override val loading: Boolean get() = false
                      override val enabled: Boolean get() = repeatPinCodeDelegate.isFull()
                      override val clickable: Boolean get() = repeatPinCodeDelegate.isFull()

                      override fun onClick() {
                        val pinCode = repeatPinCodeDelegate.tryGetPinCode() ?: return

                        // Compares with the pin saved on PAGE_REGISTER; a mismatch sets
                        // error_wrong_pin_code and keeps the user on this page.
                        if (pinCode == newPinCode.value) {
                          // Keep the other stored values while replacing the pin code
                          val settings = AuthDependencies.setPinCodeUseCase.pinCodeRepository.pinCodeApi
                          // Values are read before setPinCode, so those written back are the ones
                          // present before the change; map keeps key order, so each index in
                          // savedValues matches StorageKeys.keys.
                          val savedValues = StorageKeys.keys.map { (it as StorageKey<Any>).read(settings) }
                          settings.setPinCode(pinCode)
                          // Null reads are skipped, so a key that had no value before is not
                          // written.
                          savedValues.forEachIndexed { index, value ->
                            if (value != null) {
                              (StorageKeys.keys[index] as StorageKey<Any>).write(settings, value)
                            }
                          }
                          // Also writes the new pin to EncryptedWidgetPrefs under the pin_code
                          // key, after the main storage update and before leaving the screen.
                          EncryptedWidgetPrefs(context).putString("pin_code", pinCode)
                          navController.navigateUp()
                        } else {
                          repeatPinCodeDelegate.errorMessage = getString(R.string.error_wrong_pin_code)
                        }
                      }
                    }
                  },
                  modifier = AppModifiers.paddingTop16dp
                )
                DisposableEffect(Unit) {
                  onDispose {
                    repeatPinCodeDelegate.clearPinCode()
                  }
                }
              }
            }
          }
        }

        // Three dots, one for each page constant; getNumber reads page on each call, so the
        // indicator follows back presses as well.
        DotsIndicator(
          modifier = AppModifiers.maxWidth.then(AppModifiers.paddingAll16dp),
          amount = 3,
          getNumber = { page }
        )

        // The keyboard stays outside the crossfade, so it does not animate between steps; only its
        // delegate changes with page.
        key(Unit) {
          // Any page other than 0 or 1 falls to the repeat delegate.
          PinCodeKeyboard(
            delegate = when (page) {
              PAGE_LOGIN -> loginPinCodeDelegate
              PAGE_REGISTER -> registerPinCodeDelegate
              else -> repeatPinCodeDelegate
            }
          )
        }
      }
    }
  }

  /**
   * The values must stay 0, 1, 2 in step order, since back press subtracts one and the indicator
   * takes the page as a dot number.
   */
  companion object {
    const val PAGE_LOGIN = 0
    const val PAGE_REGISTER = 1
    const val PAGE_REPEAT = 2
  }
}
