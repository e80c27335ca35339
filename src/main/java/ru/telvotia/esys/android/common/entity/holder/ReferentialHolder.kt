/*
 * A box whose equality is identity of data, while hashCode and toString delegate to data.
 */
package ru.telvotia.esys.android.common.entity.holder

class ReferentialHolder<T>(val data: T) {
    override fun equals(other: Any?): Boolean = other is ReferentialHolder<*> && data === other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = data.toString()

}
