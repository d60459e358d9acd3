/*
 * Singleton-scoped Dagger component built from AppModule. Its provision methods let any holder
 * pull shared objects directly, and its inject methods fill the @Inject fields of the listed
 * classes. Application builds one instance in onCreate and keeps it in a static field;
 * BaseActivity reaches it through Application.getAppComponent.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.network.NetworkRepository;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.exchange.ExchangeActivity;
import com.solvoza.passenger.module.guide.GuideActivity;
import com.solvoza.passenger.module.home.IndexActivity;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.solvoza.passenger.module.launch.LaunchAdActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.passenger.PassActivity;
import com.solvoza.passenger.service.socket.SocketService;
import com.solvoza.passenger.view.dialog.EvaluatingDialog;
import com.solvoza.utils.SP;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    // provide
    SP sp();
    CommonRepository commonRepository();
    ConfigRepository configRepository();
    OrderRepository orderRepository();
    DetailUIManager ongoingUIManager();
    HomeUIManager homeUIManager();
    NetworkRepository networkRepository();
    AddressRepository addressRepository();
    TagRepository tagRepository();
    PassengersRepository passengersRepository();
    AMapManager locationManager();
    UserRepository userRepository();

    void inject(Application application);

    /**
     * HttpsUtil is not imported, so it resolves to this same package.
     */
    void inject(HttpsUtil httpsUtil);

    void inject(LaunchActivity launchActivity);

    void inject(LaunchAdActivity launchAdActivity);

    void inject(SocketService socketService);

    void inject(MainActivity mainActivity);

    void inject(IndexActivity indexActivity);

    void inject(NavigationActivity navigationActivity);

    void inject(EvaluatingDialog evaluatingDialog);

    void inject(GuideActivity guideActivity);

    void inject(ExchangeActivity exchangeActivity);

    void inject(PassActivity passActivity);
}
