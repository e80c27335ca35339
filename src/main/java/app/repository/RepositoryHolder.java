/*
 * Holds one Repository, which must be non-null at construction, in a final field.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import storage.Repository;

public final class RepositoryHolder {

    public final Repository repository;

    public RepositoryHolder(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
