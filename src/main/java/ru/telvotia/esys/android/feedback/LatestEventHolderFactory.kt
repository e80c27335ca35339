/*
 * Factory that creates a new Int holder set to 0, so any event id above 0 counts as new.
 */
package ru.telvotia.esys.android.feedback

import ru.telvotia.esys.android.common.entity.holder.Holder

object LatestEventHolderFactory : () -> Holder<Int>  {

    override fun invoke(): Holder<Int> {
        return Holder(0)
    }


}
