/*
 * Click target that is always clickable and, when tapped, opens this app's system notification
 * settings through SystemUtils.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.utils.SystemUtils

internal class NotificationSettingsClickableDelegate: ClickableDelegate {
    override val clickable: Boolean = true

    override fun onClick() {
        SystemUtils.openAppNotificationSettings()
    }
}
