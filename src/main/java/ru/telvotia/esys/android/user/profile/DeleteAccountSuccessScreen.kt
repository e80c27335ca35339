/*
 * Shows the screen confirming that an account deletion request was sent. It has a top bar, a
 * scrollable middle area with an illustration and two texts, and a button fixed at the bottom. The
 * middle area takes the height left between the top bar and the button. It passes that height to
 * its content as a minimum, so short content still fills the area and long content scrolls.
 * Pressing the button only records home deeplink data through DeeplinkUtils.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

class DeleteAccountSuccessScreen(override val id: Int) : BaseScreen() {

    override val logTag: String = "DELETE_ACCOUNT_SUCCESS_SCREEN"

    @Composable
    override fun Content() {
        Column(
            Modifier
                .statefulBackground(AppColors.surface2)
        ) {
            Box(AppModifiers.paddingStart16dp) {
                BackAuthTopBar()
            }
            // Weight 1f gives the scrolling box all the height the Column has left after the top
            // bar and the bottom button box, which keeps the button at the bottom edge.
            val weightModifier = Modifier.weight(1f)
            val scrollState = rememberScrollState()
            val contentPaddingValues = AppDimens.contentPaddingValues
            // Starts at 0 and is overwritten on each measure of the outer box before its children
            // are measured, so the inner column reads the current available height in the same
            // pass.
            var minHeight by remember { mutableIntStateOf(0) }
            // The scroll container remembers the height available to it, so the content
            // fills at least that height and scrolls only when it is taller.
            Box(
                weightModifier
                    .fillMaxWidth()
                    .imePadding()
                    .layout { measurable, constraints ->
                        minHeight = constraints.maxHeight
                        // Measured with the unchanged, bounded constraints from the weight; only
                        // the verticalScroll further down the chain lifts the height bound for the
                        // inner column.
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
                    .verticalScroll(scrollState, enabled = true)
            ) {
                // For example, with 600 px available and 400 px of content, the column is forced
                // to 600 px and nothing scrolls; with 800 px of content it stays 800 px and
                // scrolls by 200 px.
                Column(
                    weightModifier
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(
                                constraints.copy(minHeight = minHeight)
                            )
                            // Because padding comes after this layout in the chain, the minimum
                            // height covers padding plus content, not content alone.
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                        .padding(contentPaddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Chooses the dark or light variant of the illustration for the current theme.
                    val isDark = ResourcesState.isDarkTheme()
                    // Decorative image with no content description, its height capped at 288 dp
                    // and scaled to fill that height.
                    Image(
                        painter = painterResource(
                            if (isDark) R.drawable.ic_delete_account_request_sent_dark
                            else R.drawable.ic_delete_account_request_sent
                        ),
                        null,
                        AppModifiers
                            .paddingTop16dp
                            .heightIn(max = 288.dp),
                        contentScale = ContentScale.FillHeight
                    )
                    // Headline, followed by the explanatory text; both span the full width and are
                    // centered by their text styles.
                    BasicText(
                        stringResource(R.string.request_was_sent),
                        AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
                        style = AppTypography.bold20Center,
                        color = AppColors.onSurface
                    )
                    BasicText(
                        stringResource(R.string.operator_will_delete_account),
                        AppModifiers
                            .maxWidth
                            .then(AppModifiers.paddingTop8dp),
                        style = AppTypography.regular16Center,
                        color = AppColors.outline
                    )
                }
            }
            // Lies outside the scroll box, so the button stays visible however long the content
            // is.
            Box(
                AppModifiers.maxWidth.surface(
                    delegate = rememberSurfaceDelegate()
                )
            ) {
                // Remembered once per composition; every flag is constant, so the button is always
                // clickable and enabled and never shows loading.
                val delegate = remember {
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean
                            get() = true
                        override val enabled: Boolean
                            get() = true
                        override val loading: Boolean
                            get() = false

                        override fun onClick() {
                            // Only sets home deeplink data; this screen does not itself close or
                            // navigate in response.
                            DeeplinkUtils.setHomeDeeplinkData()
                        }
                    }
                }
                RoundedButton(
                    stringResource(R.string.return_to_main),
                    delegate,
                    AppModifiers.contentPadding
                )
            }
        }
    }
}
