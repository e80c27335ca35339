package app.auth.di

import app.auth.AuthRepoImpl
import app.auth.PinCodeRepo
import app.auth2.AuthFinishedUseCase
import app.auth2.CheckPinCodeUseCase
import app.auth2.GetSmsCodeTimerUseCase
import app.auth2.ObserveAuthStateUseCase
import app.auth2.SaveOrUpdatePushTokenUseCase

/**
 * Holds the auth object graph; each dependency is built on first access by its AuthDepMetaData
 * factory and then reused.
 */
object AuthDependencies {

    /**
     * PUBLICATION lets concurrent first reads each run the factory, though all callers get the
     * first stored instance, so the factory must tolerate running twice.
     */
    private val pushTokenDataMapper by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getPushTokenDataMapperModule)
    /**
     * Default lazy is synchronized: the factory runs at most once and other first readers block
     * until it finishes.
     */
    val authRepo: AuthRepoImpl by lazy(AuthDepMetaData::getAuthRepositoryModule)
    val pinCodeRepo: PinCodeRepo by lazy(AuthDepMetaData::getPinCodeRepositoryModule)
    private val pushTokenRepo by lazy(AuthDepMetaData::getPushTokenRepositoryModule)
    private val checkPinCodeExistUseCase by lazy(AuthDepMetaData::getCheckPinCodeExistUseCaseModule)
    val checkPinCodeUseCase: CheckPinCodeUseCase by lazy(AuthDepMetaData::getCheckPinCodeUseCaseModule)
    val getSmsCodeTimerUseCase: GetSmsCodeTimerUseCase by lazy(AuthDepMetaData::getSmsCodeTimerUseCaseModule)
    private val requestSmsCodeUseCase by lazy(AuthDepMetaData::getRequestSmsCodeUseCaseModule)
    private val setPinCodeUseCase by lazy(AuthDepMetaData::getSetPinCodeUseCaseModule)
    private val observeSmsCodeTimerUseCase by lazy(AuthDepMetaData::getObserveSmsCodeTimerUseCaseModule)
    private val authByLoginUseCase by lazy(AuthDepMetaData::getAuthByLoginUseCaseModule)
    private val authByPhoneUseCase by lazy(AuthDepMetaData::getAuthByPhoneUseCaseModule)
    private val authAsGuestUseCase by lazy(AuthDepMetaData::getAuthAsGuestUseCaseModule)
    val observeAuthStateUseCase: ObserveAuthStateUseCase by lazy(AuthDepMetaData::getObserveAuthStateUseCaseModule)
    private val logoutUseCase by lazy(AuthDepMetaData::getLogoutUseCaseModule)
    val authFinishedUseCase: AuthFinishedUseCase by lazy(AuthDepMetaData::getAuthFinishedUseCaseModule)
    private val changePinCodeUseCase by lazy(AuthDepMetaData::getChangePinCodeUseCaseModule)
    private val getAuthDataUseCase by lazy(AuthDepMetaData::getGetAuthDataUseCaseModule)
    private val deleteCurrentUserAccountUseCase by lazy(AuthDepMetaData::getDeleteCurrentUserAccountUseCaseModule)
    private val debugAuthUseCase by lazy(AuthDepMetaData::getDebugAuthUseCaseModule)
    /**
     * Same PUBLICATION rule as the push token mapper: duplicate construction is possible under
     * contention, and only one result is kept.
     */
    private val checkPushTokenSendUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getCheckPushTokenSendUseCaseModule)
    private val deletePushTokenUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getDeletePushTokenUseCaseModule)
    val saveOrUpdatePushTokenUseCase: SaveOrUpdatePushTokenUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getSaveOrUpdatePushTokenUseCaseModule)
    private val getPrivacyPolicyUseCase by lazy(LazyThreadSafetyMode.PUBLICATION, AuthDepMetaData::getGetPrivacyPolicyUseCaseModule)

}
