/*
 * Stores the TvPackRepository it receives after a null check naming tvPacksRepo, and defines no
 * further behaviour.
 */
package app.paging.flow;

import app.channels.TvPackRepository;
import kotlin.jvm.internal.Intrinsics;

public final class TvPacksLoader {
    public final TvPackRepository tvPacksRepo;

    public TvPacksLoader(TvPackRepository tvPackRepository) {
        Intrinsics.checkNotNullParameter(tvPackRepository, "tvPacksRepo");
        this.tvPacksRepo = tvPackRepository;
    }
}
