package app.pagecache;

import app.channels.ChannelRepository;

import util.Checks;

/**
 * Takes the channel repository, checks it on entry and keeps it as repo.
 */
public final class ZaltarexStatsInteractor {
    public final ChannelRepository repo;

    public ZaltarexStatsInteractor(ChannelRepository channelRepository) {
        Checks.checkParameter(channelRepository, "zaltarexRepo");
        this.repo = channelRepository;
    }
}
