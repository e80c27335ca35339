package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.n1_2
import androidx.compose.runtime.y3_2
import app.holder2.f_2
import k2.g0_2

object ValidatedFieldDelegate4 : () -> n1_2<g0_2?> {
    /**
     * A new g0_2 is built on every call, so callers never share one initial instance.
     */
    override fun invoke() = f_2.k1(
        g0_2(),
        y3_2.a
    )
}
