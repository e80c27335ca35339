package ru.telvotia.esys.android.widgets.balance

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.DeepLinkActivity
import ru.telvotia.esys.android.PreviewActivity
import ru.telvotia.esys.android.auth.AuthActivity
import ru.telvotia.esys.android.widgets.common.EncryptedWidgetPrefs
import ru.telvotia.esys.stubs.long
import ru.telvotia.esys.stubs.num
import serializers.AppComponent
import serializers.TestApp
import serializers.UiWalk

/**
 * The balance widget. The launcher's widget host binds a widget and opens its configuration
 * (log in, the PIN, an account), then updates the widget through its receiver; the widget shows the
 * account's balance from the stand-in, and its taps open the app, the top-up or the configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BalanceWidgetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val ui = UiWalk(compose)
    private val widgetId = 7
    private val manager get() = AppWidgetManager.getInstance(ui.app)
    private val receiver get() = ComponentName(ui.app, BalanceWidgetReceiver::class.java)

    /** The device's part: the app runs in its own process, androidx.startup starts WorkManager, the widget is bound. */
    @Before
    fun host() {
        TestApp.start()
        ui.app.applicationInfo.processName = ui.app.packageName
        AppInitializer.getInstance(ui.app).initializeComponent(WorkManagerInitializer::class.java)
        shadowOf(manager).addBoundWidget(widgetId, AppWidgetProviderInfo().apply { provider = receiver; minWidth = 250; minHeight = 110 })
    }

    private fun configuration() = Intent(ui.app, BalanceWidgetActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

    /** The host's update: APPWIDGET_UPDATE to the receiver with the widget's id. */
    private fun update() = ui.app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))

    private fun views(v: View?): List<View> = listOfNotNull(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun widgetTexts() = views(shadowOf(manager).getViewFor(widgetId)).filterIsInstance<TextView>().map { it.text.toString() }

    private fun widgetShows(text: String) {
        val end = System.currentTimeMillis() + 15_000
        while (widgetTexts().none { text in it }) {
            check(System.currentTimeMillis() < end) { "the widget never showed '$text': ${widgetTexts()}" }
            ui.idle(200)
        }
    }

    /** A tap on the widget's view (the clickable it lies in); returns the activity it starts. */
    private fun tap(view: View): Intent {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ui.idle()
        return shadowOf(ui.app).nextStartedActivity
    }

    private fun widgetView(text: String) = views(shadowOf(manager).getViewFor(widgetId)).first { it is TextView && it.text.toString() == text }

    @Test
    fun configuredForAnAccountTheWidgetShowsItsBalanceAndFollowsATopUp() {
        runBlocking { AppComponent.authManager.logout() }
        ui.launch(configuration())
        ui.waitFor("Для настройки виджета необходимо авторизоваться")
        ui.click("Enter", exact = true)
        assertEquals(AuthActivity::class.java.name, shadowOf(ui.app).nextStartedActivity.component!!.className)

        TestApp.login()
        ui.launch(configuration())
        ui.waitFor("Enter PIN code")
        "1111".forEach { ui.click("$it", exact = true) }
        ui.waitFor("Error wrong PIN code")
        compose.mainClock.advanceTimeBy(1_500) // the wrong code shows a moment, then clears
        ui.idle()
        "1234".forEach { ui.click("$it", exact = true) }
        ui.waitFor("petrov-home")
        var activity: android.app.Activity? = null
        ui.scenario!!.onActivity { activity = it }
        ui.click("11", exact = true)
        ui.click("Select", exact = true)
        assertTrue(activity!!.isFinishing)
        assertEquals("1234", EncryptedWidgetPrefs(ui.app).getString("pin_code"))

        val home = TestApp.stub.backend.subscribers.flatMap { it.accounts }.first { it.long("id") == 11L }
        val balance = home.num("balance")!!
        update()
        widgetShows("%.2f ₽".format(balance))
        widgetShows("Лицевой счет: 11")
        widgetShows("Recommended payment before")

        synchronized(TestApp.stub.backend) { TestApp.stub.backend.credit(home, 250.0, "bank") }
        // the header's refresh icon, beside the logo and the gear, loads the account again
        views(shadowOf(manager).getViewFor(widgetId)).filter { it.hasOnClickListeners() }[2].performClick()
        widgetShows("%.2f ₽".format(balance + 250))

        val topUp = tap(widgetView("Пополнить"))
        assertEquals(DeepLinkActivity::class.java.name, topUp.component!!.className)
        assertEquals("esys-mobile://balance", topUp.getStringExtra("extra_deep_link"))
        // the header's images: the logo opens the app, the gear the configuration of this widget
        val (logo, settings) = views(shadowOf(manager).getViewFor(widgetId)).filter { it.hasOnClickListeners() }
        assertEquals(PreviewActivity::class.java.name, tap(logo).component!!.className)
        val again = tap(settings)
        assertEquals(BalanceWidgetActivity::class.java.name, again.component!!.className)
        assertEquals(widgetId, again.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }
}
