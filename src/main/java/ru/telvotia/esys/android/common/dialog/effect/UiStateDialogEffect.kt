/*
 * Maps a UiState supplier onto dialog effects: a LoadingDialog is driven by isLoading() through
 * BooleanDialogEffect, and an error dialog is driven by tryExtractMessage through
 * NullableDialogEffect. The overloads differ in how the loading dialog is built (Lottie asset
 * producer or plain text) and which buttons the ErrorDialog gets (reset only, or reset and retry).
 * Each one funnels into the generic overload at the bottom, forwarding the caller's keys
 * unchanged, and getValue is called separately inside each effect's lambda.
 */
package ru.telvotia.esys.android.common.dialog.effect

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimationAssetProducer
import ru.telvotia.esys.android.common.dialog.common.ErrorDialog
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * Variant with an animated loading dialog and an error dialog offering both reset and retry.
 */
@Suppress("NOTHING_TO_INLINE", "LongParameterList")
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    loadingAnimationAssetProducer: LottieAnimationAssetProducer,
    noinline onReset: () -> Unit,
    noinline onRetry: () -> Unit,
    withData: Boolean? = null,
) {
    // Loading dialog is keyed by the asset producer as well
    BooleanDialogEffect(
        *keys,
        loadingAnimationAssetProducer,
        getValue = { getValue().isLoading() },
        factory = { LoadingDialog(loadingAnimationAssetProducer = loadingAnimationAssetProducer) },
    )
    // Resolves to the reset-and-retry overload below, which builds the ErrorDialog with both
    // callbacks.
    UiStateDialogEffect(
        *keys,
        getValue = getValue,
        onReset = onReset,
        onRetry = onRetry,
        withData = withData,
    )
}

/**
 * Same as the animated variant above, but the error dialog gets only a reset action.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    loadingAnimationAssetProducer: LottieAnimationAssetProducer,
    noinline onReset: () -> Unit,
    withData: Boolean? = null,
) {
    // Loading dialog is keyed by the asset producer as well
    BooleanDialogEffect(
        *keys,
        loadingAnimationAssetProducer,
        getValue = { getValue().isLoading() },
        factory = { LoadingDialog(loadingAnimationAssetProducer = loadingAnimationAssetProducer) },
    )
    // Without onRetry, this resolves to the reset-only overload.
    UiStateDialogEffect(
        *keys,
        getValue = getValue,
        onReset = onReset,
        withData = withData,
    )
}

/**
 * Variant whose loading dialog shows text instead of an animation, with reset and retry on errors.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    loadingText: String,
    noinline onReset: () -> Unit,
    noinline onRetry: () -> Unit,
    withData: Boolean? = null,
) {
    // Only the caller's keys are passed here; loadingText is not added to them, unlike the asset
    // producer in the animated variants.
    BooleanDialogEffect(
        *keys,
        getValue = { getValue().isLoading() },
        factory = { LoadingDialog(text = loadingText) },
    )
    UiStateDialogEffect(
        *keys,
        getValue = getValue,
        onReset = onReset,
        onRetry = onRetry,
        withData = withData,
    )
}

/**
 * Text loading dialog with a reset-only error dialog.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    loadingText: String,
    noinline onReset: () -> Unit,
    withData: Boolean? = null,
) {
    BooleanDialogEffect(
        *keys,
        getValue = { getValue().isLoading() },
        factory = { LoadingDialog(text = loadingText) },
    )
    UiStateDialogEffect(
        *keys,
        getValue = getValue,
        onReset = onReset,
        withData = withData,
    )
}

/**
 * Error-only variant with no loading dialog; the error text goes into an ErrorDialog with just
 * onReset.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    noinline onReset: () -> Unit,
    withData: Boolean? = null,
) {
    UiStateDialogEffect(
        *keys,
        getValue = getValue,
        getErrorDialog = { errorText ->
            ErrorDialog(text = errorText, onReset = onReset)
        },
        withData = withData,
    )
}

/**
 * Error-only variant whose ErrorDialog receives both onReset and onRetry.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    noinline onReset: () -> Unit,
    noinline onRetry: () -> Unit,
    withData: Boolean? = null,
) {
    UiStateDialogEffect(
        *keys,
        getValue = getValue,
        getErrorDialog = { errorText ->
            ErrorDialog(text = errorText, onReset = onReset, onRetry = onRetry)
        },
        withData = withData,
    )
}

/**
 * getErrorDialog must be crossinline because it is invoked inside the factory lambda rather than
 * directly in this body. withData is passed straight to tryExtractMessage, and its null default is
 * forwarded as is.
 */
@Composable
public inline fun UiStateDialogEffect(
    vararg keys: Any?,
    noinline getValue: () -> UiState<*>,
    crossinline getErrorDialog: (errorId: String) -> OptionDialog,
    withData: Boolean? = null,
) {
    // Shows the error dialog while the state holds an error, dismisses it otherwise
    NullableDialogEffect(
        *keys,
        getValue = { getValue().tryExtractMessage(withData) },
        factory = { errorText -> getErrorDialog(errorText) },
    )
}
