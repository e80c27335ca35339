/*
 * Supplies a new observable state that starts out null.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf

object ValidatedFieldDelegate2 : () -> n1_2<Any?> {
    /**
     * Equal writes notify no readers under structural policy.
     */
    override fun invoke() = mutableStateOf<Any?>(
        null,
        structuralEqualityPolicy()
    )
}
