/*
 * Renders a scrollable tariff-builder screen: a fixed internet-speed card followed by a card that
 * lists additional services, each with a switch. ConstructorTariffContent passes the whole
 * ChangeTariffState to InternetSpeed, and the services map plus a loading flag to
 * AdditionalServices. Each map entry becomes an AdditionalService row. Tapping the row and
 * flipping its switch both call the same callback with that service. While the state is loading,
 * AdditionalServices wraps the callback so selections are dropped, and a switch only shows a new
 * value after the caller supplies an updated map.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.image.IconWithBackground
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState
import ru.telvotia.esys.android.connection.details.changeTariff.IxlaVio
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitch
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchDelegate
import ru.telvotia.esys.android.core.utils.IxlaVioContentData
import ru.telvotia.esys.android.core.utils.IxlaVioUtils

@Composable
fun ConstructorTariffContent(modifier: Modifier, state: ChangeTariffState, onChangeServiceSelect: (IxlaVio) -> Unit) {
    // The scroll state is remembered, so the scroll position survives recomposition; the cards are
    // spaced 16dp apart.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.d16dp)
    ) {
        InternetSpeed(
            state = state
        )
        // The loading flag is taken from uiState once per composition and passed down, so service
        // toggles can be suppressed while a request is running.
        AdditionalServices(
            services = state.services,
            isLoading = state.uiState.isLoading(),
            onChangeServiceSelect = onChangeServiceSelect
        )
    }
}

@Composable
private fun InternetSpeed(
    state: ChangeTariffState,
) {
    // The order of the chained modifiers matters: the top padding comes before the container
    // modifier, and paddingAll16dp comes after it.
    Column(
        modifier = AppModifiers.paddingTop16dp
            .then(AppModifiers.containerModifierWithoutPadding)
            .then(AppModifiers.paddingAll16dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.internet),
            modifier = AppModifiers.maxWidth,
            contentDescription = null
        )
        HorizontalDivider(
            modifier = AppModifiers.paddingVertical12dp
        )
        // The middle column takes weight 1f, so it fills the leftover width and pushes the lock
        // icon and switch to the right edge.
        Row(
            modifier = AppModifiers.maxWidth,
            horizontalArrangement = Arrangement.spacedBy(AppDimens.d4dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                R.drawable.ic_speed,
                modifier = AppModifiers.size24dp,
            )
            Column(
                modifier = Modifier.weight(1f)
            ) {
                BasicText(
                    text = getString(R.string.speed),
                    style = AppTypography.bold12,
                    color = AppColors.onSurface,
                )
                BasicText(
                    text = getString(R.string.befor_1000_mbps),
                    style = AppTypography.regular12,
                    color = AppColors.onSurface
                )
            }
            Icon(
                R.drawable.lock,
                modifier = AppModifiers.size20dp,
                tint = AppColors.outline
            )
            // Internet speed is always on and cannot be switched off
            val delegate = remember(state) { object : AppSwitchDelegate {
                /**
                 * The getter always reports true and the setter discards writes, so a tap on this
                 * switch leaves it on.
                 */
                override var checked: Boolean
                    get() = true
                    set(value) {}
            } }
            // The 0.4 alpha dims the switch so it looks disabled, although it still receives
            // touches.
            AppSwitch(
                delegate = delegate,
                modifier = Modifier.alpha(alpha = 0.4f)
            )
        }
    }
}

@Composable
fun AdditionalServices(
    services: Map<IxlaVio, Boolean>,
    isLoading: Boolean,
    onChangeServiceSelect: (IxlaVio) -> Unit
) {
    Column(
        modifier = AppModifiers.containerModifierWithoutPadding
            .then(AppModifiers.paddingAll16dp),
        verticalArrangement = Arrangement.spacedBy(AppDimens.d12dp)
    ) {
        BasicText(
            text = getString(R.string.additional_services),
            style = AppTypography.bold14,
            color = AppColors.outline
        )
        // Rows appear in the map's iteration order, and each service key yields exactly one row.
        services.forEach { (service, isChecked) ->
            // Selection changes are ignored while loading
            val onSelect = remember(isLoading, onChangeServiceSelect) { { ixlaVio: IxlaVio -> if (!isLoading) onChangeServiceSelect.invoke(ixlaVio) } }
            // With isLoading true, a tap reaches onSelect and stops there. With isLoading false,
            // the same service is forwarded unchanged to the screen's callback.
            AdditionalService(
                ixlaVio = service,
                isChecked = isChecked,
                onChangeServiceSelect = onSelect
            )
        }
    }
}

@Composable
fun AdditionalService(
    ixlaVio: IxlaVio,
    isChecked: Boolean,
    onChangeServiceSelect: (IxlaVio) -> Unit
) {
    // The click is attached to the whole row, so tapping the icon or the text reports the service
    // just as the switch does.
    Row(
        modifier = AppModifiers.maxWidth
            .surface(delegate = rememberSurfaceDelegate(AppShapes.rounded12dp))
            .scalingClickable(
                delegate = remember(isChecked, onChangeServiceSelect) {
                    object : ClickableDelegate {
                        /**
                         * The row stays clickable whether the service is on or off, so the
                         * callback acts as a toggle.
                         */
                        override val clickable: Boolean
                            get() = true
                        override fun onClick() {
                            onChangeServiceSelect.invoke(ixlaVio)
                        }
                    }
                }
            )
            .then(AppModifiers.paddingAll12dp),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.d8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon, colour and background come from ixlaVio.info, looked up through IxlaVioUtils.
        IxlaVioContent(
            data = IxlaVioUtils.getIxlaVioData(ixlaVio.info)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppDimens.d2dp)
        ) {
            // Text is supplied as a lambda, so StatefulText reads the title only when it needs it.
            StatefulText(
                text = { ixlaVio.title },
                style = AppTypography.bold16,
                color = AppColors.onSurface
            )
            StatefulText(
                text = { ixlaVio.description },
                style = AppTypography.regular14,
                color = AppColors.outline
            )
        }
        // Keyed on these values so the getter reports the latest isChecked after the caller updates
        // the services map.
        val delegate = remember(ixlaVio, isChecked, onChangeServiceSelect) { object : AppSwitchDelegate {
            /**
             * The setter ignores the requested value and only reports the service. For example,
             * with isChecked false, flipping the switch calls set(true), which invokes the
             * callback. The switch keeps showing false until a map with true for this service
             * arrives.
             */
            override var checked: Boolean
                get() = isChecked
                set(value) {
                    onChangeServiceSelect.invoke(ixlaVio)
                }
        } }
        AppSwitch(
            delegate = delegate
        )
    }
}

@Composable
fun IxlaVioContent(data: IxlaVioContentData) {
    // The 40dp column gives every service icon the same footprint and centres it horizontally.
    Column(
        modifier = Modifier.size(AppDimens.d40dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconWithBackground(
            resId = data.painterId,
            tint = data.color ?: AppColors.onPrimaryContainer,
            background = data.backgroundColor,
        )
    }
}
