/*
 * Layer kinds; their declaration order sets each ordinal and the comparison order.
 */
package ru.telvotia.esys.android.common.system

enum class SystemLayerOrder {
    COMMON,
    DEBUG,
    OVERLAY,
    BOTTOM_SHEET,
    DIALOG,
}
