/*
 * Runs the address-picking screens end to end against the in-process server: the destination
 * search from home, the home shortcut stored on the server, the city and airport choices, and home
 * and company in settings. Robolectric only records the activities a screen starts. So each test
 * takes the started Intent with nextStarted and launches it itself, pausing the caller meanwhile
 * and resuming it afterwards, when the caller shows the pick. The find and tap helpers locate a
 * visible TextView by its exact text and click its nearest clickable ancestor. Every check that
 * depends on a server answer waits through runUntil first.
 */
package com.solvoza.passenger.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.selectairport.SelectAirportActivity;
import com.solvoza.passenger.module.selectcity.SelectCityActivity;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.passenger.module.setting.changeaddress.ChangeAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Addresses: POI search and history (13), city (14), airport (19), home and company (13, 47). */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressTest extends AppTestSupport {

    /**
     * Passenger logged in by the two tests that need a token; the server keys logins and stored
     * addresses by this number.
     */
    private static final String MOBILE = "13900000013";
    /**
     * Kept by home() so a test can pause the home screen while a picker is open and resume it
     * afterwards, after which the home screen shows the confirm panel.
     */
    private ActivityController<MainActivity> main;

    /** Open cities cached as the splash caches them. */
    private static void cacheOpenCities() {
        AppComponent app = Application.getAppComponent();
        // toBlocking().first() waits for the server's answer, so the list is stored before any
        // screen that is launched later reads it; the city test relies on this list showing C and
        // X but not 北京.
        String open = app.commonRepository().getCommonApi().openList().toBlocking().first();
        app.sp().putList("LaunchActivity#OPEN_CITY_LIST", JSON.parseArray(open, BusinessEntity.class));
    }

    /** Ride-hail chosen on the service grid: the home screen with the located origin. */
    private MainActivity home() {
        // Cache and car type are stored before setup() so both are in place when the activity runs
        // its create-to-resume steps.
        cacheOpenCities();
        Application.getAppComponent().sp().putInt("carType", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        TextView origin = a.findViewById(R.id.tv_home_origin_address);
        // endsWith lets any prefix before the place name pass; the wait allows up to 10 s for the
        // origin to fill in.
        assertTrue(runUntil(10, () -> origin.getText().toString().endsWith("龙头寺公园")));
        // With no destination yet the confirm panel stays hidden; the destination test later waits
        // for it to show.
        assertFalse(a.findViewById(R.id.rl_confirm_lay).isShown());
        return a;
    }

    private static Intent city(AddressType type) {
        return new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class).putExtra("ADDRESS_TYPE", type);
    }

    /**
     * Both extras are read back by SelectAddressActivity; pick(ORIGIN, SPECIAL) is the plain
     * origin picker used by several tests.
     */
    private static Intent pick(AddressType type, CarType carType) {
        return new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("ADDRESS_TYPE", type).putExtra("CAR_TYPE", carType);
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView find(Activity a, String text) {
        // Walks the activity window's view tree depth-first from the decor view and returns the
        // first match in child order.
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // contentEquals needs the whole text to match, so a search for "解放碑" does not hit a
        // "解放碑步行街" row; isShown also rejects a view under a hidden ancestor.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing the text, as a finger on it would. */
    private static void tap(Activity a, String text) {
        // The text is the assertion message, so a failure names the row that never appeared.
        assertTrue(text, runUntil(5, () -> find(a, text) != null));
        View v = find(a, text);
        // Rows often carry the listener on the item view rather than the TextView, so the walk
        // climbs until it reaches the first view with a listener, the TextView itself included.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the main looper run the work the click posted, so callers can check isFinishing
        // right after a tap.
        run(0.3);
    }

    /**
     * The whole query is set in one call, so the field's listeners see one change rather than
     * keystrokes.
     */
    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_select_address_input)).setText(text);
    }

    @Test
    public void destinationSearchedFromHomeOpensConfirm() {
        MainActivity a = home();
        a.findViewById(R.id.tv_home_dest_address).performClick();
        // The search screen this click started, launched by hand below.
        Intent pick = nextStarted(a);
        main.pause();
        SelectAddressActivity s = launch(SelectAddressActivity.class, pick);
        type(s, "天安门");
        // The test expects this query to return nothing, which shows the empty view.
        assertTrue(runUntil(5, () -> s.findViewById(R.id.tv_empty).isShown()));
        // the origin's city, not only its district (渝北区): 解放碑 lies in 渝中区
        type(s, "解放碑\uD83D\uDE00");
        // The text set ended in a surrogate pair; the field keeps only the Chinese part.
        assertEquals("解放碑", ((EditText) s.findViewById(R.id.et_select_address_input)).getText().toString());
        tap(s, "解放碑步行街");
        // Choosing a result finishes the search screen within tap's short run.
        assertTrue(s.isFinishing());

        main.resume();
        assertTrue(runUntil(10, () -> a.findViewById(R.id.rl_confirm_lay).isShown()));
        TextView cost = a.findViewById(R.id.rl_confirm_lay).findViewById(R.id.tv_cost);
        // The estimate fills in after the confirm panel appears, so the test waits again for the
        // "约" prefix.
        assertTrue(runUntil(10, () -> cost.getText().toString().startsWith("约")));
        assertEquals("解放碑步行街", Application.getAppComponent().addressRepository()
                .getDestAddress().toBlocking().first().getAddressTitle());
        // The pick is kept in the history the next search screen opens with.
        SelectAddressActivity again = launch(SelectAddressActivity.class, pick);
        // Relaunching the same Intent with no query typed shows the pick, from the history.
        assertTrue(runUntil(5, () -> find(again, "解放碑步行街") != null));
    }

    @Test
    public void homeShortcutSetOnServerThenChosen() {
        SelectAddressActivity out = launch(SelectAddressActivity.class, pick(AddressType.ORIGIN, CarType.SPECIAL));
        out.findViewById(R.id.lay_home).performClick();
        // Without a login, the home shortcut leads to the login screen instead of a picker.
        assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());

        loginAs(MOBILE);
        ActivityController<SelectAddressActivity> c = Robolectric.buildActivity(SelectAddressActivity.class,
                pick(AddressType.ORIGIN, CarType.SPECIAL)).setup();
        // The server counts every request since it started for this test; the test waits for the
        // second address/info call and then runs briefly so its answer reaches the views.
        assertTrue(runUntil(5, () -> server.requestCount("token/address/info.yueyue") == 2));
        run(0.5);
        c.get().findViewById(R.id.lay_home).performClick();
        Intent setHome = nextStarted(c.get());
        // With no home saved, the shortcut opens a picker of type HOME instead of choosing an
        // address.
        assertEquals(AddressType.HOME, setHome.getSerializableExtra("ADDRESS_TYPE"));
        c.pause();
        SelectAddressActivity h = launch(SelectAddressActivity.class, setHome);
        type(h, "观音桥");
        tap(h, "观音桥步行街");
        assertTrue(runUntil(5, h::isFinishing));
        java.util.Map<String, String> add = server.lastParams("token/address/add.yueyue");
        // type "0" marks home here; the settings test shows "1" for company.
        assertEquals("0", add.get("type"));
        assertEquals("观音桥步行街", add.get("addressTitle"));

        c.resume();
        TextView homeAddress = c.get().findViewById(R.id.tv_home_address);
        // After resume the shortcut label shows the address just saved.
        assertTrue(runUntil(5, () -> "观音桥步行街".contentEquals(homeAddress.getText())));
        c.get().findViewById(R.id.lay_home).performClick();
        // Now that a home is set, the same tap picks it as the origin and finishes the screen.
        assertTrue(c.get().isFinishing());
        assertEquals("观音桥步行街", Application.getAppComponent().addressRepository()
                .getOriginAddress().toBlocking().first().getAddressTitle());
    }

    @Test
    public void cityFromOpenListThenSearchThere() {
        cacheOpenCities();
        SelectAddressActivity s = launch(SelectAddressActivity.class, pick(AddressType.ORIGIN, CarType.SPECIAL));
        s.findViewById(R.id.tv_select_address_city).performClick();
        SelectCityActivity city = launch(SelectCityActivity.class, nextStarted(s));
        // Index letters appear once the cached open cities load; 北京 is absent because the city
        // list holds only those open cities.
        assertTrue(runUntil(5, () -> find(city, "C") != null && find(city, "X") != null));
        assertNull(find(city, "北京"));
        ((EditText) city.findViewById(R.id.et_city)).setText("xia");
        // Typing "xia" filters the list; the wait ends when 重庆市 drops out.
        assertTrue(runUntil(2, () -> find(city, "重庆市") == null));
        tap(city, "厦门市");
        assertTrue(city.isFinishing());
        SelectAddressActivity x = launch(SelectAddressActivity.class, nextStarted(city));
        // Choosing a city returns to the address picker, opened for that city.
        assertEquals("厦门市", ((TextView) x.findViewById(R.id.tv_select_address_city)).getText().toString());
        type(x, "机场");
        assertTrue(runUntil(5, () -> find(x, "高崎国际机场T3航站楼") != null));
        // The search now covers only 厦门市: its airport appears, and the airport of 重庆 does not.
        assertNull(find(x, "江北国际机场T3航站楼"));

        // The airport search goes to the airports of the city picked; the destination lists every city.
        SelectCityActivity send = launch(SelectCityActivity.class, city(AddressType.DEST_SEND).putExtra("CAR_TYPE", CarType.SPECIAL));
        // For DEST_SEND, choosing a city opens the airport list, not the address search.
        tap(send, "厦门市");
        SelectAirportActivity airports = launch(SelectAirportActivity.class, nextStarted(send));
        assertTrue(runUntil(5, () -> find(airports, "厦门高崎国际机场T4航站楼") != null));
        SelectCityActivity all = launch(SelectCityActivity.class, city(AddressType.DESTINATION));
        // The DESTINATION type also lists 北京, beyond the open cities.
        assertTrue(runUntil(5, () -> find(all, "北京") != null));
        // With theSameCity set in the server's config, the destination stays in the origin's city.
        SelectAddressActivity dest = launch(SelectAddressActivity.class, pick(AddressType.DESTINATION, CarType.SPECIAL));
        assertTrue(runUntil(5, () -> server.requestCount("getSysConfig.yueyue") > 0));
        // The config answer must reach the screen before the tap, or the city picker would still
        // open.
        run(0.5);
        dest.findViewById(R.id.tv_select_address_city).performClick();
        // nextStarted returns null: the city tap started nothing.
        assertNull(nextStarted(dest));
    }

    @Test
    public void airportPickedFromTransferTab() {
        MainActivity a = home();
        // Tapped by its visible label, as the tab's text is the only handle the test uses.
        tap(a, "送机");
        a.findViewById(R.id.tv_transfer_dest).performClick();
        Intent pick = nextStarted(a);
        // On this tab the destination field opens the airport list rather than the address search.
        assertEquals(SelectAirportActivity.class.getName(), pick.getComponent().getClassName());
        main.pause();
        SelectAirportActivity s = launch(SelectAirportActivity.class, pick);
        tap(s, "重庆江北国际机场T2航站楼");
        // The airport query carried the city of the located origin.
        assertEquals("重庆市", server.lastParams("city/getAirport.yueyue").get("cityName"));
        assertTrue(s.isFinishing());
        main.resume();
        // Picking an airport as destination brings up the confirm panel, as an address pick does.
        assertTrue(runUntil(10, () -> a.findViewById(R.id.rl_confirm_lay).isShown()));
        assertEquals("重庆江北国际机场T2航站楼", Application.getAppComponent().addressRepository()
                .getDestAddress().toBlocking().first().getAddressTitle());
    }

    @Test
    public void settingsShowAndChangeHomeAndCompany() {
        loginAs(MOBILE);
        // Home was set in an earlier session.
        Application.getAppComponent().commonRepository().getCommonApi().addAddress(0, "重庆市", "重庆市",
                "重庆市渝中区民族路", "洪崖洞", 106.579, 29.5631, "500103").toBlocking().first();
        // The settings screen is given a second to load before its address row is tapped.
        SettingActivity setting = launch(SettingActivity.class);
        run(1);
        setting.findViewById(R.id.ll_address).performClick();
        ActivityController<ChangeAddressActivity> c = Robolectric.buildActivity(ChangeAddressActivity.class,
                nextStarted(setting)).setup();
        TextView home = c.get().findViewById(R.id.tv_change_home);
        TextView company = c.get().findViewById(R.id.tv_change_company);
        assertTrue(runUntil(5, () -> "洪崖洞".contentEquals(home.getText())));
        // An unset company shows empty text, with its hint in place.
        assertEquals("", company.getText().toString());
        assertEquals("未设置", company.getHint().toString());

        c.get().findViewById(R.id.ll_change_company).performClick();
        Intent setCompany = nextStarted(c.get());
        assertEquals(AddressType.COMPANY, setCompany.getSerializableExtra("ADDRESS_TYPE"));
        c.pause();
        SelectAddressActivity s = launch(SelectAddressActivity.class, setCompany);
        // When the picker is choosing the company itself, the lay_common section is hidden.
        assertFalse(s.findViewById(R.id.lay_common).isShown());
        type(s, "解放碑");
        tap(s, "解放碑步行街");
        assertTrue(runUntil(5, s::isFinishing));
        // Company is saved with type "1".
        assertEquals("1", server.lastParams("token/address/add.yueyue").get("type"));
        c.resume();
        assertTrue(runUntil(5, () -> "解放碑步行街".contentEquals(company.getText())));
        // Saving the company leaves the home label as it was.
        assertEquals("洪崖洞", home.getText().toString());
    }
}
