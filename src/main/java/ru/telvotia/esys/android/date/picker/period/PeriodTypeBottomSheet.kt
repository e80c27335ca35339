/*
 * Shows a bottom sheet where the user picks one preset statistics period and confirms it. The
 * highlighted choice starts as the preset that matches the period passed in, and it lives in
 * saveable state while the user taps rows. Only on confirm is it sent as a PeriodType to the
 * receiver registered under resultId, after which the sheet dismisses itself by its own id.
 */
package ru.telvotia.esys.android.date.picker.period

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiDbSaver
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.ignoreHorizontalParentPadding
import ru.telvotia.esys.android.common.material.HorizontalDivider

/**
 * id identifies this sheet to the bottom sheet manager for dismissal, and resultId addresses the
 * confirmed choice. currentPeriod only seeds the initial selection.
 */
class PeriodTypeBottomSheet(
    override val id: Int,
    private val currentPeriod: Period,
    private val resultId: Int,
) : BaseBottomSheet() {

    override val logTag: String
        get() = "PERIOD_TYPE_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        val bottomSheetManager = LocalBottomSheetManager.current
        val registeredId = rememberRegisteredId()
        val uiDbStorage = LocalUiDbStorage.current
        // The initializer runs only when nothing was restored. An unconfirmed selection therefore
        // survives recreation through UiDbSaver under the registered id, instead of being reset to
        // PeriodType.of(currentPeriod).
        val currentPeriodType = rememberSaveable(stateSaver = UiDbSaver(registeredId, uiDbStorage)) {
            mutableStateOf(PeriodType.of(currentPeriod))
        }
        val idResultSender = LocalIdResultSender.current

        BottomSheetTop()
        BottomSheetTitle(stringResource(R.string.statistics_period))
        PeriodType.entries
            .forEachIndexed { index, type ->
                if (index > 0) {
                    // Dividers go only between rows, with none above the first. Each one extends
                    // past the parent's 16dp horizontal padding and then indents 16dp from the
                    // start.
                    HorizontalDivider(
                        modifier = Modifier
                            .ignoreHorizontalParentPadding(AppDimens.d16dp)
                            .then(AppModifiers.paddingStart16dp),
                    )
                }
                // Tapping a row only changes the local selection, and nothing leaves the sheet
                // until confirm.
                val clickable = rememberClickableDelegate(currentPeriodType) {
                    currentPeriodType.value = type
                }

                Row(
                    modifier = AppModifiers.maxWidth
                        .scalingClickable(clickable),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BasicText(
                        modifier = AppModifiers.paddingVertical12dp,
                        text = type.name,
                        style = AppTypography.medium16,
                        color = AppColors.onSurface,
                    )
                    // Each row compares the shared selection with its own type. Exactly one check
                    // mark shows, because the four presets are distinct objects.
                    StatefulAnimatedVisibility(
                        visible = { currentPeriodType.value == type },
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Done,
                            contentDescription = null,
                        )
                    }
                }
            }
        // Confirm sends the selected PeriodType rather than a Period, so a Custom result carries
        // no range of its own. The result is sent first, and then the sheet is dismissed.
        RoundedButton(
            text = stringResource(R.string.confirm),
            delegate = rememberRoundedButtonDelegate(
                idResultSender,
                resultId,
                currentPeriodType,
                bottomSheetManager,
                id,
                onClick = {
                idResultSender.sendResult(resultId, currentPeriodType.value)
                bottomSheetManager.dismissBottomSheet(id)
            }),
            modifier = AppModifiers.paddingTop32dp,
        )
    }
}
