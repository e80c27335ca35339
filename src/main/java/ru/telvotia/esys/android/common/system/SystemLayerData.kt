/*
 * Pairs a bar controller with a source value and a layer order.
 */
package ru.telvotia.esys.android.common.system

data class SystemLayerData(
    val source: Int,
    val order: SystemLayerOrder,
    val systemBarsController: SystemBarsController,
)
