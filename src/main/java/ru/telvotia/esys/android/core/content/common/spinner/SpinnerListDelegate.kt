/*
 * Holds one read-write selection that lists such as RadioButtonList read and assign.
 */
package ru.telvotia.esys.android.core.content.common.spinner

interface SpinnerListDelegate<T> {
    var selected: T
}
