/*
 * Holds the expanded flag that SpinnerIcon maps to a 0 or 180 degree turn.
 */
package ru.telvotia.esys.android.common.image

interface SpinnerIconDelegate {
    val expanded: Boolean
}
