/*
 * Hooks the balance widget into the system, returning a new BalanceAppWidget instance each time
 * glanceAppWidget is read.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class BalanceWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget get() = BalanceAppWidget()

}
