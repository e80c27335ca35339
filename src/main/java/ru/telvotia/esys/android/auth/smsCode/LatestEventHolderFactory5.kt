/*
 * Every invocation creates a distinct Holder whose initial value is 0.
 */
package ru.telvotia.esys.android.auth.smsCode

import ru.telvotia.esys.android.common.entity.holder.Holder

object LatestEventHolderFactory5 : () -> Holder<Int> {

    override fun invoke(): Holder<Int> = Holder(0)
}
