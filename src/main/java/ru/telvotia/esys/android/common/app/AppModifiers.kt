/*
 * Prebuilt Compose Modifier values (sizes, clips, paddings, heights, widths, dividers and surface
 * containers) that screens reuse instead of rebuilding the same chains. Most are plain chains of
 * library modifiers over AppDimens, AppShapes and AppColors values, built once when the object is
 * first touched. The two built with Modifier.composed, fieldHeight and shimmer, run their bodies
 * separately at each place they are used, so they can read composition locals and manage effects.
 * Callers extend these values with further calls or then; Compose applies modifiers from outer to
 * inner, so the order inside each chain decides what is padded, clipped or painted.
 */
package ru.telvotia.esys.android.common.app

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.ignoreHorizontalParentPadding
import ru.telvotia.esys.android.common.shimmer.LocalShimmerProvider
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.toDp

/**
 * Every val is created once and the same instance is handed to every caller; chaining onto one
 * returns a new Modifier and leaves the shared one as it was.
 */
object AppModifiers {
    val maxSize = Modifier.fillMaxSize()

    val size4dp = Modifier.size(AppDimens.d4dp)
    val size6dp = Modifier.size(AppDimens.d6dp)
    val size16dp = Modifier.size(AppDimens.d16dp)
    val size20dp = Modifier.size(AppDimens.d20dp)
    val size24dp = Modifier.size(AppDimens.d24dp)
    val size28dp = Modifier.size(AppDimens.d28dp)
    val size32dp = Modifier.size(AppDimens.d32dp)
    val size36dp = Modifier.size(AppDimens.d36dp)
    val size40dp = Modifier.size(AppDimens.d40dp)
    val size44dp = Modifier.size(AppDimens.d44dp)
    val size48dp = Modifier.size(AppDimens.d48dp)
    val size56dp = Modifier.size(AppDimens.d56dp)
    val size64dp = Modifier.size(AppDimens.d64dp)

    val clipRounded50percent = Modifier.clip(AppShapes.rounded50percent)
    val clipRounded12dp = Modifier.clip(AppShapes.rounded12dp)
    val clipRounded6dp = Modifier.clip(AppShapes.rounded6dp)
    val clipRounded8dp = Modifier.clip(AppShapes.rounded8dp)
    val clipCircle = Modifier.clip(CircleShape)

    val animateContentSize = Modifier.animateContentSize()
    /**
     * Takes the same AppDimens.horizontalContentPadding that horizontalContentPadding applies, so
     * the two stay matched if that dimension changes.
     */
    val ignoreHorizontalPadding = Modifier.ignoreHorizontalParentPadding(AppDimens.horizontalContentPadding)
    val contentPadding = Modifier.padding(AppDimens.contentPaddingValues)
    val horizontalContentPadding = Modifier.padding(horizontal = AppDimens.horizontalContentPadding)
    val verticalContentPadding = Modifier.padding(vertical = AppDimens.verticalContentPadding)
    val buttonPadding = Modifier.padding(horizontal = AppDimens.d16dp, vertical = AppDimens.d12dp)
    val fieldPadding = Modifier.padding(horizontal = AppDimens.d12dp, vertical = AppDimens.d8dp)
    val paddingAll4dp = Modifier.padding(AppDimens.d4dp)
    val paddingAll6dp = Modifier.padding(AppDimens.d6dp)
    val paddingAll8dp = Modifier.padding(AppDimens.d8dp)
    val paddingAll12dp = Modifier.padding(AppDimens.d12dp)
    val paddingAll16dp = Modifier.padding(AppDimens.d16dp)
    /**
     * Bottom is omitted and defaults to zero, so following content sits directly under the block.
     */
    val paddingWithoutBottom16dp = Modifier.padding(
        start = AppDimens.d16dp,
        top = AppDimens.d16dp,
        end = AppDimens.d16dp
    )
    val paddingTop2dp = Modifier.padding(
        top = AppDimens.d2dp,
    )
    val paddingTop4dp = Modifier.padding(
        top = AppDimens.d4dp,
    )
    val paddingTop8dp = Modifier.padding(
        top = AppDimens.d8dp,
    )
    val paddingTop10dp = Modifier.padding(
        top = AppDimens.d10dp,
    )
    val paddingTop12dp = Modifier.padding(
        top = AppDimens.d12dp,
    )
    val paddingTop16dp = Modifier.padding(
        top = AppDimens.d16dp,
    )
    val paddingTop20dp = Modifier.padding(
        top = AppDimens.d20dp,
    )
    val paddingTop24dp = Modifier.padding(
        top = AppDimens.d24dp,
    )
    val paddingTop32dp = Modifier.padding(
        top = AppDimens.d32dp,
    )
    val paddingVertical8dp = Modifier.padding(
        vertical = AppDimens.d8dp,
    )
    val paddingVertical12dp = Modifier.padding(
        vertical = AppDimens.d12dp,
    )
    val paddingVertical16dp = Modifier.padding(
        vertical = AppDimens.d16dp,
    )
    val paddingVertical32dp = Modifier.padding(
        vertical = AppDimens.d32dp,
    )
    val paddingHorizontal16dp = Modifier.padding(
        horizontal = AppDimens.d16dp,
    )
    val paddingHorizontal4dp = Modifier.padding(
        horizontal = AppDimens.d4dp,
    )
    val paddingStart4dp = Modifier.padding(
        start = AppDimens.d4dp,
    )
    val paddingStart6dp = Modifier.padding(
        start = AppDimens.d6dp,
    )
    val paddingStart8dp = Modifier.padding(
        start = AppDimens.d8dp,
    )
    val paddingStart12dp = Modifier.padding(
        start = AppDimens.d12dp,
    )
    val paddingStart16dp = Modifier.padding(
        start = AppDimens.d16dp,
    )
    val paddingStart32dp = Modifier.padding(
        start = AppDimens.d32dp,
    )
    val paddingStart48dp = Modifier.padding(
        start = AppDimens.d48dp,
    )
    val paddingStart68dp = Modifier.padding(
        start = AppDimens.d68dp,
    )
    val paddingButtonContent = Modifier.padding(horizontal = AppDimens.d8dp, vertical = AppDimens.d12dp)

    // Minimum field height follows the 16sp text size, so it scales with the font settings
    val fieldHeight = Modifier.composed {
        // heightIn sets only a lower bound, so taller content still grows the field; if the
        // conversion gives 16dp, the minimum is 16 × 2.4 = 38.4dp.
        heightIn(min = AppDimens.d16sp.toDp() * 2.4f)
    }
    val topBarHeight = Modifier.height(AppDimens.topBarHeight)
    val bottomNavBarHeight = Modifier.height(AppDimens.bottomNavBarHeight)
    val height4dp = Modifier.height(AppDimens.d4dp)
    val height8dp = Modifier.height(AppDimens.d8dp)
    val height12dp = Modifier.height(AppDimens.d12dp)
    val height16dp = Modifier.height(AppDimens.d16dp)
    val height24dp = Modifier.height(AppDimens.d24dp)
    val height32dp = Modifier.height(AppDimens.d32dp)
    val height48dp = Modifier.height(AppDimens.d48dp)
    val height128dp = Modifier.height(AppDimens.d128dp)
    val maxWidth = Modifier.fillMaxWidth()
    val width4dp = Modifier.width(AppDimens.d4dp)
    val width8dp = Modifier.width(AppDimens.d8dp)
    val width12dp = Modifier.width(AppDimens.d12dp)
    val width32dp = Modifier.width(AppDimens.d32dp)
    /**
     * Reuses maxWidth, so the divider spans the parent's full width at a fixed 1dp thickness.
     */
    val horizontalDivider = maxWidth.height(AppDimens.d1dp)
    val verticalDivider = Modifier.fillMaxHeight().width(AppDimens.d1dp)
    /**
     * The first contentPadding leaves a margin outside the surface, heightIn caps the remaining
     * box at 512dp, the rounded 24dp background is painted in that box, and the second
     * contentPadding insets the content from the background's edge; the total height can therefore
     * be 512dp plus the outer vertical padding.
     */
    val dialogContainer = maxWidth.then(contentPadding)
        .heightIn(max = 512.dp)
        .statefulBackground(AppColors.surface, AppShapes.rounded24dp)
        .then(contentPadding)

    // Keeps the shared shimmer running while attached and applies its current value as alpha
    val shimmer = Modifier.composed {
        val shimmerProvider = LocalShimmerProvider.current
        // Keyed on Unit, so runShimmer is called once when this use site enters composition and
        // stopShimmer once when it leaves, keeping each start paired with a stop.
        DisposableEffect(Unit) {
            shimmerProvider.runShimmer()
            onDispose { shimmerProvider.stopShimmer() }
        }
        // The value is read inside the layer block rather than in the composed body, so a changing
        // value updates the layer's alpha; if it is Compose state, this does not recompose the
        // content.
        graphicsLayer {
            alpha = shimmerProvider.shimmer.value
        }
    }

    /**
     * Clipping comes before the background, so the surface colour is painted within the 28dp
     * rounded corners and anything drawn later is cut to that shape too.
     */
    val containerModifierWithoutPadding = maxWidth
        .clip(AppShapes.rounded28dp)
        .statefulBackground(AppColors.surface)
    /**
     * Padding is added after the background, so the surface keeps its full size while the content
     * is inset 16dp on every side.
     */
    val containerModifier = containerModifierWithoutPadding
        .then(paddingAll16dp)
}
