/*
 * Returns a new holder at 0, the starting mark for the last handled event id.
 */
package ru.telvotia.esys.android.auth.loginPassword

import ru.telvotia.esys.android.common.entity.holder.Holder

internal object LatestEventHolderFactory3 : () -> Holder<Int> {
    override fun invoke() = Holder(
        value = 0,
    )
}
