package ru.telvotia.esys.android

import ru.telvotia.esys.android.core.PlatformProvider

/**
 * The Google Play build's platform: FCM through AndroidMessageServiceGMS, and the Play privacy
 * policy link. App builds it; no file held it, so it is written from PlatformProvider and the
 * pieces beside it.
 */
class PlatformProviderImpl : PlatformProvider {

    override suspend fun getPushToken(): String? = AndroidMessageServiceGMS.getPushToken()

    override fun getPrivatePolicyLink(): String = AndroidConstants.PRIVATE_POLICY_LINK

    override fun setupCloudMessaging() = AndroidMessageServiceGMS.setupCloudMessaging()
}
