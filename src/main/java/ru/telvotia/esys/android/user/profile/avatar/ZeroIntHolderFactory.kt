/*
 * Each call creates a new Holder whose value starts at 0.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.entity.holder.Holder

internal object ZeroIntHolderFactory : () -> Holder<Int> {
    override operator fun invoke(): Holder<Int> = Holder(0)
}
