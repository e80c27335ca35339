/*
 * Builds one application object chosen by an integer id, so a single Function0 class can stand in
 * for many separate provider lambdas. Each call to invoke runs a switch over the id and constructs
 * a new top-level object. Its collaborators come either from fresh constructor calls or from
 * singleton holders such as AppComponent, FeedbackDelegates, NetworkModule, RepositoryModule and
 * ProviderModule. Those holders are read when invoke runs, not when the factory is built, so they
 * must be ready by the time a given id is invoked.
 */
package app.di;

import app.chat.ChatHistoryClient;
import promodata.PromoRepository;
import app.chat.di.ChatModule;
import app.client.ClientHolder;
import app.dependencies.EditorDocumentMapper;
import app.di2.ProviderModule;
import app.di2.RepositoryModule;
import app.editor.EditorModule;
import settingdata.NotificationSettingMapper;
import app.shared.feedback.data.mapper.FeedbackTopicMapper;
import app.feedback.FeedbackRequestMapper;
import app.shared.feedback.data.repository.FeedbackRepoImpl;
import app.feedback3.FeedbackRepoHolder;
import app.feedback3.FeedbackRepoWrapper;
import app.holder2.MultiTypeHolder;
import app.logger.LoggerHolder;
import app.network.cards.ChangeMacRequestMapper;
import app.network.cards.IpRequestMapper;
import app.network.cards.NetworkCardsRepository;
import app.network.coroutines.ClearCacheService;
import app.network.coroutines.CoroutineTimer;
import app.network.coroutines.RetryService;
import app.network.coroutines.SaveItemService;
import app.network.coroutines.ServiceHolder;
import app.network.coroutines.SyncItemService;
import app.network.files.AuthManager;
import app.network.module.NetworkModule;
import app.network2.NetworkAddressDeleter;
import app.network2.NetworkAddressFetcher;
import app.network2.NetworkAddressSaver;
import app.network2.NetworkAddressSyncer;
import app.notification.DeeplinkMapper;
import app.notification.NotificationMapper;
import app.notifications.NotificationRepository;
import app.office.OfficeLoader;
import storage.SessionStore;
import app.repository.RepositoryHolder;
import app.scope.CompositeScope;
import app.services.abonent.ServicesLoader;
import app.services.di.ServicesModule;
import app.services.provider.ServicesProvider;
import app.settings.DebugModeViewModelFactory;
import app.settings.NotificationSettingsUseCase;
import app.settings.NotificationSettingsViewModelFactory;
import app.settings.ObserveDebugModeUseCase;
import auth.flow.CredentialAuthenticator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import office.OfficeRepoHolder;
import office.di.OfficeDependencies;
import serializers.AppComponent;

/**
 * Creates the dependency selected by {@link #id} each time it is invoked.
 */
public final class ComponentFactory
implements Function0 {
    /**
     * Fixed per instance and read only by invoke; ids 0 to 28 pick their own case, and any other
     * value takes the default branch.
     */
    public final int id;

    /**
     * No range check is made here, so an unexpected id surfaces only as the default object when
     * invoke runs.
     */
    public ComponentFactory(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        // Each case returns directly, so no fall-through between cases is possible.
        switch (this.id) {
            case 0: {
                return new FeedbackTopicMapper();
            }
            case 1: {
                // Gets its topic mapper from FeedbackDelegates instead of building one, and pairs
                // it with its own ChatHistoryClient and the shared response mapper.
                return new FeedbackRepoImpl(FeedbackDelegates.INSTANCE.getFeedbackTopicMapper(), new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 10), AppComponent.INSTANCE.responseMapper());
            }
            case 2: {
                // Cases 2 and 3 both wrap whatever FeedbackDelegates returns as the feedback repo,
                // so they see the same repo only if that getter returns the same object each time.
                return new FeedbackRepoHolder(FeedbackDelegates.INSTANCE.getFeedbackRepo());
            }
            case 3: {
                return new FeedbackRepoWrapper(FeedbackDelegates.INSTANCE.getFeedbackRepo());
            }
            case 4: {
                // The two request mappers are created new on every call, while the response mapper
                // comes from AppComponent.
                return new NetworkCardsRepository(new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 11), AppComponent.INSTANCE.responseMapper(), new ChangeMacRequestMapper(), new IpRequestMapper());
            }
            case 5: {
                // Cases 5 to 8 each wrap NetworkModule.cardsRepository(), so all four address
                // operations run against one repository source.
                return new NetworkAddressFetcher(NetworkModule.INSTANCE.cardsRepository());
            }
            case 6: {
                return new NetworkAddressSyncer(NetworkModule.INSTANCE.cardsRepository());
            }
            case 7: {
                return new NetworkAddressSaver(NetworkModule.INSTANCE.cardsRepository());
            }
            case 8: {
                return new NetworkAddressDeleter(NetworkModule.INSTANCE.cardsRepository());
            }
            case 9: {
                // Chains a DeeplinkMapper into a NotificationMapper that also receives
                // AppComponent's error reporter, plus the two pagination mappers.
                return new NotificationRepository(new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 12), AppComponent.INSTANCE.responseMapper(), AppComponent.INSTANCE.paginationMapper(), AppComponent.INSTANCE.paginationResponseMapper(), new NotificationMapper(new DeeplinkMapper(), AppComponent.errorReporter()));
            }
            case 10: {
                return new CoroutineTimer();
            }
            case 11: {
                // Cases 11 and 13 take both the logger and the notification store from
                // LoggerHolder; cases 12, 14 and 15 take only the logger.
                return new SyncItemService(LoggerHolder.INSTANCE.getLogger(), LoggerHolder.INSTANCE.getNotificationStore());
            }
            case 12: {
                return new SaveItemService(LoggerHolder.INSTANCE.getLogger());
            }
            case 13: {
                return new RetryService(LoggerHolder.INSTANCE.getLogger(), LoggerHolder.INSTANCE.getNotificationStore());
            }
            case 14: {
                return new ClearCacheService(LoggerHolder.INSTANCE.getLogger());
            }
            case 15: {
                return new ServiceHolder(LoggerHolder.INSTANCE.getLogger());
            }
            case 16: {
                // The MultiTypeHolder gets two new plain Object instances on every call, so no two
                // OfficeLoader objects share them.
                return new OfficeLoader(new MultiTypeHolder(new Object(), new Object()), new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 13), AppComponent.INSTANCE.responseMapper());
            }
            case 17: {
                return new OfficeRepoHolder(OfficeDependencies.INSTANCE.getOfficeRepo());
            }
            case 18: {
                // The CompositeScope combines a new Object with EditorModule's mapper and
                // AppComponent's statement mapper.
                return new PromoRepository(new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 14), AppComponent.INSTANCE.responseMapper(), new CompositeScope(new Object(), EditorModule.INSTANCE.getMapper(), AppComponent.INSTANCE.statementMapper()));
            }
            case 19: {
                return new RepositoryHolder(ChatModule.INSTANCE.getRepository());
            }
            case 20: {
                return new ServicesLoader(new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 15), AppComponent.INSTANCE.responseMapper(), new FeedbackRequestMapper(AppComponent.INSTANCE.statementMapper(), EditorModule.INSTANCE.getMapper()));
            }
            case 21: {
                return new ServicesProvider(ServicesModule.INSTANCE.getServicesLoader());
            }
            case 22: {
                return new ChatHistoryClient(AppComponent.INSTANCE.apiClient(), 16);
            }
            case 23: {
                return new NotificationSettingMapper();
            }
            case 24: {
                // Written with its full package name instead of an import, which keeps the
                // settingdata type distinct from any other class of that simple name.
                return new settingdata.NotificationSettingRepository(RepositoryModule.INSTANCE.getNotificationSettingsApi(), AppComponent.INSTANCE.responseMapper(), RepositoryModule.INSTANCE.getNotificationSettingMapper());
            }
            case 25: {
                return new NotificationSettingsUseCase(RepositoryModule.INSTANCE.getNotificationSettingRepository());
            }
            case 26: {
                return new NotificationSettingsViewModelFactory(RepositoryModule.INSTANCE.getNotificationSettingRepository());
            }
            case 27: {
                // AuthManager comes from a method, but prefsStorage is read as a field directly
                // and may still be unset.
                AuthManager authManager = AppComponent.INSTANCE.authManager();
                SessionStore prefsStorage = AppComponent.prefsStorage;
                // When prefsStorage has not been assigned yet, Intrinsics throws
                // UninitializedPropertyAccessException naming "prefsStorage"; the throw null after
                // it never runs, since the call always throws, and it only marks the branch as
                // ending for flow analysis.
                if (prefsStorage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsStorage");
                    throw null;
                }
                return new CredentialAuthenticator(authManager, prefsStorage);
            }
            case 28: {
                return new ObserveDebugModeUseCase(ProviderModule.INSTANCE.getSettingsRepo());
            }
            default: {
                // Reached for id 29 and also for any id outside 0 to 29, such as -1 or 30, so a
                // wrong id yields this factory instead of an error.
                return new DebugModeViewModelFactory(ProviderModule.INSTANCE.getObserveDebugModeUseCase());
            }
        }
    }
}
