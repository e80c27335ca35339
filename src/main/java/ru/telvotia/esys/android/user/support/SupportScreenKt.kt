/*
 * Draws the support screen: a top bar over a vertically scrolling column with three buttons for
 * chat, feedback mail and a call option that opens a phone-number bottom sheet. The outer Box
 * stores the height its parent allows in a remembered int state while it is measured. The inner
 * Column reads that value as its minimum height, so it fills at least the visible area and still
 * scrolls when it is taller. One remembered bottom sheet id goes both to BindBottomSheetEffect and
 * to the sheet that the call button creates.
 */
@file:JvmName("SupportScreenKt")

package ru.telvotia.esys.android.user.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.core.bottomSheet.PhoneNumberBottomSheet
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

@Composable
internal fun ScreenContent() {
    val controller = LocalNavController.current
    // The same remembered id is passed to BindBottomSheetEffect and to PhoneNumberBottomSheet, so
    // both refer to one sheet.
    val bottomSheetId = rememberId()
    val bottomSheetManager = LocalBottomSheetManager.current
    BindBottomSheetEffect(bottomSheetId)

    Column(
        modifier = Modifier.statefulBackground(AppColors.surface2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CommonTopAppBar(stringResource(R.string.support), null)
        // Shared by the Box and the inner Column; the weight applies in the outer Column and gives
        // the Box the height left below the top bar.
        val contentModifier = AppModifiers.maxWidth.weight(1f)
        val scrollState = rememberScrollState()
        val contentPaddingValues = AppDimens.contentPaddingValues
        // Height of the visible area, used as the minimum height of the scrolled content
        val minHeight = remember { mutableIntStateOf(0) }
        Box(
            modifier = contentModifier
                .fillMaxSize()
                .wrapContentWidth()
                .layout { measurable, constraints ->
                    minHeight.intValue = constraints.maxHeight
                    // Measures and places with the incoming constraints unchanged, so this step
                    // only records the height and does not alter the layout.
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .verticalScroll(scrollState)
        ) {
            Column(
                modifier = contentModifier
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints.copy(minHeight = minHeight.intValue))
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
                    .padding(contentPaddingValues),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                ButtonWithIcon(R.drawable.ic_contact_support,
                    stringResource(R.string.chat_with_support),
                    remember(controller) {
                        object : ClickableDelegate {
                            override val clickable: Boolean
                                get() = true

                            override fun onClick() {
                                // Only stores chat deeplink data through DeeplinkUtils; no
                                // navigation call is made here.
                                DeeplinkUtils.setChatDeeplinkData()
                            }
                        }
                    })
                // Dividers ignore the content's horizontal padding and start 68dp in, separating
                // the three buttons.
                HorizontalDivider(modifier = AppModifiers.ignoreHorizontalPadding.then(AppModifiers.paddingStart68dp))
                ButtonWithIcon(R.drawable.ic_mail,
                    stringResource(R.string.write_to_devs),
                    remember(controller) {
                        object : ClickableDelegate {
                            override val clickable: Boolean
                                get() = true

                            override fun onClick() {
                                // Feedback counterpart of the chat button, handing off through
                                // DeeplinkUtils.
                                DeeplinkUtils.setFeedbackDeeplinkData()
                            }
                        }
                    })
                HorizontalDivider(modifier = AppModifiers.ignoreHorizontalPadding.then(AppModifiers.paddingStart68dp))
                ButtonWithIcon(R.drawable.ic_call,
                    stringResource(R.string.call_orion),
                    remember(controller) {
                        object : ClickableDelegate {
                            override val clickable: Boolean
                                get() = true

                            override fun onClick() {
                                // Each click creates a new sheet; the remember key is only
                                // controller, so the manager and id used here are the ones
                                // captured when the delegate was built.
                                bottomSheetManager.createBottomSheet(PhoneNumberBottomSheet(bottomSheetId))
                            }
                        }
                    })
            }
        }
    }
}
