package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.n1_2
import androidx.compose.runtime.y3_2
import app.holder2.f_2

object ValidatedFieldDelegate2 : () -> n1_2<Any?> {
    /**
     * Starts from null, not from an empty g0_2 as the odd-numbered delegates do.
     */
    override fun invoke() = f_2.k1(
        null,
        y3_2.a
    )
}
