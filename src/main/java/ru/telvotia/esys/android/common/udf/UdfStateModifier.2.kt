package ru.telvotia.esys.android.common.udf

interface UdfStateModifier<T, R> {
    /**
     * Returning true leaves the state unchanged for that reduction.
     */
    fun T.block(): Boolean = false
    fun T.getter(): R
    fun T.setter(subState: R): T
}
