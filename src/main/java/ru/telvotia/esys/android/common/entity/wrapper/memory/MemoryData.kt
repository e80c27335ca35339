/*
 * Wraps a bit count and formats it in a unit from MemoryMeasure. The unit is chosen per bit or
 * byte type, and the value is divided by that unit's size.
 */
package ru.telvotia.esys.android.common.entity.wrapper.memory

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

@JvmInline
value class MemoryData(val bites: Long) {

    /**
     * Takes the last matching entry in declaration order whose size is strictly below the value,
     * otherwise the first entry of that type.
     */
    fun getMaxMeasure(type: MemoryMeasureType) = MemoryMeasure.entries.lastOrNull {
        it.type == type && it.bites < bites
    } ?: MemoryMeasure.entries.first { it.type == type }

    fun getMaxMeasureSpeedString(measureType: MemoryMeasureType): String {
        val measure = getMaxMeasure(measureType)
        // This is Long division, so any fraction is dropped.
        return getString(R.string.value_speed_per_sec, bites / measure.bites, getString(measure.measureShortNameId))
    }

    fun getMeasureMemoryString(measure: MemoryMeasure): String {
        return "%.1f".format(bites.toDouble() / measure.bites)
    }
}
