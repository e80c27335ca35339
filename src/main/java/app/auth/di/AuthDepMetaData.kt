/*
 * Builds each member of AuthDependencies when it is asked for. The mappers and the repository come
 * straight from constructors. Several repositories and use cases come from ProviderFactory with a
 * fixed kind and are cast to the type the caller expects. The other use cases wrap members read
 * back from AuthDependencies, so building one of them first resolves the member it reads.
 */
package app.auth.di

import app.account.di.AccountModule
import app.auth.AuthEntityMapper
import app.auth.AuthRepositoryImpl
import app.auth.AuthRequestMapper
import app.auth.ProfileMapper
import app.auth.ReportStorage
import app.auth.TokenMapper
import app.auth2.AccessTokenRefresher
import app.auth2.AccountOverviewLoader
import app.auth2.AuthRepositoryConsumer
import app.auth2.AuthRepositoryUser
import app.auth2.AuthSessionUseCase
import app.auth2.AuthStateFlowHolder
import app.auth2.AuthTokenUseCase
import app.auth2.CheckPinCodeUseCase
import app.auth2.LogoutUseCase
import app.auth2.PinCodeResetUseCase
import app.auth2.PinCodeSaver
import app.auth2.PinCodeStatusUseCase
import app.auth2.PushTokenHolder
import app.auth2.PushTokenSender
import app.auth2.PushTokenUseCase
import app.auth2.SessionClearUseCase
import app.auth2.SmsCodeRequest
import app.auth2.SmsCodeTimeLeft
import app.auth2.SmsCodeTimerState
import app.auth2.SmsCodeVerifier
import app.logger.LoggerHolder
import app.network.files.RemoteDataSource
import app.profile.di.ProfileServices
import authdomain.PushTokenRepository
import mapping.PushTokenDataMapper
import serializers.AppComponent

/**
 * How AuthDependencies builds each of its members, in the order it declares them.
 */
internal object AuthDepMetaData {
    fun getPushTokenDataMapperModule() = PushTokenDataMapper()

    /**
     * One PushTokenDataMapper, taken from AuthDependencies, feeds both the login mapper and the
     * phone request mapper. The cast throws ClassCastException if AppComponent.apiClient is not a
     * RemoteDataSource.
     */
    fun getAuthRepositoryModule() = AuthDependencies.pushTokenDataMapper.let { pushTokenDataMapper ->
        AuthRepositoryImpl(
            AppComponent.apiClient as RemoteDataSource, AppComponent.resultMapper, TokenMapper(),
            AuthEntityMapper(pushTokenDataMapper), AuthRequestMapper(pushTokenDataMapper),
            AppComponent.authManager, ProfileMapper(),
        )
    }

    /**
     * ProviderFactory(n)() gives back an untyped value. The cast fixes its type and throws
     * ClassCastException when the kind and the expected type disagree, and the same holds for each
     * ProviderFactory line below.
     */
    fun getPinCodeRepositoryModule() = ProviderFactory(1)() as ReportStorage

    fun getPushTokenRepositoryModule() = ProviderFactory(2)() as PushTokenRepository

    fun getCheckPinCodeExistUseCaseModule() = ProviderFactory(3)() as PinCodeResetUseCase

    fun getCheckPinCodeUseCaseModule() = ProviderFactory(4)() as CheckPinCodeUseCase

    fun getSmsCodeTimerUseCaseModule() = ProviderFactory(5)() as SmsCodeTimerState

    fun getRequestSmsCodeUseCaseModule() = ProviderFactory(6)() as SmsCodeRequest

    fun getSetPinCodeUseCaseModule() = ProviderFactory(7)() as PinCodeSaver

    fun getObserveSmsCodeTimerUseCaseModule() = ProviderFactory(8)() as SmsCodeTimeLeft

    fun getAuthByLoginUseCaseModule() = AuthRepositoryUser(AuthDependencies.authRepo)

    /**
     * The phone login gets AuthDependencies' SMS code timer member as well as the repository. The
     * other login use cases built here take only the repository.
     */
    fun getAuthByPhoneUseCaseModule() =
        SmsCodeVerifier(AuthDependencies.authRepo, AuthDependencies.getSmsCodeTimerUseCase)

    fun getAuthAsGuestUseCaseModule() = AuthRepositoryConsumer(AuthDependencies.authRepo)

    fun getObserveAuthStateUseCaseModule() = AuthStateFlowHolder(AuthDependencies.authRepo)

    fun getLogoutUseCaseModule() = SessionClearUseCase(AuthDependencies.authRepo)

    fun getAuthFinishedUseCaseModule() = LogoutUseCase(AuthDependencies.authRepo)

    fun getChangePinCodeUseCaseModule() = PinCodeStatusUseCase(AuthDependencies.pinCodeRepo)

    /**
     * This reads across modules: ProfileServices, AccountModule and LoggerHolder.reportLogger. If
     * nothing has read reportLogger yet, its synchronized lazy builds it on this read.
     */
    fun getGetAuthDataUseCaseModule() = AccountOverviewLoader(
        ProfileServices.getCurrentUserProfileUseCase, AccountModule.getAccountsUseCase,
        LoggerHolder.reportLogger,
    )

    fun getDeleteCurrentUserAccountUseCaseModule() = AuthSessionUseCase(AuthDependencies.authRepo)

    fun getDebugAuthUseCaseModule() = AuthTokenUseCase(AuthDependencies.authRepo)

    /**
     * PushTokenHolder has no members, so each call returns a new instance with no state.
     */
    fun getCheckPushTokenSendUseCaseModule() = PushTokenHolder()

    fun getDeletePushTokenUseCaseModule() = PushTokenUseCase(AuthDependencies.pushTokenRepo)

    fun getSaveOrUpdatePushTokenUseCaseModule() = PushTokenSender(
        AuthDependencies.checkPushTokenSendUseCase, AppComponent.errorReporter, AuthDependencies.pushTokenRepo,
    )

    fun getGetPrivacyPolicyUseCaseModule() = ProviderFactory(0)() as AccessTokenRefresher
}
