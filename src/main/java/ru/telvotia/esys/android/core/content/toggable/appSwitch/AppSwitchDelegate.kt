/*
 * Exposes a switch's checked state as one readable, writable property.
 */
package ru.telvotia.esys.android.core.content.toggable.appSwitch

interface AppSwitchDelegate {
    var checked: Boolean
}
