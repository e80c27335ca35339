package ru.telvotia.esys.android.common.entity.holder

/**
 * [MutableHolder] - нужен для объявления изменяемого поля у imutable класса.
 */

class MutableHolder<T : Any>(
    val id: Int,
    var value: T
){
    /**
     * Equality uses only id, so mutating value keeps hash and equality stable.
     */
    override fun equals(other: Any?): Boolean {
        return other is MutableHolder<*> && other.id == id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
