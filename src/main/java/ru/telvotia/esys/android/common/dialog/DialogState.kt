/*
 * Tracks a dialog through three states: Showing, Dismissing and Dismissed. Only Showing reports
 * visible. Showing and Dismissing both keep their DialogData, so the dialog and its source stay
 * readable while it is dismissing.
 */
package ru.telvotia.esys.android.common.dialog

sealed class DialogState {

    abstract fun isVisible(): Boolean

    /**
     * The base version throws, so calling this on Dismissed fails; Showing and Dismissing return
     * their dialog.
     */
    open fun extractDialog(): BaseDialog {
        throw IllegalArgumentException("There is no dialog")
    }

    /**
     * Only Showing overrides this, moving to Dismissing with the same data; every other state
     * returns itself.
     */
    open fun toDismiss(): DialogState {
        return this
    }

    open fun tryExtractDialog(): BaseDialog? {
        return null
    }

    open fun tryExtractSource(): Int? {
        return null
    }

    class Showing(private val dialogData: DialogData) : DialogState() {

        override fun toDismiss(): Dismissing {
            return Dismissing(dialogData)
        }

        override fun isVisible() = true

        override fun tryExtractDialog() = dialogData.dialog

        override fun extractDialog() = dialogData.dialog

        override fun tryExtractSource() = dialogData.source
    }

    class Dismissing(private val dialogData: DialogData) : DialogState() {
        override fun isVisible() = false

        override fun tryExtractDialog() = dialogData.dialog

        override fun extractDialog() = dialogData.dialog

        override fun tryExtractSource() = dialogData.source
    }

    data object Dismissed : DialogState() {

        override fun isVisible() = false
    }
}
