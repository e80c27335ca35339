/*
 * Builds the contents of an office bottom sheet in Compose: the address with a copy action, the
 * working hours, and the phone contacts, each with copy and dial actions. OfficeBottomSheetContent
 * holds one piece of local state, the expanded flag. The chevron icon toggles it, its rotation
 * animates from it, and StatefulAnimatedContent reads it to show either one BusinessDayRow for
 * today or one row for each weekday. BusinessDayRow formats a day's hours from
 * office.businessDays. OfficeContactContent is emitted once per contact, and copies go through the
 * ClipboardManager from LocalClipboardManager.
 */
package ru.telvotia.esys.android.office

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.entity.phoneNumber.getText
import ru.telvotia.esys.android.core.utils.navigateToDialer
import app.office2.Office
import app.office2.OfficeContact

@Composable
public fun ColumnScope.OfficeBottomSheetContent(
    office: Office,
): Unit {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // Keyed on office, so the choice survives recomposition for the same office but resets to
    // collapsed when a different office is shown.
    val showFullBusinessDays: MutableState<Boolean> = remember(office) {
        mutableStateOf(false)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    resId = R.drawable.ic_location_on,
                    tint = AppColors.outline,
                )
                BasicText(
                    modifier = AppModifiers.paddingStart4dp,
                    text = stringResource(R.string.address_column),
                    style = AppTypography.semiBold16,
                    color = AppColors.outline,
                )
            }
            BasicText(
                modifier = Modifier.padding(
                    start = AppDimens.d28dp,
                    top = AppDimens.d4dp,
                ),
                text = office.address,
                style = AppTypography.regular14,
                color = AppColors.onSurface,
            )
        }
        ClickableIcon(
            resId = R.drawable.ic_content_copy,
            tint = AppColors.primary,
            delegate = remember(office, clipboardManager) {
                // Remembered with office and clipboardManager as keys, so the same delegate is
                // reused across recompositions but is rebuilt to copy the new address when the
                // office changes.
                object : ClickableDelegate {

                    override val clickable: Boolean get() = true

                    override fun onClick(): Unit {
                        clipboardManager.setText(AnnotatedString(office.address))
                    }

                }
            },
        )
    }
    Row(
        modifier = AppModifiers.paddingTop12dp,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            resId = R.drawable.ic_schedule,
            tint = AppColors.outline,
        )
        BasicText(
            text = stringResource(R.string.work_time_column),
            modifier = AppModifiers.paddingStart4dp.weight(1f),
            style = AppTypography.semiBold16,
            color = AppColors.outline,
        )
        // The target is 180 when expanded and 0 when collapsed. The animated value is read inside
        // the graphicsLayer block, so the chevron turns upside down smoothly.
        val expandIconRotation: Float by animateFloatAsState(
            if (showFullBusinessDays.value) {
                180f
            } else {
                0f
            },
        )
        ClickableIcon(
            resId = R.drawable.ic_expand_more,
            modifier = Modifier.graphicsLayer { rotationZ = expandIconRotation },
            tint = AppColors.primary,
            delegate = remember(showFullBusinessDays) {
                // Keyed only on the state holder, not its value: onClick reads and writes value at
                // click time, so the delegate never needs rebuilding when the flag flips.
                object : ClickableDelegate {

                    override val clickable: Boolean get() = true

                    override fun onClick(): Unit {
                        showFullBusinessDays.value = !showFullBusinessDays.value
                    }

                }
            },
        )
    }
    // getValue supplies the flag that content receives as it, true meaning the full week.
    StatefulAnimatedContent(
        getValue = { showFullBusinessDays.value },
        content = {
            if (it) {
                Column {
                    // DayOfWeek.entries follows enum order, MONDAY to SUNDAY, so the expanded list
                    // has exactly seven rows starting on Monday whatever the locale's first day
                    // is.
                    DayOfWeek.entries.forEach {
                        BusinessDayRow(
                            office = office,
                            weekday = it,
                        )
                    }
                }
            } else {
                // Taken from the device clock in the default time zone and not remembered, so a
                // recomposition after midnight shows the new day.
                val currentDateToShow: DayOfWeek = LocalDate.now().dayOfWeek
                BusinessDayRow(
                    office = office,
                    weekday = currentDateToShow,
                )
            }
        },
    )
    Row(
        modifier = AppModifiers.paddingTop12dp,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            resId = R.drawable.ic_call,
            tint = AppColors.outline,
        )
        BasicText(
            modifier = AppModifiers.paddingStart4dp,
            text = stringResource(R.string.contacts_column),
            style = AppTypography.semiBold16,
            color = AppColors.outline,
        )
    }
    // One row per contact in list order. An empty list leaves only the contacts header.
    office.contact.forEach { officeContact: OfficeContact ->
        OfficeContactContent(officeContact)
    }
}

@Composable
public fun BusinessDayRow(
    office: Office,
    weekday: DayOfWeek,
): Unit {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(
            text = weekday.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            modifier = Modifier
                .padding(
                    start = AppDimens.d28dp,
                    top = AppDimens.d4dp,
                )
                .weight(1f),
            style = AppTypography.regular14,
            color = AppColors.onSurface,
        )
        // Opening and closing times are shown by their first five characters.
        val openCloseTime: String = remember(office, weekday) {
            // With no entry for the weekday, or a null openTime, the day_off text is shown.
            // Otherwise both times are cut to their first five characters, so "09:00:00" and
            // "18:00:00" become "09:00 - 18:00". A missing closeTime leaves "09:00 - ".
            // substring(0, 5) expects each string to be at least five characters long.
            val openTime: String? = office.businessDays[weekday]?.openTime
            if (openTime != null) {
                val closeTime: String = office.businessDays[weekday]?.closeTime?.substring(0, 5) ?: ""
                "${openTime.substring(0, 5)} - $closeTime"
            } else {
                // The remember calculation does not allow composable calls, so stringResource
                // cannot be used here and the getString helper is used instead.
                getString(R.string.day_off)
            }
        }
        val isDayOff: Boolean = remember(office, weekday) {
            // A missing entry counts as a day off. Text and colour are derived separately, so an
            // entry with an openTime that is also marked isDayOff shows its times in red.
            office.businessDays[weekday]?.isDayOff ?: true
        }
        BasicText(
            text = openCloseTime,
            modifier = Modifier.padding(end = AppDimens.d12dp),
            style = AppTypography.regular14,
            color = if (isDayOff) {
                AppColors.red
            } else {
                AppColors.onSurface
            },
        )
    }
}

@Composable
public fun OfficeContactContent(
    contact: OfficeContact,
): Unit {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    Row(
        modifier = Modifier.padding(
            start = AppDimens.d28dp,
            top = AppDimens.d8dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same getText result is displayed, copied and passed to the dialer, so all three
        // always use one format.
        BasicText(
            modifier = Modifier.weight(1f),
            text = contact.phone.getText(),
            style = AppTypography.semiBold16,
            color = AppColors.onSurface,
        )
        ClickableIcon(
            modifier = AppModifiers.paddingStart12dp,
            resId = R.drawable.ic_content_copy,
            tint = AppColors.primary,
            delegate = remember(contact, clipboardManager) {
                object : ClickableDelegate {

                    override val clickable: Boolean get() = true

                    override fun onClick(): Unit {
                        clipboardManager.setText(AnnotatedString(contact.phone.getText()))
                    }

                }
            },
        )
        ClickableIcon(
            modifier = AppModifiers.paddingStart12dp,
            resId = R.drawable.ic_call,
            tint = AppColors.primary,
            delegate = remember(contact) {
                object : ClickableDelegate {

                    override val clickable: Boolean get() = true

                    override fun onClick(): Unit {
                        // Hands the formatted number to navigateToDialer. Whatever navigation or
                        // permission handling it does lives in that helper.
                        navigateToDialer(contact.phone.getText())
                    }

                }
            },
        )
    }
}
