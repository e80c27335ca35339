/*
 * Wraps a fixed list as a function returning it, for snapshotFlow.
 */
package ru.telvotia.esys.android.balance.topUp

internal class ItemsSource<T : Any>(
    private val items: List<T>,
) : () -> List<T> {
    override operator fun invoke() = items
}
