/*
 * Compose corner shapes built from AppDimens sizes, so changing a dp entry there reshapes every
 * corner that uses it. Most are uniform rounded rectangles. The rest round only some corners, or
 * round by percent.
 */
package ru.telvotia.esys.android.common.app

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

object AppShapes {

    val rounded0dp = RoundedCornerShape(AppDimens.d0dp)
    val rounded6dp = RoundedCornerShape(AppDimens.d6dp)
    val rounded8dp = RoundedCornerShape(AppDimens.d8dp)
    val rounded12dp = RoundedCornerShape(AppDimens.d12dp)
    val rounded13dp = RoundedCornerShape(AppDimens.d13dp)
    val rounded14dp = RoundedCornerShape(AppDimens.d14dp)
    val rounded16dp = RoundedCornerShape(AppDimens.d16dp)
    val rounded24dp = RoundedCornerShape(AppDimens.d24dp)
    val rounded28dp = RoundedCornerShape(AppDimens.d28dp)
    /**
     * Rounds only the two top corners by 28dp and leaves the bottom square; rounded28dpBottom
     * below is its mirror.
     */
    val rounded28dpTop = RoundedCornerShape(
        topStart = AppDimens.d28dp,
        topEnd = AppDimens.d28dp,
        bottomStart = AppDimens.d0dp,
        bottomEnd = AppDimens.d0dp,
    )
    val rounded28dpBottom = RoundedCornerShape(
        topStart = AppDimens.d0dp,
        topEnd = AppDimens.d0dp,
        bottomStart = AppDimens.d28dp,
        bottomEnd = AppDimens.d28dp,
    )
    /**
     * The Int overload of CornerSize is a percentage, so each corner takes 50% of the shorter
     * side, giving a pill or circle.
     */
    val rounded50percent = RoundedCornerShape(CornerSize(50))

    /**
     * All corners are 12dp except bottomStart. That is bottom-left in left-to-right layouts and
     * flips side in right-to-left ones.
     */
    val roundedToLeft = RoundedCornerShape(
        topStart = AppDimens.d12dp,
        topEnd = AppDimens.d12dp,
        bottomStart = AppDimens.d0dp,
        bottomEnd = AppDimens.d12dp,
    )
    /**
     * Mirror of roundedToLeft: here bottomEnd is the square corner.
     */
    val roundedToRight = RoundedCornerShape(
        topStart = AppDimens.d12dp,
        topEnd = AppDimens.d12dp,
        bottomStart = AppDimens.d12dp,
        bottomEnd = AppDimens.d0dp,
    )
}
