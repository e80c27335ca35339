package bannerdomain

import app.banner.Banner
import data.flow.Result

/** The banners shown on the home screen (implemented by app.banners.data.BannersRepository). */
interface BannerRepository {
    suspend fun fetchBanners(): Result<List<Banner>>
}
