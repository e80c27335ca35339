/*
 * Builds OptionDialog instances for error screens, with the ic_wifi_off drawable, a loading-error
 * title and close/try-again labels as defaults. The two shorter errorDialog overloads wrap their
 * callbacks in button delegates and pass them to the full overload, which returns an anonymous
 * OptionDialog with an outline tint. The classes below build the same kind of dialog with named
 * delegate classes. In errorDialogContent, one optional reset callback drives both the close
 * button and dismissal, so a null reset gives no close button and a dismissal that does nothing.
 */
package ru.telvotia.esys.android.common.dialog.common

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.utils.getString

/**
 * Close-only variant: the close button and dismissal both call onDismiss. The try-again string is
 * still passed as the secondary text, but its delegate is null.
 */
fun errorDialog(
    painterId: Int? = R.drawable.ic_wifi_off,
    title: String = getString(R.string.loading_error),
    text: String,
    onDismiss: () -> Unit,
    primaryButtonText: String = getString(R.string.close),
) : OptionDialog {
    return errorDialog(
        painterId = painterId,
        title = title,
        text = text,
        onDismiss = onDismiss,
        primaryButtonText = primaryButtonText,
        primaryButtonDelegate = object : RoundedButtonDelegate {
            // Enabled, not loading and clickable, so every tap reaches onDismiss.
            override val enabled: Boolean = true
            override val loading: Boolean = false
            override val clickable: Boolean = true
            override fun onClick() = onDismiss()
        },
        secondaryButtonText = getString(R.string.try_again),
        secondaryButtonDelegate = null
    )
}

/**
 * Adds a try-again button that calls onSecondaryButtonClick. Its delegate is a plain
 * ButtonDelegate, which has no loading flag, unlike the primary one.
 */
fun errorDialog(
    painterId: Int? = R.drawable.ic_wifi_off,
    title: String = getString(R.string.loading_error),
    text: String,
    onDismiss: () -> Unit,
    primaryButtonText: String = getString(R.string.close),
    secondaryButtonText: String = getString(R.string.try_again),
    onSecondaryButtonClick: () -> Unit
) : OptionDialog {
    return errorDialog(
        painterId = painterId,
        title = title,
        text = text,
        onDismiss = onDismiss,
        primaryButtonText = primaryButtonText,
        primaryButtonDelegate = object : RoundedButtonDelegate {
            override val enabled: Boolean = true
            override val loading: Boolean = false
            override val clickable: Boolean = true
            override fun onClick() = onDismiss()
        },

        secondaryButtonText = secondaryButtonText,
        secondaryButtonDelegate = object : ButtonDelegate {
            override val enabled: Boolean = true
            override val clickable: Boolean = true
            override fun onClick() = onSecondaryButtonClick()
        }
    )
}

/**
 * Full form: either delegate may be null, and the returned dialog captures the caller's onDismiss.
 * Default arguments are evaluated at each call, so getString runs every time a default is used.
 */
fun errorDialog(
    painterId: Int? = R.drawable.ic_wifi_off,
    title: String = getString(R.string.loading_error),
    text: String,
    onDismiss: () -> Unit,
    primaryButtonText: String = getString(R.string.close),
    primaryButtonDelegate: RoundedButtonDelegate?,
    secondaryButtonText: String = getString(R.string.try_again),
    secondaryButtonDelegate: ButtonDelegate?
) : OptionDialog {
    return object : OptionDialog() {
        override val title = title
        /**
         * A getter, so AppColors.outline is read on each access instead of once at construction.
         */
        override val tint get() = AppColors.outline
        override val text = text
        override val painterId = painterId
        override val primaryButtonDelegate = primaryButtonDelegate
        override val primaryButtonText = primaryButtonText
        override val secondaryButtonDelegate = secondaryButtonDelegate
        override val secondaryButtonText = secondaryButtonText
        /**
         * Here onDismiss resolves to the captured parameter lambda, because a function member
         * can't be used as a value without a reference.
         */
        override fun onDismiss() = onDismiss.invoke()
    }
}

/**
 * Error dialog whose close button and dismissal call onReset.
 */
fun ErrorDialog(text: String, onReset: () -> Unit): OptionDialog =
    errorDialog(text = text, onDismiss = onReset)

/**
 * Error dialog whose close button and dismissal call onReset and whose try-again button calls
 * onRetry.
 */
fun ErrorDialog(text: String, onReset: () -> Unit, onRetry: () -> Unit): OptionDialog =
    errorDialog(text = text, onDismiss = onReset, onSecondaryButtonClick = onRetry)

/**
 * The error dialog with its buttons given; dismissal calls onDismiss.
 */
class ErrorDialogContent(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate?,
    override val secondaryButtonText: String,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val onDismiss: () -> Unit
) : OptionDialog() {
    // The same computed outline tint as the anonymous dialog that errorDialog builds.
    override val tint get() = AppColors.outline
    // Invokes the constructor lambda stored in the private property with the same name.
    override fun onDismiss() = onDismiss.invoke()
}

/**
 * Close button of the error dialog: always enabled, calls onReset.
 */
class ErrorDialogResetAction(private val onReset: () -> Unit) : RoundedButtonDelegate {
    /**
     * Matches the primary delegate in errorDialog: never loading, so every tap reaches onReset.
     */
    override val enabled: Boolean = true
    override val loading: Boolean = false
    override val clickable: Boolean = true
    override fun onClick() = onReset()
}

/**
 * Try-again button of the error dialog: always enabled, calls onRetry.
 */
class ErrorDialogRetryAction(private val onRetry: () -> Unit) : ButtonDelegate {
    /**
     * A plain ButtonDelegate, so it fits the secondary slot, which takes no loading flag.
     */
    override val enabled: Boolean = true
    override val clickable: Boolean = true
    override fun onClick() = onRetry()
}

/**
 * Try-again button that calls onReset, or none without onReset.
 */
fun errorDialogRetry(onReset: (() -> Unit)?): ButtonDelegate? = onReset?.let { ErrorDialogRetryAction(it) }

/**
 * Error dialog whose close button and dismissal call onReset, when given.
 */
fun errorDialogContent(
    icon: Int?,
    title: String,
    message: String,
    closeText: String,
    onRetry: ButtonDelegate?,
    retryText: String,
    onReset: (() -> Unit)?
): OptionDialog = ErrorDialogContent(
    icon,
    title,
    message,
    closeText,
    onReset?.let { ErrorDialogResetAction(it) },
    retryText,
    onRetry,
    { onReset?.invoke() }
)
