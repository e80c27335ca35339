/*
 * Holds one BannerRepository in a final public field, rejecting a null repository at construction.
 */
package banner;

import bannerdomain.BannerRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BannerRepoHolder {
    public final BannerRepository bannerRepo;

    public BannerRepoHolder(BannerRepository bannerRepo) {
        Intrinsics.checkNotNullParameter(bannerRepo, "bannerRepo");
        this.bannerRepo = bannerRepo;
    }
}
