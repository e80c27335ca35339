/*
 * Holds one ServiceHolder given at construction. The constructor rejects a null argument before
 * storing it.
 */
package app.balance2;

import app.holder.ServiceHolder;

import kotlin.jvm.internal.Intrinsics;

public final class EvreZaGateway {
    public final ServiceHolder evreZaRepo;

    public EvreZaGateway(ServiceHolder evreZaRepo) {
        Intrinsics.checkNotNullParameter(evreZaRepo, "evreZaRepo");
        this.evreZaRepo = evreZaRepo;
    }
}
