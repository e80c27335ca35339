/*
 * Lazily builds and caches the auth layer's repositories, mappers and use cases as one singleton,
 * each taken from a factory function on AuthDepMetaData the first time it is read and reused
 * afterwards. Several declared types come through import aliases, so a property's type name can
 * differ from the class that backs it. getAuth is not cached here and reads
 * AppComponent.authManager on every call.
 */
package app.auth.di

import app.auth.AuthRepositoryImpl as AuthRepoImpl
import app.auth.ReportStorage as PinCodeRepo
import app.auth2.LogoutUseCase as AuthFinishedUseCase
import app.auth2.CheckPinCodeUseCase
import app.auth2.SmsCodeTimerState as GetSmsCodeTimerUseCase
import app.auth2.AuthStateFlowHolder as ObserveAuthStateUseCase
import app.auth2.PushTokenSender as SaveOrUpdatePushTokenUseCase
import serializers.AppComponent

object AuthDependencies {

    /**
     * PUBLICATION mode lets racing first reads each run the factory, but only the first result is
     * stored and all callers then see that one instance.
     */
    val pushTokenDataMapper by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getPushTokenDataMapperModule)
    /**
     * Plain lazy uses the synchronized mode, so this factory runs at most once even under
     * concurrent first access.
     */
    val authRepo: AuthRepoImpl by lazy(AuthDepMetaData::getAuthRepositoryModule)
    val pinCodeRepo: PinCodeRepo by lazy(AuthDepMetaData::getPinCodeRepositoryModule)
    val pushTokenRepo by lazy(AuthDepMetaData::getPushTokenRepositoryModule)
    val checkPinCodeExistUseCase by lazy(AuthDepMetaData::getCheckPinCodeExistUseCaseModule)
    val checkPinCodeUseCase: CheckPinCodeUseCase by lazy(AuthDepMetaData::getCheckPinCodeUseCaseModule)
    /**
     * Without this, the JVM getter for a property named getSmsCodeTimerUseCase would be
     * getGetSmsCodeTimerUseCase, so Java callers see getSmsCodeTimerUseCase instead.
     */
    @get:JvmName("getSmsCodeTimerUseCase") val getSmsCodeTimerUseCase: GetSmsCodeTimerUseCase by lazy(AuthDepMetaData::getSmsCodeTimerUseCaseModule)
    val requestSmsCodeUseCase by lazy(AuthDepMetaData::getRequestSmsCodeUseCaseModule)
    val setPinCodeUseCase by lazy(AuthDepMetaData::getSetPinCodeUseCaseModule)
    val observeSmsCodeTimerUseCase by lazy(AuthDepMetaData::getObserveSmsCodeTimerUseCaseModule)
    val authByLoginUseCase by lazy(AuthDepMetaData::getAuthByLoginUseCaseModule)
    val authByPhoneUseCase by lazy(AuthDepMetaData::getAuthByPhoneUseCaseModule)
    val authAsGuestUseCase by lazy(AuthDepMetaData::getAuthAsGuestUseCaseModule)
    val observeAuthStateUseCase: ObserveAuthStateUseCase by lazy(AuthDepMetaData::getObserveAuthStateUseCaseModule)
    val logoutUseCase by lazy(AuthDepMetaData::getLogoutUseCaseModule)
    val authFinishedUseCase: AuthFinishedUseCase by lazy(AuthDepMetaData::getAuthFinishedUseCaseModule)
    val changePinCodeUseCase by lazy(AuthDepMetaData::getChangePinCodeUseCaseModule)
    val getAuthDataUseCase by lazy(AuthDepMetaData::getGetAuthDataUseCaseModule)
    val deleteCurrentUserAccountUseCase by lazy(AuthDepMetaData::getDeleteCurrentUserAccountUseCaseModule)
    val debugAuthUseCase by lazy(AuthDepMetaData::getDebugAuthUseCaseModule)
    val checkPushTokenSendUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getCheckPushTokenSendUseCaseModule)
    val deletePushTokenUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getDeletePushTokenUseCaseModule)
    val saveOrUpdatePushTokenUseCase: SaveOrUpdatePushTokenUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getSaveOrUpdatePushTokenUseCaseModule)
    val getPrivacyPolicyUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getGetPrivacyPolicyUseCaseModule)

    /**
     * The app's auth session, whose auth state tells whether somebody is logged in (the debug screen
     * watches it).
     */
    fun getAuth() = AppComponent.authManager

}
