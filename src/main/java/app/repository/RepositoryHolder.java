package app.repository;

import kotlin.jvm.internal.Intrinsics;
import promodata.PromoRepository;

/**
 * Wraps one Repository. A null repository throws at construction.
 */
public final class RepositoryHolder {

    public final PromoRepository repository;

    public RepositoryHolder(PromoRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
