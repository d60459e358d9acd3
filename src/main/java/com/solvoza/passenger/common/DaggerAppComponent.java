/*
 * Builds the application's Dagger object graph from one AppModule: initialize wires every provider
 * once, in dependency order, and the accessor and inject methods then hand out instances or fill
 * fields from those providers. Most providers are wrapped in DoubleCheck, so the first get()
 * builds an instance and every later get() on that field returns the same one for the life of this
 * component; the few unwrapped ones delegate straight to their factory. The members injectors
 * built here capture those same cached providers, so activities, the socket service and the dialog
 * see the same repositories as the accessors. Instances can only be obtained through Builder,
 * which requires the module.
 */
package com.solvoza.passenger.common;

import android.content.Context;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.api.ConfigApi;
import com.solvoza.passenger.api.OrderApi;
import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.api.SpecialApi;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.address.AddressRepository_Factory;
import com.solvoza.passenger.data.address.local.AddressLocalSource;
import com.solvoza.passenger.data.address.local.AddressLocalSource_Factory;
import com.solvoza.passenger.data.address.local.AddressLocalSource_MembersInjector;
import com.solvoza.passenger.data.address.remote.AddressRemoteSource;
import com.solvoza.passenger.data.address.remote.AddressRemoteSource_Factory;
import com.solvoza.passenger.data.address.remote.AddressRemoteSource_MembersInjector;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.common.CommonRepository_Factory;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.config.ConfigRepository_Factory;
import com.solvoza.passenger.data.config.local.ConfigLocalSource;
import com.solvoza.passenger.data.config.local.ConfigLocalSource_Factory;
import com.solvoza.passenger.data.config.local.ConfigLocalSource_MembersInjector;
import com.solvoza.passenger.data.config.remote.ConfigRemoteSource;
import com.solvoza.passenger.data.config.remote.ConfigRemoteSource_Factory;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager_Factory;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.homemanager.HomeUIManager_Factory;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.location.AMapManager_Factory;
import com.solvoza.passenger.data.location.AMapManager_MembersInjector;
import com.solvoza.passenger.data.network.NetworkRepository;
import com.solvoza.passenger.data.network.NetworkRepository_Factory;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.order.OrderRepository_Factory;
import com.solvoza.passenger.data.order.local.OrderLocalSource;
import com.solvoza.passenger.data.order.local.OrderLocalSource_Factory;
import com.solvoza.passenger.data.order.remote.OrderRemoteSource;
import com.solvoza.passenger.data.order.remote.OrderRemoteSource_Factory;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.passengers.PassengersRepository_Factory;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.tag.TagRepository_Factory;
import com.solvoza.passenger.data.tag.TagRepository_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.data.user.UserRepository_Factory;
import com.solvoza.passenger.data.user.local.UserLocalSource;
import com.solvoza.passenger.data.user.local.UserLocalSource_Factory;
import com.solvoza.passenger.data.user.remote.UserRemoteSource;
import com.solvoza.passenger.data.user.remote.UserRemoteSource_Factory;
import com.solvoza.passenger.data.user.remote.UserRemoteSource_MembersInjector;
import com.solvoza.passenger.module.exchange.ExchangeActivity;
import com.solvoza.passenger.module.exchange.ExchangeActivity_MembersInjector;
import com.solvoza.passenger.module.guide.GuideActivity;
import com.solvoza.passenger.module.guide.GuideActivity_MembersInjector;
import com.solvoza.passenger.module.home.IndexActivity;
import com.solvoza.passenger.module.home.IndexActivity_MembersInjector;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.home.MainActivity_MembersInjector;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.solvoza.passenger.module.launch.LaunchActivity_MembersInjector;
import com.solvoza.passenger.module.launch.LaunchAdActivity;
import com.solvoza.passenger.module.launch.LaunchAdActivity_MembersInjector;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.passenger.PassActivity;
import com.solvoza.passenger.module.passenger.PassActivity_MembersInjector;
import com.solvoza.passenger.service.socket.SocketService;
import com.solvoza.passenger.service.socket.SocketService_MembersInjector;
import com.solvoza.passenger.view.dialog.EvaluatingDialog;
import com.solvoza.passenger.view.dialog.EvaluatingDialog_MembersInjector;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is assigned exactly once, inside initialize, and only read afterwards; what
   * matters is the assignment order in initialize, not the declaration order here.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SP> provideSPProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  private MembersInjector<UserRemoteSource> userRemoteSourceMembersInjector;

  private Provider<CommonApi> provideCommonApiProvider;

  private Provider<PassengerApi> providePassengerApiProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;

  private Provider<AddressLocalSource> addressLocalSourceProvider;

  private MembersInjector<AddressRemoteSource> addressRemoteSourceMembersInjector;

  private Provider<AddressRemoteSource> addressRemoteSourceProvider;

  private MembersInjector<AMapManager> aMapManagerMembersInjector;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<OrderLocalSource> orderLocalSourceProvider;

  private Provider<OrderApi> provideOrderApiProvider;

  private Provider<SpecialApi> provideSpecialApiProvider;

  private Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private MembersInjector<ConfigLocalSource> configLocalSourceMembersInjector;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  private Provider<ConfigRemoteSource> configRemoteSourceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<DetailUIManager> detailUIManagerProvider;

  private MembersInjector<TagRepository> tagRepositoryMembersInjector;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<IndexActivity> indexActivityMembersInjector;

  private MembersInjector<PassActivity> passActivityMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<LaunchAdActivity> launchAdActivityMembersInjector;

  private MembersInjector<EvaluatingDialog> evaluatingDialogMembersInjector;

  private MembersInjector<ExchangeActivity> exchangeActivityMembersInjector;

  /**
   * Private so that construction goes through Builder.build, which has already checked that the
   * module is set; the assert fires only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers so that each one is created after every provider it receives; moving a line
   * above its inputs would pass a still-null field into the factory. Nothing here calls get(), so
   * no object is built yet and construction waits for the first request.
   */
  private void initialize(final Builder builder) {

    // Context and SP are the roots of the graph: nearly every later provider takes
    // provideSPProvider, so both are cached to give all consumers one shared instance.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideSPProvider =
        DoubleCheck.provider(
            AppModule_ProvideSPFactory.create(builder.appModule, provideContextProvider));

    // Left unwrapped, so this provider adds no caching of its own; in this component it is only
    // passed to UserRepository_Factory, whose result is cached, so it is read when that repository
    // is first built.
    this.userLocalSourceProvider = UserLocalSource_Factory.create(provideSPProvider);

    // Handed to the factory below together with the constructor providers, so the remote source
    // gets its SP member as well as its constructor arguments; the address, map, config and tag
    // sources are wired the same way.
    this.userRemoteSourceMembersInjector = UserRemoteSource_MembersInjector.create(provideSPProvider);

    this.provideCommonApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommonApiFactory.create(builder.appModule, provideSPProvider));

    this.providePassengerApiProvider =
        DoubleCheck.provider(
            AppModule_ProvidePassengerApiFactory.create(builder.appModule, provideSPProvider));

    // Takes the context and the common and passenger APIs; like the local source above it is not
    // wrapped in DoubleCheck.
    this.userRemoteSourceProvider =
        UserRemoteSource_Factory.create(
            userRemoteSourceMembersInjector,
            provideContextProvider,
            provideCommonApiProvider,
            providePassengerApiProvider);

    // Cached: the first get() builds one UserRepository from the local source, remote source and
    // SP, and that instance is then shared by orderRepositoryProvider, the activity and service
    // injectors and userRepository().
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                userLocalSourceProvider, userRemoteSourceProvider, provideSPProvider));

    this.addressLocalSourceMembersInjector = AddressLocalSource_MembersInjector.create(provideSPProvider);

    // The address sources, map manager and address repository are all cached; AddressRepository
    // combines the local source built with SP, the remote source on the common API and
    // AMapManager, which itself needs the context.
    this.addressLocalSourceProvider =
        DoubleCheck.provider(
            AddressLocalSource_Factory.create(addressLocalSourceMembersInjector, provideSPProvider));

    this.addressRemoteSourceMembersInjector = AddressRemoteSource_MembersInjector.create(provideSPProvider);

    this.addressRemoteSourceProvider =
        DoubleCheck
            .provider(AddressRemoteSource_Factory.create(addressRemoteSourceMembersInjector, provideCommonApiProvider));

    this.aMapManagerMembersInjector = AMapManager_MembersInjector.create(provideSPProvider);

    this.aMapManagerProvider = DoubleCheck.provider(AMapManager_Factory.create(aMapManagerMembersInjector, provideContextProvider));

    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepository_Factory.create(
                addressLocalSourceProvider, addressRemoteSourceProvider, aMapManagerProvider));

    // The order local source takes no dependencies, so its factory is created without arguments.
    this.orderLocalSourceProvider = DoubleCheck.provider(OrderLocalSource_Factory.create());

    this.provideOrderApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderApiFactory.create(builder.appModule, provideSPProvider));

    this.provideSpecialApiProvider = DoubleCheck.provider(AppModule_ProvideSpecialApiFactory.create(builder.appModule, provideSPProvider));

    // Uses three APIs; the passenger API provider is the same cached one the user remote source
    // receives, so both work with one API instance.
    this.orderRemoteSourceProvider =
        DoubleCheck.provider(
            OrderRemoteSource_Factory.create(
                providePassengerApiProvider, provideOrderApiProvider, provideSpecialApiProvider));

    // Depends on userRepositoryProvider, which is why the whole user chain is assigned earlier in
    // this method.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepository_Factory.create(
                orderLocalSourceProvider, orderRemoteSourceProvider, userRepositoryProvider));

    this.configLocalSourceMembersInjector = ConfigLocalSource_MembersInjector.create(provideSPProvider);

    // Its only dependency is the SP provider carried inside its members injector.
    this.configLocalSourceProvider =
        DoubleCheck.provider(ConfigLocalSource_Factory.create(configLocalSourceMembersInjector));

    this.provideConfigApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideConfigApiFactory.create(builder.appModule, provideSPProvider));

    this.configRemoteSourceProvider =
        DoubleCheck.provider(
            ConfigRemoteSource_Factory.create(provideCommonApiProvider, provideConfigApiProvider));

    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepository_Factory.create(configLocalSourceProvider, configRemoteSourceProvider));

    // Highest in the chain: it needs the address, order and config repositories, so it is assigned
    // only after all three, and once cached the same instance is shared by the launch, main and
    // index activity injectors and homeUIManager().
    this.homeUIManagerProvider =
        DoubleCheck.provider(
            HomeUIManager_Factory.create(
                provideContextProvider,
                addressRepositoryProvider,
                orderRepositoryProvider,
                configRepositoryProvider));

    // Has no dependencies; the cache still makes every ongoingUIManager() call return one
    // instance.
    this.detailUIManagerProvider = DoubleCheck.provider(DetailUIManager_Factory.create());

    this.tagRepositoryMembersInjector = TagRepository_MembersInjector.create(provideSPProvider);

    this.tagRepositoryProvider =
        DoubleCheck.provider(
            TagRepository_Factory.create(tagRepositoryMembersInjector, provideCommonApiProvider));

    this.passengersRepositoryProvider =
        DoubleCheck.provider(PassengersRepository_Factory.create(providePassengerApiProvider));

    // Besides the two user sources, this is the only unwrapped provider, so networkRepository()
    // passes each call straight to the factory with no caching here.
    this.networkRepositoryProvider = NetworkRepository_Factory.create(provideContextProvider);

    this.commonRepositoryProvider =
        DoubleCheck.provider(CommonRepository_Factory.create(provideCommonApiProvider));

    // From here on only members injectors are built; each captures the cached providers above, so
    // injected activity fields point at the same repository instances the accessors return.
    this.launchActivityMembersInjector =
        LaunchActivity_MembersInjector.create(
            provideSPProvider, homeUIManagerProvider, commonRepositoryProvider);

    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(provideSPProvider);

    // MainActivity and IndexActivity receive an identical set of five providers.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            homeUIManagerProvider,
            provideSPProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            addressRepositoryProvider);

    this.indexActivityMembersInjector =
        IndexActivity_MembersInjector.create(
            homeUIManagerProvider,
            provideSPProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            addressRepositoryProvider);

    this.passActivityMembersInjector =
        PassActivity_MembersInjector.create(provideSPProvider, userRepositoryProvider);

    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(userRepositoryProvider, orderRepositoryProvider);

    this.launchAdActivityMembersInjector =
        LaunchAdActivity_MembersInjector.create(provideSPProvider, commonRepositoryProvider);

    this.evaluatingDialogMembersInjector =
        EvaluatingDialog_MembersInjector.create(provideSPProvider, commonRepositoryProvider);

    this.exchangeActivityMembersInjector =
        ExchangeActivity_MembersInjector.create(passengersRepositoryProvider);
  }

  /**
   * Each accessor just calls get() on its provider, so for cached providers repeated calls return
   * one shared instance.
   */
  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public AddressRepository addressRepository() {
    return addressRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    return orderRepositoryProvider.get();
  }

  /**
   * Served from the same cached provider that AddressRepository_Factory received.
   */
  @Override
  public AMapManager locationManager() {
    return aMapManagerProvider.get();
  }

  @Override
  public HomeUIManager homeUIManager() {
    return homeUIManagerProvider.get();
  }

  @Override
  public DetailUIManager ongoingUIManager() {
    return detailUIManagerProvider.get();
  }

  @Override
  public TagRepository tagRepository() {
    return tagRepositoryProvider.get();
  }

  @Override
  public PassengersRepository passengersRepository() {
    return passengersRepositoryProvider.get();
  }

  @Override
  public NetworkRepository networkRepository() {
    return networkRepositoryProvider.get();
  }

  @Override
  public ConfigRepository configRepository() {
    return configRepositoryProvider.get();
  }

  @Override
  public CommonRepository commonRepository() {
    return commonRepositoryProvider.get();
  }

  @Override
  public SP sp() {
    return provideSPProvider.get();
  }

  /**
   * Application, NavigationActivity and HttpsUtil go through a no-op injector: these methods
   * implement AppComponent but set no fields on the object.
   */
  @Override
  public void inject(Application application) {

    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  /**
   * The activity must already exist; the injector only assigns its fields from the providers
   * captured in initialize.
   */
  @Override
  public void inject(LaunchActivity launchActivity) {

    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public void inject(NavigationActivity navigationActivity) {

    MembersInjectors.<NavigationActivity>noOp().injectMembers(navigationActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {

    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {

    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(IndexActivity indexActivity) {

    indexActivityMembersInjector.injectMembers(indexActivity);
  }

  @Override
  public void inject(PassActivity passActivity) {

    passActivityMembersInjector.injectMembers(passActivity);
  }

  /**
   * The socket service receives the cached user and order repositories, the same ones the
   * activities use.
   */
  @Override
  public void inject(SocketService socketService) {

    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public void inject(HttpsUtil httpsUtil) {

    MembersInjectors.<HttpsUtil>noOp().injectMembers(httpsUtil);
  }

  @Override
  public void inject(LaunchAdActivity launchAdActivity) {

    launchAdActivityMembersInjector.injectMembers(launchAdActivity);
  }

  @Override
  public void inject(EvaluatingDialog evaluatingDialog) {

    evaluatingDialogMembersInjector.injectMembers(evaluatingDialog);
  }

  @Override
  public void inject(ExchangeActivity activity) {

    exchangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each build() creates a separate component with its own DoubleCheck caches, so building twice
   * yields two independent graphs with separate singletons.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming AppModule if appModule(...) was never called,
     * instead of letting initialize pass a null module into the factories.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * here rather than at build time; returns this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
