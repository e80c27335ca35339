/*
 * Holds a bar height plus the spacing above and below it; sizes are ordered by that total.
 */
package ru.telvotia.esys.android.common.shimmer

data class ShimmerSize(val value: Float, val topOffset: Float = 0f, val bottomOffset: Float = 0f) :
    Comparable<ShimmerSize> {
    val totalValue = value + topOffset + bottomOffset

    override fun compareTo(other: ShimmerSize): Int =
        totalValue.compareTo(other.totalValue)
}
