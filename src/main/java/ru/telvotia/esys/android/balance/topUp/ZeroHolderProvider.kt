/*
 * Creates a new Holder starting at 0 on each call.
 */
package ru.telvotia.esys.android.balance.topUp

import ru.telvotia.esys.android.common.entity.holder.Holder

internal object ZeroHolderProvider : () -> Holder<Int> {
    override fun invoke(): Holder<Int> = Holder(0)
}
