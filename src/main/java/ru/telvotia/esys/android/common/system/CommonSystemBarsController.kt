/*
 * Holds a fixed status and navigation bar mode as a value-compared controller.
 */
package ru.telvotia.esys.android.common.system

internal data class CommonSystemBarsController(
    override val statusBarMode: SystemBarsMode,
    override val navigationBarMode: SystemBarsMode,
) : SystemBarsController
