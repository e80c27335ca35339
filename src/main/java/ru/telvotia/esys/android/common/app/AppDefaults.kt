/*
 * Provides shared default objects: input masks, constant lambdas, a scroll connection, an empty
 * text value, a cursor brush and an animation transform. They are created once, on first access to
 * AppDefaults, and every caller receives the same instance. In the content transform, entry runs
 * expandVertically for 125 ms while fadeIn waits 125 ms and then runs 125 ms, so the content grows
 * first and then appears. Exit reverses this order: fadeOut runs for the first 125 ms and
 * shrinkVertically runs from 125 to 250 ms. All of these timings come from
 * AppConstants.HALF_ANIMATION_TIME, so changing that value rescales both phases together.
 */
package ru.telvotia.esys.android.common.app

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpOffset
import kotlin.time.DurationUnit
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.field.visualTransformation.interpolation.InterpolationVisualTransformation
import ru.telvotia.esys.android.common.field.visualTransformation.mask.MaskVisualTransformation

/** Default values. */
object AppDefaults {

    /** Canceled job. */
    val canceledJob: Job = Job().apply {
        // The job is cancelled at creation, so it is never active, and calling cancel() on it
        // again has no effect.
        cancel()
    }

    /**
     * These lambdas ignore all state and return a fixed result, and every user shares the same
     * lambda instance.
     */
    val falseCallback = { false }
    val trueCallback = { true }
    val visualTransformationNoneCallback = { VisualTransformation.None }

    /** Phone number visual transformation. */
    val phoneNumberVisualTransformation = MaskVisualTransformation(
        mask = "(XXX) XXX XX XX",
        maskHint = '0',
        fillIfEmpty = true,
        maskColor = AppColors.outline,
    )

    /** Date visual transformation. */
    val dateVisualTransformation = MaskVisualTransformation(
        mask = "XX.XX.XXXX",
    )

    /** Passport division code visual transformation. */
    val passportDivisionCodeVisualTransformation = MaskVisualTransformation(
        mask = "XXX-XXX",
    )

    /** Default password visual transformation. */
    val passwordVisualTransformation = PasswordVisualTransformation()

    /** Money sum visual transformation. */
    val moneySumVisualTransformation = InterpolationVisualTransformation(mask = "X,00")

    /** Nested scroll connection that consumes no scroll. */
    val nestedScrollConnection = object : NestedScrollConnection {
        // Both callbacks return Offset.Zero, so this node consumes no scroll before or after its
        // children. Attaching it leaves scrolling unchanged.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            Offset.Zero

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
    }

    /** Empty input text value. */
    val emptyTextFieldValue = TextFieldValue("")

    /** Default cursor brush. */
    val cursorBrush = derivedStateOf { SolidColor(AppColors.onSurface.invoke()) }

    /** Default animated content transform. */
    val animatedContentTransform = ContentTransform(
        fadeIn(
            tween(
                AppConstants.HALF_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                AppConstants.HALF_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
            ),
        ) + expandVertically(
            tween(AppConstants.HALF_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS)),
            Alignment.Top,
        ),
        fadeOut(
            tween(AppConstants.HALF_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS)),
        ) + shrinkVertically(
            tween(
                AppConstants.HALF_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                AppConstants.HALF_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
            ),
            Alignment.Top,
        ),
    )

    /** Empty call back. */
    val emptyCallBack = { }

    /**
     * The popup gets a zero x shift and a y shift of AppDimens.d28dp. In Compose, positive y
     * points downward, so the popup sits lower than its anchor.
     */
    val popupOffset = DpOffset(
        x = AppDimens.d0dp,
        y = AppDimens.d28dp,
    )
}
