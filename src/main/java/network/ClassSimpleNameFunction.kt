/*
 * Maps a constraint controller to the unqualified name of its runtime class.
 */
package network

import androidx.work.impl.constraints.controllers.ConstraintController as ChannelRecord

internal object ClassSimpleNameFunction : (ChannelRecord) -> String {
    override fun invoke(record: ChannelRecord): String {
        return record.javaClass.simpleName
    }
}
