/*
 * Enumerates the three holder kinds AUTH, MAIN and PREVIEW, in declaration order.
 */
package ru.telvotia.esys.android.common.db

enum class UiHolder {
    AUTH, MAIN, PREVIEW
}
