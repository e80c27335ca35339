/*
 * Wraps ContentWithPadding in a composable lambda with a fixed key. It passes that lambda to k_2.b
 * together with a value that provides tokens as PlatformLocals.localViewConfig.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import composables.ComposableLambdas
import kotlin.jvm.internal.k_2
import platform.PlatformLocals
import platform.ViewConfig
import app.errorcontext.Modifier

class ContentWrapper (
    private val tokens: ViewConfig,
    private val color: Long,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val content: HandlePositionProvider,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the same skip rule as ContentWithPadding: the low two bits of changed equal 2 and
        // the composer is skipping. Otherwise the wrapper is rebuilt from the current fields.
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            k_2.b(
                PlatformLocals.localViewConfig.provides(tokens),
                ComposableLambdas.composableLambda(
                    -1426434671,
                    ContentWithPadding(color, enabled, modifier, content),
                    composer
                ),
                composer,
                56
            )
        }
    }
}
