package banner;

import bannerdata.BannerRepository;

import runtime.Intrinsics;

/**
 * Holds the banner repository; a null repository is rejected at construction.
 */
public final class BannerRepoHolder {
    public final BannerRepository bannerRepo;

    public BannerRepoHolder(BannerRepository bannerRepo) {
        Intrinsics.checkParam(bannerRepo, "bannerRepo");
        this.bannerRepo = bannerRepo;
    }
}
