/*
 * Groups memory units into bit-based and byte-based families.
 */
package ru.telvotia.esys.android.common.entity.wrapper.memory

enum class MemoryMeasureType {
    BIT,
    BYTE
}
