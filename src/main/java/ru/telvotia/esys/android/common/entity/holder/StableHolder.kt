/*
 * An immutable box whose equality, hashCode and toString come from data.
 */
package ru.telvotia.esys.android.common.entity.holder

data class StableHolder<T>(val data: T)
