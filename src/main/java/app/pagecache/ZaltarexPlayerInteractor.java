/*
 * Keeps the ChannelRepository passed in, failing fast on null, and exposes it unchanged through a
 * final public field.
 */
package app.pagecache;

import app.channels.ChannelRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexPlayerInteractor {
    public final ChannelRepository repo;

    public ZaltarexPlayerInteractor(ChannelRepository channelRepository) {
        Intrinsics.checkNotNullParameter(channelRepository, "zaltarexRepo");
        this.repo = channelRepository;
    }
}
