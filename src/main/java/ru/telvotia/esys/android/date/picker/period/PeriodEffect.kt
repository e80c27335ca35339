/*
 * Turns a PeriodType result into a Period callback, and opens the date picker when the type gives
 * no concrete period. A result arriving under resultId is unwrapped with tryGetPeriod, and a
 * concrete period goes straight to effect. Otherwise the picker is opened with the current and
 * limit bounds and the remembered curId. DatePickerEffect waits on that id and passes the picked
 * period to the same effect.
 */
package ru.telvotia.esys.android.date.picker.period

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.date.picker.DatePickerEffect
import ru.telvotia.esys.android.date.picker.DatePickerScreen

@Composable
fun PeriodEffect(
    vararg keys: Any?,
    resultId: Int,
    getCurrentPeriod: () -> Period? = { null },
    getLimitPeriod: () -> Period? = { null },
    effect: (Period) -> Unit,
) {
    val navController = LocalNavController.current
    val curId = rememberId()
    IdResultEffect<PeriodType>(*(keys as Array<out Any>), navController, curId, resultId = resultId) { periodType ->
        val period = periodType?.tryGetPeriod()
        if (period != null) {
            effect(period)
        } else {
            // Период не определён: открываем выбор дат, результат придёт по curId
            navController.navigate {
                // The bounds are read only when the picker opens, not at composition, so the
                // latest values are used.
                val currentPeriod = getCurrentPeriod.invoke()
                val limitPeriod = getLimitPeriod.invoke()
                DatePickerScreen(
                    it,
                    currentPeriod?.startDate,
                    currentPeriod?.endDate,
                    limitPeriod?.startDate,
                    limitPeriod?.endDate,
                    curId,
                )
            }
        }
    }
    DatePickerEffect(*keys, resultId = curId, effect = effect)
}
