/*
 * Holds the ChannelRepository it is given and rejects a null one at construction; the repository
 * is exposed as a final public field.
 */
package app.pagecache;

import app.channels.ChannelRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexFeedInteractor {
    public final ChannelRepository repo;

    public ZaltarexFeedInteractor(ChannelRepository channelRepository) {
        Intrinsics.checkNotNullParameter(channelRepository, "zaltarexRepo");
        this.repo = channelRepository;
    }
}
