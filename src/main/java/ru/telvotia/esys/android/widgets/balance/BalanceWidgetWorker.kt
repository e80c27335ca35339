/*
 * Background work that redraws one balance widget. It reads the widget id from its input data,
 * maps that id to a Glance id, and asks a new BalanceAppWidget to update that instance.
 */
package ru.telvotia.esys.android.widgets.balance

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

class BalanceWidgetWorker(
    val context: Context,
    val params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A missing key or a non-Int value falls back to 0, which counts as no widget and ends the
        // work in failure.
        val widgetId = params.inputData.keyValueMap[KEY_BALANCE_WIDGET_ID] as? Int ?: 0
        if (widgetId == 0) {
            return Result.failure()
        }
        val glanceId = GlanceAppWidgetManager(context = context)
            .getGlanceIdBy(appWidgetId = widgetId)
        BalanceAppWidget().update(context = context, id = glanceId)
        return Result.success()
    }

    companion object {
        const val KEY_BALANCE_WIDGET_ID = "balance_widget_id"
    }

}
