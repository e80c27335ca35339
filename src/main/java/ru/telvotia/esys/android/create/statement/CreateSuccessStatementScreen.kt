/*
 * Success screen, built on BaseScreen, that reports a created statement: an image, a fixed heading
 * and the result text passed in, with a back button at the top and a return button at the bottom.
 * Both buttons take delegates created once through remember that report themselves as always
 * clickable. Back pops the navigation stack and then calls DeeplinkUtils, while return only calls
 * DeeplinkUtils.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import ru.telvotia.esys.android.common.R as CommonR
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.BackPressRoundedButton
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

/**
 * The id overrides the BaseScreen member, and result is shown verbatim under the heading.
 */
class CreateSuccessStatementScreen(
    override val id: Int,
    private val result: String,

    ) : BaseScreen() {

    @Composable
    override fun Content() {
        // Read once at the top of Content so the remembered click delegates below can capture
        // these values.
        val navController = LocalNavController.current
        val context = LocalContext.current
        Column(
            modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BackPressRoundedButton(
                remember(Unit) {
                    // The Unit key never changes, so this delegate is built on the first
                    // composition and reused on every recomposition, keeping the navController
                    // captured at that point.
                    object : ClickableDelegate {
                        override val clickable: Boolean
                            get() = true

                        /**
                         * The order is navigateUp first, then the statements-list deeplink call.
                         */
                        override fun onClick() {
                            navController.navigateUp()
                            DeeplinkUtils.setStatementsListDeeplinkData()
                        }
                    }
                },
                AppModifiers.paddingAll16dp,
            )
            Image(
                painter = painterResource(R.drawable.request_send),
                contentDescription = null,
                modifier = AppModifiers.maxWidth
                    .padding(
                        horizontal = AppDimens.d36dp,
                        vertical = AppDimens.d16dp,
                    )
            )
            // The heading is the same for every result and comes from the common string resources.
            BasicText(
                text = getString(CommonR.string.statement_created),
                modifier = AppModifiers.maxWidth,
                style = AppTypography.bold20Center,
                color = AppColors.onSurface,
            )
            BasicText(
                text = result,
                modifier = AppModifiers.maxWidth
                    .padding(top = AppDimens.d8dp),
                style = AppTypography.regular16Center,
                color = AppColors.outline,
            )
            // Taking weight(1f) makes the spacer absorb the Column's leftover height, which pushes
            // the return button to the bottom edge.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            RoundedButton(
                text = getString(CommonR.string.return_to_main),
                delegate = remember(Unit) {
                    // All three flags are constant, so the button is always enabled and never
                    // shows loading.
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean
                            get() = true

                        override val enabled: Boolean
                            get() = true

                        override val loading: Boolean
                            get() = false

                        /**
                         * Pressing return only makes this DeeplinkUtils call; no navController
                         * call is made here.
                         */
                        override fun onClick() {
                            DeeplinkUtils.setHomeDeeplinkData()
                        }

                    }
                },
                modifier = AppModifiers.maxWidth
                    .then(AppModifiers.paddingAll16dp)
            )
        }
    }

    /**
     * The getter returns the same constant on every read.
     */
    override val logTag: String
        get() = "CREATE_SUCCESS_STATEMENT_SCREEN"
}
