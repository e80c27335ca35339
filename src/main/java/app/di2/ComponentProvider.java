/*
 * Builds dependency objects on demand. Each instance carries a fixed index, and every call to
 * invoke runs the switch branch for that index and returns a newly constructed object typed as
 * Object, which the caller must cast. Branches get their inputs from module objects reached
 * through INSTANCE fields, such as the settings, service, statement, connection detail, Zaltarex,
 * TV pack and tariff modules, and from AppComponent for the api client and common mappers. Each
 * call builds a fresh top-level object; whether its inputs are shared between calls depends on the
 * module getters it reads.
 */
package app.di2;

import app.account.di.AccountModule;
import app.attachment.AttachmentHolder;
import app.channels.ChannelRepository;
import app.channels.ConnectionRepository;
import app.channels.TariffRepository;
import app.channels.TvPackRepository;
import app.chat.ChatHistoryClient;
import app.holder2.ChatMessageMapper;
import app.holder2.MultiTypeHolder;
import app.logging.ErrorReporter;
import app.mapper.ServiceMapper;
import app.mapper2.CityResponseMapper;
import app.mapper2.ResultMapper;
import app.mapping.macro.IxlaVioInfoMapper;
import app.pagecache.ZaltarexFeedInteractor;
import app.pagecache.ZaltarexPlayerInteractor;
import app.pagecache.ZaltarexStatsInteractor;
import app.paging.flow.ConnectionDetailsUseCase;
import app.paging.flow.ConnectionStateHolder;
import app.paging.flow.TariffDetailsLoader;
import app.paging.flow.TariffDetailsObserver;
import app.paging.flow.TariffDetailsRefresher;
import app.paging.flow.TariffDetailsUseCase;
import app.paging.flow.TvPacksCatalogUseCase;
import app.paging.flow.TvPacksLoader;
import app.paging.flow.TvPacksUseCase;
import app.paging.mapping.PagingRepository;
import app.loader2.GeneralStatsMapper;
import app.loader2.StatisticsRepository;
import app.scope.AccountDtoMapper;
import app.scope.CompositeScope;
import app.settings.ObserveSettingsFlowUseCase;
import app.settings.ObserveThemeUseCase;
import app.settings.ThemeViewModelFactory;
import app.statement2.StatementDependencies;
import app.statement3.StatementHolder;
import connection.detail.di.ConnectionDetailsDi;
import connection.detail.di.ConnectionDetailsMappers;
import connection.detail.di.ZaltarexDi;
import connection.detail.di.TariffDetailsDi;
import connection.detail.di.TvPacksDi;
import servicemapping.ServiceInfoMapper;
import dates.DateFormatter;
import mapper.DtoMapper;
import factory.ObjectFactory;
import kotlin.jvm.functions.Function0;
import zaltarex.ZaltarexPackMapper;
import serializers.AppComponent;
import services.ServiceModule;
import statistics.StatisticsRepoBinder;
import statistics.StatisticsRepoHolder;
import statistics.StatisticsRepoProvider;
import statistics.StatisticsRepoWrapper;
import statsapi.StatisticsApi;

public final class ComponentProvider implements Function0 {

  /**
   * Selects the branch taken in invoke. Since it is final, one instance always builds the same
   * kind of object.
   */
  public final int index;

  public ComponentProvider(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 to 28 each have their own branch. Any other value, negative or above 28, reaches
    // default and yields a TariffDetailsUseCase, so an out-of-range index raises no error.
    switch (this.index) {
      case 0:
        // Reading a module's INSTANCE field initializes that class, if it is not yet initialized,
        // before any getter on it runs.
        ProviderModule providerModule = ProviderModule.INSTANCE;
        return new ObserveSettingsFlowUseCase(providerModule.getSettingsRepo());
      case 1:
        ProviderModule providerModule2 = ProviderModule.INSTANCE;
        return new ObserveThemeUseCase(providerModule2.getSettingsRepo());
      case 2:
        ProviderModule providerModule3 = ProviderModule.INSTANCE;
        return new ThemeViewModelFactory(providerModule3.getObserveThemeUseCase());
      case 3:
        StatementDependencies statementDependencies = StatementDependencies.INSTANCE;
        AppComponent appComponent = AppComponent.INSTANCE;
        // A new ChatHistoryClient is built here with argument 16, and other branches pass 3, 4, 5
        // and 6, so each repository gets its own client. The DtoMapper wraps AppComponent's city
        // response mapper.
        return new PagingRepository(new ChatHistoryClient(appComponent.apiClient(), 16), appComponent.resultMapper(), appComponent.paginationMapper(), appComponent.paginationResponseMapper(), new DtoMapper(appComponent.cityResponseMapper()));
      case 4:
        StatementDependencies statementDependencies2 = StatementDependencies.INSTANCE;
        return new StatementHolder(statementDependencies2.getStatementRepo());
      case 5:
        ServiceModule serviceModule = ServiceModule.INSTANCE;
        // errorReporter is a static call on AppComponent, unlike the instance getters used in the
        // other branches.
        return new IxlaVioInfoMapper(AppComponent.errorReporter());
      case 6:
        ServiceModule serviceModule2 = ServiceModule.INSTANCE;
        return new ServiceInfoMapper();
      case 7:
        ServiceModule serviceModule3 = ServiceModule.INSTANCE;
        // ServiceMapper is given its own new ServiceInfoMapper instead of one obtained from a
        // module getter.
        return new ServiceMapper(new ServiceInfoMapper());
      case 8:
        ServiceModule serviceModule4 = ServiceModule.INSTANCE;
        return new StatisticsApi(AppComponent.INSTANCE.apiClient());
      case 9:
        ServiceModule serviceModule5 = ServiceModule.INSTANCE;
        StatisticsApi statisticsApi = serviceModule5.getStatisticsApi();
        AppComponent appComponent2 = AppComponent.INSTANCE;
        // Assembles the statistics repository from the module's StatisticsApi, AppComponent's
        // result and pagination mappers, two DtoMapper wrappers, a CompositeScope and a
        // GeneralStatsMapper. The result of getConverter is cast to ServiceInfoMapper, so this
        // branch throws ClassCastException if the converter has any other type. ixlaVioInfoMapper
        // is called twice, once for the DtoMapper and once for the scope.
        return new StatisticsRepository(statisticsApi, appComponent2.resultMapper(), new DtoMapper(serviceModule5.ixlaVioInfoMapper()), appComponent2.paginationMapper(), appComponent2.paginationResponseMapper(), new CompositeScope((ServiceInfoMapper) serviceModule5.getConverter(), AccountModule.INSTANCE.getAccountStore(), serviceModule5.ixlaVioInfoMapper()), new DtoMapper(new Object()), new GeneralStatsMapper());
      case 10:
        ServiceModule serviceModule6 = ServiceModule.INSTANCE;
        // Branches 10 to 13 each wrap the result of statisticsRepository() in a different holder
        // type. Whether they share one repository depends on that getter.
        return new StatisticsRepoWrapper(serviceModule6.statisticsRepository());
      case 11:
        ServiceModule serviceModule7 = ServiceModule.INSTANCE;
        return new StatisticsRepoBinder(serviceModule7.statisticsRepository());
      case 12:
        ServiceModule serviceModule8 = ServiceModule.INSTANCE;
        return new StatisticsRepoHolder(serviceModule8.statisticsRepository());
      case 13:
        ServiceModule serviceModule9 = ServiceModule.INSTANCE;
        return new StatisticsRepoProvider(serviceModule9.statisticsRepository());
      case 14:
        ConnectionDetailsDi connectionDetailsDi = ConnectionDetailsDi.INSTANCE;
        AppComponent appComponent3 = AppComponent.INSTANCE;
        ChatHistoryClient chatHistoryClient = new ChatHistoryClient(appComponent3.apiClient(), 3);
        ResultMapper resultMapper = appComponent3.resultMapper();
        // The inner CompositeScope groups three static mappers from ConnectionDetailsMappers. The
        // outer scope on the return line places it between the tariff details mapper and
        // AppComponent's city response mapper.
        CompositeScope compositeScope = new CompositeScope(ConnectionDetailsMappers.ixlaVioInfoMapper, ConnectionDetailsMappers.connectionMapper, ConnectionDetailsMappers.themeModelMapper);
        CityResponseMapper cityResponseMapper = appComponent3.cityResponseMapper();
        return new ConnectionRepository(chatHistoryClient, resultMapper, new CompositeScope(ConnectionDetailsDi.tariffIxlaVioDetailsMapper, compositeScope, cityResponseMapper));
      case 15:
        ConnectionDetailsDi connectionDetailsDi2 = ConnectionDetailsDi.INSTANCE;
        return new ConnectionStateHolder();
      case 16:
        ConnectionDetailsDi connectionDetailsDi3 = ConnectionDetailsDi.INSTANCE;
        ConnectionRepository connectionRepository = connectionDetailsDi3.getConnectionDetailsRepo();
        // Passes the holder exposed by getObserveConnectionDetailsUseCase() into the new use case,
        // linking the two use cases through that holder object.
        return new ConnectionDetailsUseCase(connectionRepository, AccountModule.INSTANCE.getGetAccountsUseCase(), connectionDetailsDi3.getObserveConnectionDetailsUseCase().getHolder());
      case 17:
        ZaltarexDi zaltarexDi = ZaltarexDi.INSTANCE;
        AppComponent appComponent4 = AppComponent.INSTANCE;
        ErrorReporter errorReporter = AppComponent.errorReporter();
        AttachmentHolder attachmentHolder = new AttachmentHolder(appComponent4.statementMapper(), 0);
        AttachmentHolder attachmentHolder2 = new AttachmentHolder(appComponent4.statementMapper(), 1);
        AttachmentHolder attachmentHolder3 = new AttachmentHolder(appComponent4.statementMapper(), 2);
        DateFormatter dateFormatter = new DateFormatter();
        ObjectFactory objectFactory = new ObjectFactory(22);
        // This single mapper instance is handed to ChannelRepository both directly and inside a
        // DtoMapper, so both paths use the same object.
        ZaltarexPackMapper sourceMapper = new ZaltarexPackMapper();
        ChatHistoryClient chatHistoryClient2 = new ChatHistoryClient(appComponent4.apiClient(), 4);
        ResultMapper resultMapper2 = appComponent4.resultMapper();
        // ChannelRepository takes its DateFormatter and ObjectFactory(23) as new instances created
        // in this call.
        return new ChannelRepository(chatHistoryClient2, resultMapper2, new DateFormatter(), sourceMapper, new ObjectFactory(23), new DtoMapper(sourceMapper));
      case 18:
        ZaltarexDi zaltarexDi2 = ZaltarexDi.INSTANCE;
        // Cases 18 to 20 share whatever zaltarexRepo returns and cast it to ChannelRepository.
        return new ZaltarexStatsInteractor(zaltarexDi2.getZaltarexRepo());
      case 19:
        ZaltarexDi zaltarexDi3 = ZaltarexDi.INSTANCE;
        return new ZaltarexPlayerInteractor(zaltarexDi3.getZaltarexRepo());
      case 20:
        ZaltarexDi zaltarexDi4 = ZaltarexDi.INSTANCE;
        return new ZaltarexFeedInteractor(zaltarexDi4.getZaltarexRepo());
      case 21:
        TvPacksDi tvPacksDi = TvPacksDi.INSTANCE;
        AppComponent appComponent5 = AppComponent.INSTANCE;
        // The two ObjectFactory arguments are separate instances, built with 24 and then 25 in
        // that order.
        return new TvPackRepository(new ChatHistoryClient(appComponent5.apiClient(), 5), appComponent5.resultMapper(), new ObjectFactory(24), new ObjectFactory(25));
      case 22:
        TvPacksDi tvPacksDi2 = TvPacksDi.INSTANCE;
        // Branches 22 to 24 each wrap whatever getTvPacksRepo() returns. Branches 26 to 28 and
        // default do the same with getTariffDetailsRepo().
        return new TvPacksLoader(tvPacksDi2.getTvPacksRepo());
      case 23:
        TvPacksDi tvPacksDi3 = TvPacksDi.INSTANCE;
        return new TvPacksUseCase(tvPacksDi3.getTvPacksRepo());
      case 24:
        TvPacksDi tvPacksDi4 = TvPacksDi.INSTANCE;
        return new TvPacksCatalogUseCase(tvPacksDi4.getTvPacksRepo());
      case 25:
        TariffDetailsDi tariffDetailsDi = TariffDetailsDi.INSTANCE;
        AppComponent appComponent6 = AppComponent.INSTANCE;
        ResultMapper resultMapper3 = appComponent6.resultMapper();
        ChatHistoryClient chatHistoryClient3 = new ChatHistoryClient(appComponent6.apiClient(), 6);
        // One converterHolder from ConnectionDetailsMappers feeds both mappers below, while each
        // mapper gets its own new ObjectFactory(20).
        profilemapping.DtoMapper converterHolder = ConnectionDetailsMappers.converterHolder;
        // Unlike the other repositories built here, TariffRepository takes the result mapper
        // before the ChatHistoryClient.
        return new TariffRepository(resultMapper3, chatHistoryClient3, new ChatMessageMapper(converterHolder, new ObjectFactory(20)), new MultiTypeHolder(converterHolder, new ObjectFactory(20)));
      case 26:
        return new TariffDetailsObserver(TariffDetailsDi.INSTANCE.getTariffDetailsRepo());
      case 27:
        return new TariffDetailsRefresher(TariffDetailsDi.INSTANCE.getTariffDetailsRepo());
      case 28:
        return new TariffDetailsLoader(TariffDetailsDi.INSTANCE.getTariffDetailsRepo());
      // Handles index 29 and every other value not matched above.
      default:
        return new TariffDetailsUseCase(TariffDetailsDi.INSTANCE.getTariffDetailsRepo());
    }
  }
}
