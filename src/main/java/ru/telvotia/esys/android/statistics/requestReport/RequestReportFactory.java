/*
 * Produces on demand one of thirty different objects for screens and for the account and auth
 * layers. Kinds 0 to 5 forward to static helpers of the request-report and passport-edit screens
 * and the balance widget. Kinds 6 to 14 assemble account repositories, use cases and holders from
 * the AccountModule and AppComponent singletons. Kinds 15 upward assemble auth and push-token
 * objects from AuthDependencies, and the push-token sender covers 29 and any unlisted value. No
 * state is kept besides kind, so each invoke re-reads the singletons, and those must be
 * initialised before the matching kind is invoked.
 */
package ru.telvotia.esys.android.statistics.requestReport;

import factory.ObjectFactory;

import app.holder2.ReportBuilder;

import app.holder2.MultiTypeHolder;

import hf.w_2;

import serializers.AppComponent;

import app.account.di.AccountModule;

import kotlin.jvm.functions.Function0;

import account.AccountRepoHolder;
import account.AccountRepoWrapper;
import account.AccountsUseCaseHolder;
import account.CurrentAccountHolder;
import account.CurrentAccountRepoHolder;
import account.GetAccountsUseCase;
import account.ObserveConnectionsUseCase;
import account.ObserveCurrentAccountUseCase;

import network.api.ApiClient;

import app.auth.AuthRepositoryImpl;

import app.auth.di.AuthDependencies;

import ru.telvotia.esys.android.user.passport.edit.UserPassportEditScreenKt;
import ru.telvotia.esys.android.widgets.balance.BalanceAppWidget;

import storage.TemporalStorage;

import accounts.AccountRepository;

import repository.AccountDataSource;

import app.auth2.AuthRepositoryConsumer;
import app.auth2.AuthRepositoryUser;
import app.auth2.AuthSessionUseCase;
import app.auth2.AuthStateFlowHolder;
import app.auth2.AuthTokenUseCase;
import app.auth2.LogoutUseCase;
import app.auth2.PinCodeStatusUseCase;
import app.auth2.PushTokenHolder;
import app.auth2.PushTokenSender;
import app.auth2.PushTokenUseCase;
import app.auth2.SessionClearUseCase;
import app.auth2.SmsCodeVerifier;
import app.auth2.AccountOverviewLoader;

import app.chat.ChatHistoryClient;

import app.connection.continuation.ReportSettingsStore;

import app.mapper2.ResultMapper;

import app.mapping.phone.PhoneNumberMapper;

import app.network.files.AuthManager;

import app.profile.di.ProfileServices;

import app.scope.AccountDtoMapper;

import chatdb.ChatMessageQueries;

import formatting.DateFormatter;

import push.PushTokenDataMapper;

import logger.LoggerHolder;

import token.DeviceTokenService;

/**
 * Creates screen state objects and dependency instances; {@code kind} selects which one.
 */
public final class RequestReportFactory implements Function0 {
    /**
     * Selects the branch of invoke; it is fixed at construction, so one instance always produces
     * the same kind of object.
     */
    public final int kind;

    public RequestReportFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases that call new return a fresh object per call, while objects fetched from singleton
        // getters or delegates may be shared between calls.
        switch (this.kind) {
            case 0:
                return RequestReportScreenKt.createInitialState();
            case 1:
                return RequestReportScreenKt.createBooleanState();
            case 2:
                return UserPassportEditScreenKt.defaultPassportTypeState();
            case 3:
                return UserPassportEditScreenKt.dateVisualTransformation();
            case 4:
                return UserPassportEditScreenKt.passportDivisionCodeTransformation();
            case 5:
                return BalanceAppWidget.invokeWidgetHeaderAction();
            case 6:
                AccountModule accountModule = AccountModule.INSTANCE;
                AppComponent appComponent = AppComponent.INSTANCE;
                // getClass() only dereferences the singleton, failing with a NullPointerException
                // if it were null; its result is discarded.
                appComponent.getClass();
                TemporalStorage temporalStorage = AppComponent.temporalStorage;
                // temporalStorage is a static field read directly, so it must be assigned before
                // kind 6 is invoked.
                if (temporalStorage != null) {
                    // Builds an AccountRepository from temporal storage, chat history and message
                    // query clients over AppComponent's API and network clients, the shared result
                    // mapper, a DTO mapper over AccountModule's account store, and an
                    // ObjectFactory given 9.
                    return new AccountRepository(temporalStorage, new ChatHistoryClient(appComponent.getApiClient(), 0), new ChatMessageQueries(appComponent.getNetworkClient(), 0), appComponent.getResultMapper(), new AccountDtoMapper(AccountModule.accountStore), new ObjectFactory(9));
                }
                // When the field is unset, its name is handed to td.a_2.k0, and throw null makes
                // sure the branch exits with an exception even if that call returns.
                td.a_2.k0("temporalStorage");
                throw null;
            case 7:
                AccountModule accountModule2 = AccountModule.INSTANCE;
                accountModule2.getClass();
                // The account repository comes from AccountModule's accountRepo delegate, read
                // with the first property descriptor and cast to AccountDataSource; kinds 13 and
                // 14 read it the same way.
                return new ObserveCurrentAccountUseCase((AccountDataSource) AccountModule.accountRepo.a(accountModule2, AccountModule.properties[0]));
            case 8:
                AccountModule accountModule3 = AccountModule.INSTANCE;
                return new ObserveConnectionsUseCase();
            case 9:
                AccountModule accountModule4 = AccountModule.INSTANCE;
                // GetAccountsUseCase combines the error reporter, the current-account use case
                // from the module getter, and the connections use case read from its delegate with
                // the third property descriptor.
                ObserveCurrentAccountUseCase observeCurrentAccountUseCase2 = accountModule4.getObserveCurrentAccountUseCase2();
                w_2 kProperty = AccountModule.properties[2];
                ObserveConnectionsUseCase observeConnectionsUseCase = (ObserveConnectionsUseCase) AccountModule.observeConnectionsUseCase.a(accountModule4, kProperty);
                AppComponent appComponent2 = AppComponent.INSTANCE;
                appComponent2.getClass();
                return new GetAccountsUseCase(AppComponent.getErrorReporter(), observeCurrentAccountUseCase2, observeConnectionsUseCase);
            case 10:
                // Kinds 10 and 12 wrap the same current-account use case in different holder
                // types; kind 11 wraps the accounts use case.
                return new CurrentAccountHolder(AccountModule.INSTANCE.getObserveCurrentAccountUseCase2());
            case 11:
                return new AccountsUseCaseHolder(AccountModule.INSTANCE.getAccountsUseCase());
            case 12:
                return new CurrentAccountRepoHolder(AccountModule.INSTANCE.getObserveCurrentAccountUseCase2());
            case 13:
                AccountModule accountModule6 = AccountModule.INSTANCE;
                accountModule6.getClass();
                return new AccountRepoHolder((AccountDataSource) AccountModule.accountRepo.a(accountModule6, AccountModule.properties[0]));
            case 14:
                AccountModule accountModule7 = AccountModule.INSTANCE;
                accountModule7.getClass();
                return new AccountRepoWrapper((AccountDataSource) AccountModule.accountRepo.a(accountModule7, AccountModule.properties[0]));
            case 15:
                AuthDependencies authDependencies11 = AuthDependencies.INSTANCE;
                return new PushTokenDataMapper();
            case 16:
                AuthDependencies authDependencies = AuthDependencies.INSTANCE;
                // Kinds 16 to 21, 24 and 25 each wrap the auth repository from AuthDependencies,
                // and kind 17 also adds the SMS code timer use case.
                return new AuthRepositoryUser(authDependencies.getAuthRepo2());
            case 17:
                AuthDependencies authDependencies2 = AuthDependencies.INSTANCE;
                return new SmsCodeVerifier(authDependencies2.getAuthRepo2(), authDependencies2.getSmsCodeTimerUseCase());
            case 18:
                return new AuthRepositoryConsumer(AuthDependencies.INSTANCE.getAuthRepo2());
            case 19:
                return new AuthStateFlowHolder(AuthDependencies.INSTANCE.getAuthRepo2());
            case 20:
                AuthDependencies authDependencies3 = AuthDependencies.INSTANCE;
                return new SessionClearUseCase(authDependencies3.getAuthRepo2());
            case 21:
                AuthDependencies authDependencies4 = AuthDependencies.INSTANCE;
                return new LogoutUseCase(authDependencies4.getAuthRepo2());
            case 22:
                AuthDependencies authDependencies5 = AuthDependencies.INSTANCE;
                // Kind 22 is the only auth kind built on the PIN code repository instead.
                return new PinCodeStatusUseCase(authDependencies5.getPinCodeRepo2());
            case 23:
                AuthDependencies authDependencies12 = AuthDependencies.INSTANCE;
                // Loads the account overview from three modules: the current user profile use
                // case, the accounts use case and the report logger.
                return new AccountOverviewLoader(ProfileServices.INSTANCE.getCurrentUserProfileUseCase(), AccountModule.INSTANCE.getAccountsUseCase(), LoggerHolder.INSTANCE.getReportLogger());
            case 24:
                return new AuthSessionUseCase(AuthDependencies.INSTANCE.getAuthRepo2());
            case 25:
                return new AuthTokenUseCase(AuthDependencies.INSTANCE.getAuthRepo2());
            case 26:
                AuthDependencies authDependencies6 = AuthDependencies.INSTANCE;
                // Builds the auth repository graph by hand; this one PushTokenDataMapper instance
                // is shared by the ReportBuilder and the MultiTypeHolder.
                PushTokenDataMapper pushTokenDataMapper = new PushTokenDataMapper();
                AppComponent appComponent3 = AppComponent.INSTANCE;
                ApiClient apiClient = appComponent3.getApiClient();
                ReportSettingsStore reportSettingsStore = new ReportSettingsStore(apiClient);
                ResultMapper resultMapper = appComponent3.getResultMapper();
                PhoneNumberMapper phoneNumberMapper = appComponent3.getPhoneNumberMapper();
                td.a_2.p(phoneNumberMapper, "phoneNumberMapper");
                // ReportBuilder is configured through its fields after construction, so both
                // fields are set before it reaches AuthRepositoryImpl.
                ReportBuilder reportBuilder = new ReportBuilder();
                reportBuilder.pushTokenDataMapper = pushTokenDataMapper;
                reportBuilder.phoneNumberMapper = phoneNumberMapper;
                DateFormatter dateFormatter = new DateFormatter();
                // A second phone mapper is fetched for the multi-type holder; whether it is the
                // same instance as the first depends on that getter.
                PhoneNumberMapper phoneNumberMapper2 = appComponent3.getPhoneNumberMapper();
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(pushTokenDataMapper, phoneNumberMapper2);
                AuthManager authManager = appComponent3.getAuthManager();
                ObjectFactory objectFactory = new ObjectFactory(10);
                return new AuthRepositoryImpl(reportSettingsStore, resultMapper, dateFormatter, reportBuilder, multiTypeHolder, authManager, objectFactory);
            case 27:
                AuthDependencies authDependencies7 = AuthDependencies.INSTANCE;
                authDependencies7.getClass();
                w_2 kProperty2 = AuthDependencies.delegates[3];
                DeviceTokenService deviceTokenService = (DeviceTokenService) AuthDependencies.pushTokenRepo.a(authDependencies7, kProperty2);
                td.a_2.p(deviceTokenService, "pushTokenRepo");
                return new PushTokenHolder();
            case 28:
                AuthDependencies authDependencies8 = AuthDependencies.INSTANCE;
                authDependencies8.getClass();
                // Push-token use case over the device token service read from the pushTokenRepo
                // delegate with the fourth descriptor, the same slot that kind 27 and the default
                // branch read.
                return new PushTokenUseCase((DeviceTokenService) AuthDependencies.pushTokenRepo.a(authDependencies8, AuthDependencies.delegates[3]));
            default:
                // Reached for kind 29 and any other unlisted value, including negatives.
                AuthDependencies authDependencies9 = AuthDependencies.INSTANCE;
                authDependencies9.getClass();
                w_2[] delegates = AuthDependencies.delegates;
                // The holder comes from the checkPushTokenSendUseCase delegate with the
                // twenty-first descriptor and is cast to PushTokenHolder, so that delegate must
                // yield that type.
                PushTokenHolder pushTokenHolder = (PushTokenHolder) AuthDependencies.checkPushTokenSendUseCase.a(authDependencies9, delegates[20]);
                DeviceTokenService deviceTokenService2 = (DeviceTokenService) AuthDependencies.pushTokenRepo.a(authDependencies9, delegates[3]);
                AppComponent appComponent4 = AppComponent.INSTANCE;
                appComponent4.getClass();
                // The sender combines that holder, the app error reporter and the device token
                // service.
                return new PushTokenSender(pushTokenHolder, AppComponent.getErrorReporter(), deviceTokenService2);
        }
    }
}
