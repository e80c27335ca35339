/*
 * Models one bottom sheet's lifecycle as immutable states, and every state except Dismissed
 * carries the sheet. Callers move between states by calling tryDrag, toDismiss or stopDragging and
 * keeping the returned state. A call that does not apply to the current state returns that same
 * instance, so callers can invoke transitions unconditionally. The query methods tell callers
 * whether to accept drags, whether an animation is running and whether the sheet still counts as
 * visible.
 */
package ru.telvotia.esys.android.common.bottomSheet

sealed class BottomSheetState {
    data class Showing(private val bottomSheet: BaseBottomSheet) : BottomSheetState() {
        override fun tryDrag() = Dragging(bottomSheet)
        override fun toDismiss() = Dismissing(bottomSheet)
        override fun extractBottomSheet() = bottomSheet
        override fun tryExtractBottomSheet() = bottomSheet
        override fun isMoving() = true
    }

    data class Dragging(private val bottomSheet: BaseBottomSheet) : BottomSheetState() {
        /**
         * stopDragging(true) goes to Dismissing and false goes back to Showing. For example,
         * Dragging(sheet).stopDragging(false) yields Showing(sheet), whose isMoving is true.
         */
        override fun stopDragging(dismissed: Boolean) =
            if (dismissed) Dismissing(bottomSheet) else Showing(bottomSheet)
        override fun toDismiss() = Dismissing(bottomSheet)
        override fun extractBottomSheet() = bottomSheet
        override fun tryExtractBottomSheet() = bottomSheet
    }

    data class Hiding(val bottomSheet: BaseBottomSheet) : BottomSheetState() {
        override fun extractBottomSheet() = bottomSheet
        override fun tryExtractBottomSheet() = bottomSheet
        override fun isShowing() = false
        override fun isDraggable() = false
        override fun isMoving() = true
        override fun toDismiss() = Dismissing(bottomSheet)
    }

    data class Showed(private val bottomSheet: BaseBottomSheet) : BottomSheetState() {
        override fun tryDrag() = Dragging(bottomSheet)
        override fun toDismiss() = Dismissing(bottomSheet)
        override fun extractBottomSheet() = bottomSheet
        override fun tryExtractBottomSheet() = bottomSheet
    }

    data class Dismissing(val bottomSheet: BaseBottomSheet) : BottomSheetState() {
        override fun extractBottomSheet() = bottomSheet
        override fun tryExtractBottomSheet() = bottomSheet
        override fun isShowing() = false
        override fun isDraggable() = false
        override fun isMoving() = true
        override fun isDismissing() = true
    }

    data object Dismissed : BottomSheetState() {
        override fun isShowing() = false
        override fun isDraggable() = false
        override fun isDismissing() = true
    }

    /**
     * Only Dismissed keeps this default, so calling it there throws. When the state may be
     * Dismissed, use tryExtractBottomSheet instead, which returns null.
     */
    open fun extractBottomSheet(): BaseBottomSheet = throw IllegalArgumentException("There is no bottom sheet")
    open fun tryExtractBottomSheet(): BaseBottomSheet? = null

    open fun isMoving(): Boolean = false
    open fun isDraggable() = true
    open fun isDismissing() = false
    open fun isShowing() = true

    open fun tryDrag(): BottomSheetState = this
    open fun toDismiss(): BottomSheetState = this
    open fun stopDragging(dismissed: Boolean): BottomSheetState = this
}
