/*
 * Stores a non-null TariffRepository given at construction, and a null argument fails with an
 * error naming tariffDetailsRepo.
 */
package app.paging.flow;

import app.channels.TariffRepository;
import kotlin.jvm.internal.Intrinsics;

public final class TariffDetailsRefresher {
    public final TariffRepository tariffDetailsRepo;

    public TariffDetailsRefresher(TariffRepository tariffRepository) {
        Intrinsics.checkNotNullParameter(tariffRepository, "tariffDetailsRepo");
        this.tariffDetailsRepo = tariffRepository;
    }
}
