/*
 * Returns a lambda giving the list's current size on each call.
 */
package ru.telvotia.esys.android.balance.topUp

@Suppress("FunctionName")
private fun PagerItemCount(items: List<Any?>) = { items.size }
