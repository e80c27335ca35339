package ru.telvotia.esys.android.common.entity.wrapper.memory

import ru.telvotia.esys.android.common.R

/**
 * Units of [MemoryData], sized in bits and listed from small to large within each type, as
 * [MemoryData.getMaxMeasure] expects.
 */
enum class MemoryMeasure(val type: MemoryMeasureType, val bites: Long, val measureShortNameId: Int) {
    BIT(MemoryMeasureType.BIT, 1L, R.string.bit),
    KILOBIT(MemoryMeasureType.BIT, 1_000L, R.string.kilobit_short),
    MEGABIT(MemoryMeasureType.BIT, 1_000_000L, R.string.megabit_short),
    GIGABIT(MemoryMeasureType.BIT, 1_000_000_000L, R.string.gigabit_short),
    BYTE(MemoryMeasureType.BYTE, 8L, R.string.byte_short),
    KILOBYTE(MemoryMeasureType.BYTE, 8L * 1024, R.string.kilobyte_short),
    MEGABYTE(MemoryMeasureType.BYTE, 8L * 1024 * 1024, R.string.megabyte_short),
    GIGABYTE(MemoryMeasureType.BYTE, 8L * 1024 * 1024 * 1024, R.string.gigabyte_short),
}
