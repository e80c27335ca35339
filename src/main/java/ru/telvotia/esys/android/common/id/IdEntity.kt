/*
 * Declares a type that exposes an integer id.
 */
package ru.telvotia.esys.android.common.id

interface IdEntity {

    val id: Int
}
