/*
 * Holds a TvPackRepository from the constructor and rejects null with an error naming tvPacksRepo.
 * It adds nothing else.
 */
package app.paging.flow;

import app.channels.TvPackRepository;
import kotlin.jvm.internal.Intrinsics;

public final class TvPacksCatalogUseCase {
    public final TvPackRepository tvPacksRepo;

    public TvPacksCatalogUseCase(TvPackRepository tvPackRepository) {
        Intrinsics.checkNotNullParameter(tvPackRepository, "tvPacksRepo");
        this.tvPacksRepo = tvPackRepository;
    }
}
