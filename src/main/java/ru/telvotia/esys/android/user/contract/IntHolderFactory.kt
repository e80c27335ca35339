/*
 * Factory that builds a new Int holder starting at zero on each call.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.entity.holder.Holder

object IntHolderFactory : () -> Holder<Int> {

    override fun invoke(): Holder<Int> =
        Holder(value = 0)
}
