/*
 * Returns a lambda that reads the delegate's newItemId on each call rather than once.
 */
package ru.telvotia.esys.android.balance.topUp

@Suppress("FunctionName")
internal fun NewItemIdProvider(delegate: StatefulPagerDelegate<*>) = {
	delegate.newItemId
}
