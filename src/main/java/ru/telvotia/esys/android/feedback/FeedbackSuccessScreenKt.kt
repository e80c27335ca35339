/*
 * Draws the confirmation shown after feedback is sent: a top bar, an image, two centred lines of
 * text, and a bottom button that calls DeeplinkUtils.setHomeDeeplinkData when tapped. The content
 * column takes the leftover height, so the button's surface box sits below it at the bottom. No
 * state is read here, and all text and the image come from the common resources.
 */
@file:JvmName("FeedbackSuccessScreenKt")

package ru.telvotia.esys.android.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

@Composable
internal fun SuccessScreenContent() {

    val modifiers = AppModifiers
    val colors = AppColors
    val typography = AppTypography

    Column(
            modifier = Modifier.statefulBackground(color = colors.surface2)

    ) {
        BackAuthTopBar()
        // weight(1f) makes this column fill the space between the top bar and the button box,
        // which pushes the button to the bottom edge.
        AdaptiveColumn(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
        ) {
            // The image is decorative, so its description is null. FillHeight scales it to the
            // available height, which heightIn caps at 288dp.
            Image(
                    painter = painterResource(id = R.drawable.img_sent_successfully),
                    contentDescription = null,
                    modifier = modifiers.paddingTop16dp.heightIn(max = 288.dp),
                    contentScale = ContentScale.FillHeight
            )
            BasicText(
                    text = stringResource(id = R.string.message_was_sent),
                    modifier = modifiers.maxWidth.then(modifiers.paddingTop16dp),
                    style = typography.bold20Center,
                    color = colors.onSurface
            )
            BasicText(
                    text = stringResource(id = R.string.thanks_for_request_desc),
                    modifier = modifiers.maxWidth.then(modifiers.paddingTop8dp),
                    style = typography.regular16Center,
                    color = colors.outline
            )
        }

        Box(modifier = modifiers.maxWidth.surface(delegate = rememberSurfaceDelegate())) {
            RoundedButton(
                    text = stringResource(id = R.string.return_to_main),
                    delegate = remember(*arrayOf<Any?>(null)) {
                        // The fixed flags keep the button clickable and enabled, with no loading
                        // indicator, so onClick is its only behaviour.
                        object : RoundedButtonDelegate {
                            override val clickable: Boolean
                                get() = true

                            override val enabled: Boolean
                                get() = true

                            override val loading: Boolean
                                get() = false

                            override fun onClick() = DeeplinkUtils.setHomeDeeplinkData()
                        }
                    },
                    modifier = modifiers.contentPadding
            )
        }
    }
}
