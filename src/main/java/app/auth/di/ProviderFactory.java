/*
 * Builds one dependency object per call for the auth, balance, banner and chat code. Each instance
 * carries a fixed kind number, and invoke() switches on it to build one object. The parts come
 * from the singletons AuthDependencies, BalanceUseCases, EvreZaDelegates, BannersDependencies,
 * ChatModule and AppComponent, often by wrapping what one of their getters returns. Every branch
 * builds its result with new, so repeated invoke() calls on one instance return distinct objects.
 * Branches that read AppComponent's static fields securityStorage, prefsStorage or webSocket throw
 * if that field has not been set before the call.
 */
package app.auth.di;

import android.support.v4.media.d_2;

import app.auth.AuthRepositoryImpl;
import app.auth.PushTokenRepository;
import app.auth.ReportStorage;
import app.auth2.AccessTokenRefresher;
import app.auth2.CheckPinCodeUseCase;
import app.auth2.PinCodeResetUseCase;
import app.auth2.PinCodeSaver;
import app.auth2.SmsCodeRequest;
import app.auth2.SmsCodeTimeLeft;
import app.auth2.SmsCodeTimerState;
import app.balance.GetBalanceUseCase;
import app.balance.ObserveBalanceUseCase;
import app.balance.RefreshBalanceUseCase;
import app.balance.TopUpBalanceUseCase;
import app.balance.WithdrawBalanceUseCase;
import app.balance2.EvreZaGateway;
import app.balance2.EvreZaHandler;
import app.balance3.BalanceUseCases;
import app.evreza.EvreZaDelegates;
import app.banners.data.BannersRepository;
import app.chat.ChatHistoryClient;
import app.chat.holder.ChatRepoHolder;
import app.chat.holder.ChatRepoHolder3;
import app.chat.holder.ChatRepoHolder4;
import app.chat.holder.ChatRepoHolder5;
import app.chat.holder.ChatRepoHolder6;
import app.chat.holder.ChatRepoHolder7;
import app.chat.holder.ChatRepoHolder9;
import app.chat2.ChatRepository;
import app.chat3.ChatModule;
import chatdb.ChatMessageQueries;
import app.holder.ServiceHolder;
import app.holder2.ChatMessageMapper;
import app.holder2.MultiTypeHolder;
import app.mapper2.ResultMapper;
import app.mapping.StatementMapper;
import network.api.ApiClient;
import app.network.files.AuthManager;
import app.network.files.SocketClient;
import app.network3.NetworkClientHolder;
import app.scope.AccountDtoMapper;
import app.scope.CompositeScope;
import mapping.PushTokenDataMapper;
import banner.BannerRepoHolder;
import factory.ObjectFactory;
import bank.PaymentMapper;
import continuation.PaymentRepository;
import sbp.QrPaymentMapper;
import dates.DateFormatter;
import bannermapping.BannerMapper;
import mapper.DtoMapper;
import bannerdi.BannersDependencies;
import kotlin.jvm.functions.Function0;
import bannerdomain.BannerRepository;
import repository.ChatRepositoryContract;
import kotlinx.serialization.json.Json;
import io.realm.kotlin.Realm;
import serializers.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import storage.SecurityStorage;
import storage.SessionStore;

/**
 * Implements Kotlin's Function0, so an instance can go wherever a no-argument function returning
 * an object is expected. Which object it builds is decided only by the constructor argument.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke(). The values 0 to 28 map to specific cases. Any other value,
     * negative ones included, falls to the default branch, which builds a ChatRepoHolder5.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AuthRepositoryImpl authRepo2 = AuthDependencies.INSTANCE.getAuthRepo();
                return new AccessTokenRefresher(authRepo2);
            case 1:
                AppComponent appComponent = AppComponent.INSTANCE;
                // The result of getClass() is discarded. The call only dereferences
                // AppComponent.INSTANCE, so a null instance fails here before the static field is
                // read.
                appComponent.getClass();
                SecurityStorage securityStorage = AppComponent.securityStorage;
                if (securityStorage != null) {
                    AuthManager authManager = appComponent.getAuthManager();
                    return new ReportStorage(securityStorage, authManager);
                }
                // Intrinsics throws UninitializedPropertyAccessException naming the property and
                // never returns. The following throw null only satisfies Java's rule that a case
                // must not fall through to the next one.
                Intrinsics.throwUninitializedPropertyAccessException("securityStorage");
                throw null;
            case 2:
                AppComponent appComponent2 = AppComponent.INSTANCE;
                ApiClient apiClient = appComponent2.getApiClient();
                // The extra int differs between call sites: 1 here, 2 in case 9, and the
                // one-argument constructor in case 24. Each site's value is independent of the
                // others.
                ChatHistoryClient chatHistoryClient = new ChatHistoryClient(apiClient, 1);
                AuthManager authManager2 = appComponent2.getAuthManager();
                SessionStore sessionStore = AppComponent.prefsStorage;
                // prefsStorage is checked only after getApiClient() and getAuthManager() have
                // already run, so those getters are called even when this check then throws.
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsStorage");
                    throw null;
                }
                ResultMapper resultMapper = appComponent2.getResultMapper();
                AuthDependencies authDependencies2 = AuthDependencies.INSTANCE;
                authDependencies2.getClass();
                PushTokenDataMapper pushTokenDataMapper = authDependencies2.getPushTokenDataMapper();
                return new PushTokenRepository(chatHistoryClient, authManager2, sessionStore, resultMapper, pushTokenDataMapper);
            case 3:
                return new PinCodeResetUseCase(AuthDependencies.INSTANCE.getPinCodeRepo());
            case 4:
                return new CheckPinCodeUseCase(AuthDependencies.INSTANCE.getPinCodeRepo());
            case 5:
                // Builds a fresh SmsCodeTimerState with no dependencies. Cases 6 and 8 instead
                // take theirs from AuthDependencies.getSmsCodeTimerUseCase(), so whether they
                // share state with an object from this case depends on that getter.
                return new SmsCodeTimerState();
            case 6:
                AuthDependencies authDependencies3 = AuthDependencies.INSTANCE;
                AuthRepositoryImpl authRepo22 = authDependencies3.getAuthRepo();
                SmsCodeTimerState smsCodeTimerState = authDependencies3.getSmsCodeTimerUseCase();
                return new SmsCodeRequest(authRepo22, smsCodeTimerState);
            case 7:
                return new PinCodeSaver(AuthDependencies.INSTANCE.getPinCodeRepo());
            case 8:
                SmsCodeTimerState smsCodeTimerUseCase = AuthDependencies.INSTANCE.getSmsCodeTimerUseCase();
                return new SmsCodeTimeLeft(smsCodeTimerUseCase);
            case 9:
                BalanceUseCases balanceUseCases = BalanceUseCases.INSTANCE;
                AppComponent appComponent3 = AppComponent.INSTANCE;
                ApiClient apiClient2 = appComponent3.getApiClient();
                ChatHistoryClient chatHistoryClient2 = new ChatHistoryClient(apiClient2, 2);
                ResultMapper resultMapper2 = appComponent3.getResultMapper();
                // Every mapper is created anew on each call. The two PaymentMapper and two
                // QrPaymentMapper instances fill PaymentRepository's constructor by position, so
                // reordering them swaps which instance fills which parameter.
                PaymentMapper objectFactory12 = new PaymentMapper();
                QrPaymentMapper dateFormatter1 = new QrPaymentMapper();
                QrPaymentMapper dateFormatter3 = new QrPaymentMapper();
                PaymentMapper objectFactory13 = new PaymentMapper();
                return new PaymentRepository(chatHistoryClient2, resultMapper2, objectFactory12, dateFormatter1, dateFormatter3, objectFactory13);
            case 10:
                // Kinds 10 to 14 each wrap the result of BalanceUseCases.getBalanceRepo() in a
                // different use case class.
                return new ObserveBalanceUseCase(BalanceUseCases.INSTANCE.getBalanceRepo());
            case 11:
                return new WithdrawBalanceUseCase(BalanceUseCases.INSTANCE.getBalanceRepo());
            case 12:
                return new TopUpBalanceUseCase(BalanceUseCases.INSTANCE.getBalanceRepo());
            case 13:
                return new RefreshBalanceUseCase(BalanceUseCases.INSTANCE.getBalanceRepo());
            case 14:
                return new GetBalanceUseCase(BalanceUseCases.INSTANCE.getBalanceRepo());
            case 15:
                EvreZaDelegates evreZaDelegates = EvreZaDelegates.INSTANCE;
                AppComponent appComponent4 = AppComponent.INSTANCE;
                Realm networkClient = appComponent4.getNetworkClient();
                // Builds a new ChatMessageQueries over the Realm returned by getNetworkClient().
                // Case 24 builds its own separate ChatMessageQueries the same way.
                ChatMessageQueries chatMessageQueries = new ChatMessageQueries(networkClient);
                return new ServiceHolder(chatMessageQueries);
            case 16:
                EvreZaDelegates evreZaDelegates2 = EvreZaDelegates.INSTANCE;
                evreZaDelegates2.getClass();
                // Cases 16 and 17 wrap whatever ServiceHolder getEvreZaRepo() returns rather than
                // calling case 15 directly.
                ServiceHolder serviceHolder = evreZaDelegates2.getEvreZaRepo();
                return new EvreZaGateway(serviceHolder);
            case 17:
                EvreZaDelegates evreZaDelegates3 = EvreZaDelegates.INSTANCE;
                evreZaDelegates3.getClass();
                ServiceHolder serviceHolder2 = evreZaDelegates3.getEvreZaRepo();
                return new EvreZaHandler(serviceHolder2);
            case 18:
                BannersDependencies bannersDependencies = BannersDependencies.INSTANCE;
                AppComponent appComponent5 = AppComponent.INSTANCE;
                ApiClient apiClient3 = appComponent5.getApiClient();
                return new NetworkClientHolder(apiClient3);
            case 19:
                BannersDependencies bannersDependencies2 = BannersDependencies.INSTANCE;
                ObjectFactory objectFactory27 = new ObjectFactory(27);
                DtoMapper dtoMapper = new DtoMapper(objectFactory27);
                AppComponent appComponent6 = AppComponent.INSTANCE;
                StatementMapper statementMapper = appComponent6.getStatementMapper();
                // The second DtoMapper wraps the first. BannerMapper receives both, so the inner
                // mapper (built over ObjectFactory(27)) is shared between the outer mapper and
                // BannerMapper.
                DtoMapper dtoMapper2 = new DtoMapper(dtoMapper);
                return new BannerMapper(statementMapper, dtoMapper, dtoMapper2);
            case 20:
                BannersDependencies bannersDependencies3 = BannersDependencies.INSTANCE;
                bannersDependencies3.getClass();
                // BannersRepository is assembled from getNetworkClientHolder() and
                // getBannersApi(), whose return types are the ones cases 18 and 19 construct.
                NetworkClientHolder networkClientHolder = bannersDependencies3.getNetworkClientHolder();
                AppComponent appComponent7 = AppComponent.INSTANCE;
                ResultMapper resultMapper3 = appComponent7.getResultMapper();
                BannerMapper bannersApiHolder = bannersDependencies3.getBannersApi();
                return new BannersRepository(networkClientHolder, resultMapper3, bannersApiHolder);
            case 21:
                BannersDependencies bannersDependencies5 = BannersDependencies.INSTANCE;
                bannersDependencies5.getClass();
                BannerRepository bannerRepository = bannersDependencies5.getBannerRepository();
                return new BannerRepoHolder(bannerRepository);
            case 22:
                // Cases 22, 23, 25 to 28 and the default branch all wrap getChatRepo()'s result,
                // each in a different holder class.
                ChatRepositoryContract chatRepo2 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder6(chatRepo2);
            case 23:
                ChatRepositoryContract chatRepo22 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder4(chatRepo22);
            case 24:
                ObjectFactory objectFactory15 = new ObjectFactory(15);
                ObjectFactory objectFactory16 = new ObjectFactory(16);
                AccountDtoMapper accountDtoMapper = new AccountDtoMapper(objectFactory16);
                DateFormatter dateFormatter = new DateFormatter();
                ObjectFactory objectFactory17 = new ObjectFactory(17);
                DateFormatter dateFormatter2 = new DateFormatter();
                ObjectFactory objectFactory18 = new ObjectFactory(18);
                DateFormatter dateFormatter4 = new DateFormatter();
                ObjectFactory objectFactory19 = new ObjectFactory(19);
                // The Json comes from ChatModule and is null-checked before use. The same instance
                // goes into the h field below and straight into ChatRepository, so both use one
                // configuration.
                Json json = ChatModule.INSTANCE.getJson();
                Intrinsics.checkNotNullParameter(json, "json");
                // This d_2 instance is created empty and then filled field by field. All eight
                // fields are assigned before it is handed to MultiTypeHolder and later to
                // CompositeScope, which share this one instance.
                d_2 themeModelMapper = new d_2();
                themeModelMapper.a = accountDtoMapper;
                themeModelMapper.g = dateFormatter;
                themeModelMapper.b = objectFactory17;
                themeModelMapper.c = dateFormatter2;
                themeModelMapper.d = objectFactory18;
                themeModelMapper.e = dateFormatter4;
                themeModelMapper.f = objectFactory19;
                themeModelMapper.h = json;
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(objectFactory15, themeModelMapper);
                AppComponent appComponent8 = AppComponent.INSTANCE;
                appComponent8.getClass();
                // webSocket is read only after the mapper graph above is built, so an unset socket
                // throws after that work is done. The exception names the property "socket".
                SocketClient socketClient = AppComponent.webSocket;
                if (socketClient != null) {
                    ObjectFactory objectFactory14 = new ObjectFactory(14);
                    DateFormatter dateFormatter5 = new DateFormatter();
                    CompositeScope compositeScope = new CompositeScope(objectFactory14, dateFormatter5, themeModelMapper);
                    // AccountDtoMapper is built here with three constructor shapes: over
                    // ObjectFactory(16), over CompositeScope with a 0 argument, and over
                    // MultiTypeHolder. The last two together feed ChatMessageMapper.
                    AccountDtoMapper accountDtoMapper2 = new AccountDtoMapper(compositeScope, 0);
                    AccountDtoMapper accountDtoMapper3 = new AccountDtoMapper(multiTypeHolder);
                    ChatMessageMapper chatMessageMapper = new ChatMessageMapper(accountDtoMapper2, accountDtoMapper3);
                    Realm networkClient2 = appComponent8.getNetworkClient();
                    ChatMessageQueries chatMessageQueries2 = new ChatMessageQueries(networkClient2);
                    ResultMapper resultMapper4 = appComponent8.getResultMapper();
                    DateFormatter dateFormatter6 = new DateFormatter();
                    ApiClient apiClient4 = appComponent8.getApiClient();
                    // ChatRepository receives multiTypeHolder both directly and inside
                    // accountDtoMapper3, and json both directly and inside the mapper. The
                    // arguments are positional and must follow its constructor's order.
                    return new ChatRepository(resultMapper4, socketClient, chatMessageQueries2, json, multiTypeHolder, chatMessageMapper, dateFormatter6, new ChatHistoryClient(apiClient4), appComponent8.getPaginationMapper(), appComponent8.getPaginationResponseMapper());
                }
                Intrinsics.throwUninitializedPropertyAccessException("socket");
                throw null;
            case 25:
                ChatRepositoryContract chatRepo23 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder(chatRepo23);
            case 26:
                ChatRepositoryContract chatRepo24 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder3(chatRepo24);
            case 27:
                ChatRepositoryContract chatRepo25 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder7(chatRepo25);
            case 28:
                ChatRepositoryContract chatRepo26 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder9(chatRepo26);
            default:
                // Reached by any kind not listed above, not only by 29.
                ChatRepositoryContract chatRepo27 = ChatModule.INSTANCE.getChatRepo();
                return new ChatRepoHolder5(chatRepo27);
        }
    }
}
