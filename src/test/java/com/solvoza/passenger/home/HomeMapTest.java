package com.solvoza.passenger.home;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.solvoza.passenger.R;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.vo.CarVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Map centred on the device, reverse-geocoded origin, locate button, nearby cars polled every 15 s. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest extends HomeTestSupport {

    private static final String HOME_TITLE = "新溪路龙头寺公园";

    @Test
    public void mapFollowsMeAndShowsNearbyCars() {
        loginAs(MOBILE);
        MainActivity home = openHome(true);
        MapEvents events = new MapEvents();
        AMap map = ((MapView) home.findViewById(R.id.map_view)).getMap();
        // two free ride-hail cars of Chongqing, drawn with the car image of ads showType 6
        assertTrue(runUntil(8, () -> cars(map).size() == 2 && cars(map).get(0).getIcon().getBitmap() != null));
        assertEquals(AMapLocationClient.DEVICE_POSITION, map.getCameraPosition().target);
        assertEquals(HOME_TITLE, text(home, R.id.tv_home_origin_address));
        assertEquals(home.getString(R.string.get_on_the_car_here), text(home, R.id.tv_map_nail));

        // the user drags the map: the centre is geocoded again and cars are asked there
        assertTrue(runUntil(5, events::locatedOnOpen));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.5573, 106.577), 17));
        assertTrue(runUntil(5, () -> "民族路解放碑步行街".equals(text(home, R.id.tv_home_origin_address))));
        assertTrue(runUntil(5, () -> carsNear(map, 29.5573, 106.577)));

        run(0.5);
        home.findViewById(R.id.iv_home_locate).performClick();
        assertTrue(runUntil(5, () -> HOME_TITLE.equals(text(home, R.id.tv_home_origin_address))));
        assertEquals(AMapLocationClient.DEVICE_POSITION, map.getCameraPosition().target);

        // a driver takes another order: the next poll, 15 s on, drops his car
        run(1.5);
        assertEquals(2, cars(map).size());
        server.loginToken("13900000002");
        server.driverAccept(server.placeOrder("13900000002", "解放碑步行街", 29.5573, 106.577));
        long end = System.currentTimeMillis() + 25000; // the poll runs on wall-clock time
        while (cars(map).size() != 1 && System.currentTimeMillis() < end) {
            run(0.2);
        }
        assertEquals(1, cars(map).size());
    }

    @Test
    public void closedCityAndAddresslessPoint() {
        loginAs(MOBILE);
        // straight to the home screen: no open-city list cached, so no city counts as open
        MainActivity home = openHome(false);
        MapEvents events = new MapEvents();
        AMap map = ((MapView) home.findViewById(R.id.map_view)).getMap();
        assertTrue(runUntil(5, () -> home.getString(R.string.city_not_open_origin).equals(text(home, R.id.tv_home_origin_address))));
        assertEquals(home.getString(R.string.city_not_open), text(home, R.id.tv_map_nail));

        // a point far from any address
        assertTrue(runUntil(5, events::locatedOnOpen));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.5, 110.5), 17));
        assertTrue(runUntil(5, () -> home.getString(R.string.no_car_available_nearby).equals(text(home, R.id.tv_map_nail))));
        assertEquals(home.getString(R.string.current_position), text(home, R.id.tv_home_origin_address));
    }

    /**
     * The map events of the home screen. A second after it opens, the screen locates the device (106): the map goes
     * back there and the address found shows on the nail (200 to 202). A drag before that would be undone.
     */
    public static class MapEvents {
        private final List<Integer> types = new ArrayList<>();

        MapEvents() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onMapEvent(MapEvent event) {
            types.add(event.type);
        }

        boolean locatedOnOpen() {
            int located = types.indexOf(106);
            return located >= 0 && types.subList(located, types.size()).stream().anyMatch(type -> type >= 200 && type <= 202);
        }
    }

    /** Cars answered for a point lie within 2 km of it. */
    private static boolean carsNear(AMap map, double lat, double lng) {
        for (Marker car : cars(map)) {
            if (AMapUtils.calculateLineDistance(((CarVO) car.getObject()).getLatLng(), new LatLng(lat, lng)) > 2000) {
                return false;
            }
        }
        return !cars(map).isEmpty();
    }

    private static List<Marker> cars(AMap map) {
        List<Marker> cars = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof CarVO) {
                cars.add(m);
            }
        }
        return cars;
    }
}
