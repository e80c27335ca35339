/*
 * Holds four lazily built, synchronised singletons from ProviderFactory kinds 18 to 21, each cast
 * to its expected type.
 */
package bannerdi

import app.auth.di.ProviderFactory
import app.banners.data.BannersRepository
import app.network3.NetworkClientHolder
import banner.BannerRepoHolder
import bannermapping.BannerMapper
import data.flow.SafeFlow

/** The home screen's banner: its client, mapper, repository and use case. */
object BannersDependencies {
    val networkClientHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFactory(18)() as NetworkClientHolder }

    val bannersApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFactory(19)() as BannerMapper }

    val bannerRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFactory(20)() as BannersRepository }

    /**
     * Unlike the other three, this one wraps the factory's holder in a new GetBannersUseCase.
     */
    val bannerRepoHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GetBannersUseCase(ProviderFactory(21)() as BannerRepoHolder) }
}

class GetBannersUseCase(val holder: BannerRepoHolder) {
    /**
     * The call is started by loadBanners, not invoke, and each call returns a new SafeFlow.
     */
    fun loadBanners() = SafeFlow { holder.bannerRepo.fetchBanners() }
}
