/*
 * Shorthand factory for SynchronizedWeak that limits the value to non-null types.
 */
package ru.telvotia.esys.android.core.entity

fun <T : Any> weak(initializer: () -> T): SynchronizedWeak<T> {
    return SynchronizedWeak(initializer)
}
