/*
 * Each call returns a new Holder starting at 0, so callers never share one.
 */
package ru.telvotia.esys.android.user.passport.edit

import ru.telvotia.esys.android.common.entity.holder.Holder

internal object IntHolderFactory : () -> Holder<Int> {
    override fun invoke(): Holder<Int> = Holder(0)
}
