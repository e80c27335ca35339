/*
 * Action with an integer type and a payload that defaults to the Empty marker.
 */
package ru.telvotia.esys.android.common.udf

class UdfAction(val type: Int, val data: Any? = Empty) {
    data object Empty
}
