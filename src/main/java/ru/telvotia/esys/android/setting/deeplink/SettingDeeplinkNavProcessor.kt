package ru.telvotia.esys.android.setting.deeplink

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.notification.SwitchFunction

object SettingDeeplinkNavProcessor : DeeplinkNavProcessor("esys-mobile://settings") {
    override fun process(navController: NavController, params: List<String>, outerParams: List<Any>) {
        // Ignores params and outerParams; every link with this prefix opens SwitchFunction(13).
        navController.navigate(SwitchFunction(13))
    }
}
