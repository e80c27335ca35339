/*
 * Two composables draw a Lottie asset named by a LottieAnimationAssetProducer. One plays the whole
 * composition once or forever, depending on a flag. The other plays clip ranges picked through a
 * LottieFrameAnimatableDelegate. Both pass progress to the library view as a lambda.
 */
package ru.telvotia.esys.android.common.animation.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation as LottieAnimationView
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieConstants
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow

@Composable
fun LottieAnimation(
    assetProducer: LottieAnimationAssetProducer,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false
) {

    // The asset path is read on each recomposition, so a theme-dependent producer gives a new spec
    // when its path differs.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset(assetProducer.asset))
    // Plays once, or loops forever when isPlaying is set
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = if (isPlaying) LottieConstants.IterateForever else 1
    )
    LottieAnimationView(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

@Composable
fun LottieAnimation(
    assetProducer: LottieAnimationAssetProducer,
    modifier: Modifier = Modifier,
    frameAnimatableDelegate: LottieFrameAnimatableDelegate
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetProducer.asset))
    val animatable = rememberLottieAnimatable()

    LaunchedEffect(
        key1 = composition,
        key2 = frameAnimatableDelegate
    ) {
        // Equal Frame values are dropped, and collectLatest cancels the running animate when a new
        // frame arrives; OnIterationFinish lets the current loop finish first. Example: start 10,
        // end 30, repeat true loops frames 10 to 30 until the selection changes, while a null
        // frame plays everything once.
        snapshotFlow { frameAnimatableDelegate.frame }.distinctUntilChanged().collectLatest { frame ->
            animatable.animate(
                composition = composition,
                iterations = if (frame?.repeat == true) LottieConstants.IterateForever else 1,
                clipSpec = LottieClipSpec.Frame(min = frame?.start, max = frame?.end),
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )
        }
    }
    LottieAnimationView(
        composition = composition,
        progress = { animatable.progress },
        modifier = modifier
    )
}
