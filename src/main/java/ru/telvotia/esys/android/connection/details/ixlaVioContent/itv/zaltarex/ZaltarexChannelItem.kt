/*
 * Holds one row of channels: item1 is required, item2 and item3 optional.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import zaltarex.dto2.ZaltarexChannel

class ZaltarexChannelItem(
    val item1: ZaltarexChannel,
    val item2: ZaltarexChannel?,
    val item3: ZaltarexChannel?,
)
