package ru.telvotia.esys.android.setting.deeplink

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.setting.SettingScreen

object SettingDeeplinkNavProcessor : DeeplinkNavProcessor("esys-mobile://settings") {
    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        // Ignores params and outerParams; every link with this prefix opens the settings screen.
        navController.navigate(::createScreen)
    }

    fun createScreen(id: Int) = SettingScreen(id)
}
