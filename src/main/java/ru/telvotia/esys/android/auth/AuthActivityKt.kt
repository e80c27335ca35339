/*
 * Builds the Compose content of the authentication activity. It picks the first screen from
 * whether a pin code exists and requests the notification permission on Android 13 and later. It
 * then keeps following the observed auth state, letting ActivityContentCollector drive the
 * navigation controller created here, while NavHost draws whatever screen that controller
 * currently holds.
 */
package ru.telvotia.esys.android.auth

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.auth.di.AuthDependencies
import ru.telvotia.esys.android.auth.phoneNumber.AuthPhoneNumberScreen
import ru.telvotia.esys.android.auth.pinCode.logIn.AuthPinCodeLogInScreen
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.navigation.NavHost
import ru.telvotia.esys.android.core.navigation.rememberNavController
import ru.telvotia.esys.android.core.utils.SystemUtils

/**
 * Resolved once, when this file's top-level properties are initialised, and shared by every
 * composition.
 */
private val checkPinCodeExistUseCase = AuthDependencies.checkPinCodeExistUseCase

@Composable
internal fun ActivityContent() {

    // Used below to request POST_NOTIFICATIONS. A refusal is only reported to the remote logger,
    // and this code never asks again.
    val locationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted.not()) Deps.remoteLogger.captureMessage("User refused to get push notifications")
    }

    val context = LocalContext.current

    val eventSender = Deps.eventSender
    // The start screen is fixed when the controller is created: pin-code login if
    // checkPinCodeExistUseCase returns true, otherwise phone-number entry.
    val navController = rememberNavController(eventSender = eventSender) {
        if (checkPinCodeExistUseCase()) AuthPinCodeLogInScreen(it)
        else AuthPhoneNumberScreen(it)
    }

    // The runtime notification permission exists only from API 33 (TIRAMISU), so older versions
    // skip the request entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        LaunchedEffect(locationLauncher) {
            val hasPermission = SystemUtils.checkPermission(Deps.app, Manifest.permission.POST_NOTIFICATIONS)
            if (hasPermission.not()) locationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Keyed on Unit, so collection starts once and lasts until this content leaves composition,
    // which cancels it.
    LaunchedEffect(Unit) {
        AuthDependencies.observeAuthStateUseCase.flow.collect(
            ActivityContentCollector(
                context = context,
                navController = navController
            )
        )
    }

    NavHost(navController = navController)
}
