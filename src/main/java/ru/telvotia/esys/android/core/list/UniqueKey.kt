/*
 * Key of a list item, tagged with its delegate's type number.
 */
package ru.telvotia.esys.android.core.list

interface UniqueKey {

    val type: Int

}
