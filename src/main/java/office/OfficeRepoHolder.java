/*
 * Holds one OfficeLoader; the constructor throws if given null, so officeRepo is never null.
 */
package office;

import app.office.OfficeLoader;

import kotlin.jvm.internal.Intrinsics;

public final class OfficeRepoHolder {
    public final OfficeLoader officeRepo;

    public OfficeRepoHolder(OfficeLoader officeRepo) {
        Intrinsics.checkNotNullParameter(officeRepo, "officeRepo");
        this.officeRepo = officeRepo;
    }
}
