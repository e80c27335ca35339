/*
 * Reports true whenever the delete-email state holds any non-null value, and false when it is
 * null.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState

class DeleteEmailCondition(
    private val deleteEmailDelegate: MutableState<*>
) : () -> Boolean {
    override fun invoke(): Boolean = deleteEmailDelegate.value != null
}
