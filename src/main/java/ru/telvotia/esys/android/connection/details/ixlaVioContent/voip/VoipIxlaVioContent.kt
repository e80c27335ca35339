/*
 * Renders a telephony section from a VoipIxlaVioContentDelegate. It draws nothing when the
 * delegate is not visible. Otherwise it shows a header, then a cost total for non-tariff
 * delegates, then an empty-state placeholder when there are neither phone numbers nor service
 * items, and finally the phone numbers and service items. PhoneNumbers shows up to
 * SHOWING_PHONE_NUMBERS numbers directly and puts the rest in an expandable container whose open
 * state is saved with rememberSaveable.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.voip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.ExpandableContainer
import ru.telvotia.esys.android.common.container.ExpandableContainerDelegate
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.ixlaVioContent.CostOfServicesContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContent
import ru.telvotia.esys.android.core.content.common.EmptyListContent
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import kotlin.math.max
import kotlin.math.min

/**
 * Number of phone numbers shown before the expandable container; with 8 numbers, 5 appear directly
 * and 3 go inside it.
 */
const val SHOWING_PHONE_NUMBERS = 5

@Composable
fun VoipIxlaVioContent(delegate: VoipIxlaVioContentDelegate) {
    if (!delegate.visible) return

    Column(modifier = AppModifiers.contentPadding) {
        IconWithText(
            icon = R.drawable.ic_phone_in_talk,
            text = stringResource(R.string.telephony)
        )
        if (!delegate.isTariff) {
            // A lambda is remembered per delegate and passed on instead of a number, so the sum
            // over serviceItems is taken whenever CostOfServicesContent invokes it.
            val costOfServices = remember(delegate) {
                { delegate.serviceItems.sumOf { it.cost } }
            }
            CostOfServicesContent(costOfServices)
        }

        // The placeholder needs both lists to be empty, and the two calls below still run after
        // it.
        if (delegate.phoneNumbers.isEmpty() && delegate.serviceItems.isEmpty()) {
            EmptyListContent(
                icon = R.drawable.ic_note,
                title = getString(R.string.telephony_empty),
                modifier = AppModifiers.maxWidth
            )
        }

        PhoneNumbers(delegate)
        ServiceItemListContent(delegate)
    }
}

@Composable
fun ColumnScope.PhoneNumbers(delegate: VoipIxlaVioContentDelegate) {
    repeat(min(delegate.phoneNumbers.size, SHOWING_PHONE_NUMBERS)) {
        Text(
            text = delegate.phoneNumbers[it].text,
            style = AppTypography.regular16,
            color = AppColors.onSurface(),
            modifier = AppModifiers.paddingTop12dp
        )
    }

    // Numbers beyond the first SHOWING_PHONE_NUMBERS are hidden in an expandable container
    if (delegate.phoneNumbers.size <= SHOWING_PHONE_NUMBERS) return

    // Starts collapsed; rememberSaveable keeps the flag across configuration changes.
    val expandedState = rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on delegate and expandedState so a new content delegate gets a fresh container
    // delegate; text and expanded read the state on every access.
    val containerDelegate =
        remember(delegate, expandedState) {
            object : ExpandableContainerDelegate {
                override val clickable: Boolean
                    get() = true

                /**
                 * With 8 numbers and the container collapsed, this is value_show_more formatted
                 * with 3; max keeps the count from going negative.
                 */
                override val text: String
                    get() =
                        if (expandedState.value) getString(R.string.hide)
                        else getString(
                            R.string.value_show_more,
                            max(delegate.phoneNumbers.size - SHOWING_PHONE_NUMBERS, 0)
                        )

                override var expanded: Boolean
                    get() = expandedState.value
                    set(value) {
                        expandedState.value = value
                    }

                /**
                 * Goes through the expanded setter, so the write to expandedState also switches
                 * the label between hide and show-more.
                 */
                override fun onClick() {
                    expanded = !expanded
                }
            }
        }

    ExpandableContainer(delegate = containerDelegate) {
        Column {
            // Indices are offset by SHOWING_PHONE_NUMBERS; with 7 numbers, iterations 0 and 1 show
            // entries 5 and 6.
            repeat((max(delegate.phoneNumbers.size - SHOWING_PHONE_NUMBERS, 0))) {
                val number = delegate.phoneNumbers[it + SHOWING_PHONE_NUMBERS]
                Text(
                    text = number.text,
                    style = AppTypography.regular16,
                    color = AppColors.onSurface(),
                    modifier = AppModifiers.paddingTop12dp
                )
            }
        }
    }
}
