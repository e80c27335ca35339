/*
 * Exposes the modes a screen wants for the status and navigation bars.
 */
package ru.telvotia.esys.android.common.system

interface SystemBarsController {
    val statusBarMode: SystemBarsMode
    val navigationBarMode: SystemBarsMode
}
