/*
 * Returns a new Holder set to 0 on every call.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.entity.holder.Holder

object ZeroHolderProvider : () -> Holder<Int> {

    override fun invoke(): Holder<Int> {
        return Holder(0)
    }
}
