/*
 * Stores one UI record as holder id, own id, class name and data text.
 */
package ru.telvotia.esys.android.common.db

data class UiEntity(val holderId: Int, val id: Int, val className: String, val data: String)
