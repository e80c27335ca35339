package ru.telvotia.esys.android.balance.topUp

/**
 * The id is read at call time, not captured once.
 */
@Suppress("FunctionName")
private fun NewItemIdProvider(delegate: StatefulPagerDelegate<*>) = {
	delegate.newItemId
}
