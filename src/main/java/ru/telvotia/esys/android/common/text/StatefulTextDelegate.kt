/*
 * Declares a contract for objects that expose one read-only text string.
 */
package ru.telvotia.esys.android.common.text

interface StatefulTextDelegate {
    val text: String
}
