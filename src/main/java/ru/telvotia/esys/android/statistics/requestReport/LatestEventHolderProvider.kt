/*
 * Creates a holder starting at zero, so only event ids above zero count as new.
 */
package ru.telvotia.esys.android.statistics.requestReport

import ru.telvotia.esys.android.common.entity.holder.Holder

object LatestEventHolderProvider : () -> Holder<Int> {
    override fun invoke(): Holder<Int> = Holder(0)
}
