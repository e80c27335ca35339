/*
 * Thread-safe lazy value usable as a read-only property delegate; the initializer runs again
 * whenever the earlier value was garbage collected.
 */
package ru.telvotia.esys.android.core.entity

import java.lang.ref.WeakReference

import kotlin.reflect.KProperty

// Lazily created value held only weakly; it is created again once collected
class SynchronizedWeak<T>(
    private val initializer: () -> T
) {

    @Volatile
    private var _value: WeakReference<T>? = null

    public operator fun getValue(thisRef: Nothing?, property: KProperty<*>): T {
        return getValue()
    }

    fun getValue(): T {
        // Lock-free fast path; the recheck under the lock keeps two racing threads from both
        // running the initializer.
        return _value?.get() ?: synchronized(this) {
            val current = _value?.get()
            if (current == null) {
                val value = initializer()
                _value = WeakReference(value)
                value
            } else {
                current
            }
        }
    }

}
