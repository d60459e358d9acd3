// Part of the AMap SDK stand-in (no such class in the SDK): the small place list that the stand-in location,
// reverse geocoding and POI search answer from. Positions are approximate; most places surround the default
// device position in Chongqing (29.642726, 106.566022), a few lie in Xiamen.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Answers from the fixed PLACES list alone: nearest measures every entry by haversine distance,
 * and search filters the list by city and keyword, keeping list order.
 */
public final class PlaceTable {

    public static final class Place {
        public final String name;
        public final String street;
        public final String township;
        public final String district;
        public final String adCode;
        public final String city;
        public final String cityCode;
        public final String province;
        public final double latitude;
        public final double longitude;

        Place(String name, String street, String township, String district, String adCode,
              String city, String cityCode, String province, double latitude, double longitude) {
            this.name = name;
            this.street = street;
            this.township = township;
            this.district = district;
            this.adCode = adCode;
            this.city = city;
            this.cityCode = cityCode;
            this.province = province;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Province, city (left out when it repeats the province), district, township, street, name. */
        public String formatAddress() {
            // A Chongqing place gives 重庆市渝北区龙溪街道新溪路龙头寺公园.
            return province + (city.equals(province) ? "" : city) + district + township + street + name;
        }

        public float distanceTo(double lat, double lng) {
            return AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(lat, lng));
        }
    }

    private static Place cq(String name, String street, String township, String district, String adCode, double lat, double lng) {
        return new Place(name, street, township, district, adCode, "重庆市", "023", "重庆市", lat, lng);
    }

    private static Place xm(String name, String street, String township, String district, String adCode, double lat, double lng) {
        return new Place(name, street, township, district, adCode, "厦门市", "0592", "福建省", lat, lng);
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            cq("龙头寺公园", "新溪路", "龙溪街道", "渝北区", "500112", 29.642726, 106.566022),
            cq("龙头寺地铁站", "龙华大道", "龙溪街道", "渝北区", "500112", 29.638900, 106.561600),
            cq("重庆北站南广场", "昆仑大道", "龙溪街道", "渝北区", "500112", 29.608000, 106.551500),
            cq("重庆北站北广场", "东环路", "龙溪街道", "渝北区", "500112", 29.615000, 106.551700),
            cq("新牌坊", "新南路", "龙溪街道", "渝北区", "500112", 29.603400, 106.528400),
            cq("嘉州路口", "嘉州路", "龙山街道", "渝北区", "500112", 29.595600, 106.530100),
            cq("冉家坝", "冉家坝正街", "龙山街道", "渝北区", "500112", 29.605200, 106.509900),
            cq("人和立交", "人和大道", "人和街道", "渝北区", "500112", 29.653000, 106.538000),
            cq("照母山森林公园", "星光大道", "人和街道", "渝北区", "500112", 29.625500, 106.500300),
            cq("回兴广场", "宝环路", "回兴街道", "渝北区", "500112", 29.666000, 106.612000),
            cq("江北国际机场T3航站楼", "机场路", "双凤桥街道", "渝北区", "500112", 29.726100, 106.641500),
            cq("观音桥步行街", "建新北路", "观音桥街道", "江北区", "500105", 29.575000, 106.531800),
            cq("北城天街", "北城天街", "观音桥街道", "江北区", "500105", 29.576900, 106.535000),
            cq("五里店立交", "五里店路", "五里店街道", "江北区", "500105", 29.579000, 106.564000),
            cq("解放碑步行街", "民族路", "解放碑街道", "渝中区", "500103", 29.557300, 106.577000),
            cq("洪崖洞", "嘉陵江滨江路", "解放碑街道", "渝中区", "500103", 29.563100, 106.579000),
            cq("朝天门广场", "朝东路", "朝天门街道", "渝中区", "500103", 29.565900, 106.588000),
            cq("重庆站", "菜袁路", "菜园坝街道", "渝中区", "500103", 29.551000, 106.545000),
            cq("南坪万达广场", "江南大道", "南坪街道", "南岸区", "500108", 29.530000, 106.570000),
            cq("南滨路", "南滨路", "南坪街道", "南岸区", "500108", 29.548000, 106.580000),
            cq("杨家坪步行街", "杨家坪正街", "杨家坪街道", "九龙坡区", "500107", 29.513000, 106.512000),
            cq("三峡广场", "沙坪坝正街", "沙坪坝街道", "沙坪坝区", "500106", 29.556000, 106.458000),
            cq("重庆大学", "沙正街", "沙坪坝街道", "沙坪坝区", "500106", 29.567000, 106.471000),
            xm("莲坂", "厦禾路", "莲前街道", "思明区", "350203", 24.487662, 118.104384),
            xm("厦门站", "厦禾路", "梧村街道", "思明区", "350203", 24.468700, 118.114900),
            xm("中山路步行街", "中山路", "中华街道", "思明区", "350203", 24.456000, 118.083000),
            xm("厦门大学", "思明南路", "滨海街道", "思明区", "350203", 24.437600, 118.096700),
            xm("高崎国际机场T3航站楼", "高崎南五路", "金山街道", "湖里区", "350206", 24.536600, 118.128000),
            xm("SM城市广场", "嘉禾路", "江头街道", "湖里区", "350206", 24.503000, 118.130000)
    ));

    private PlaceTable() {
    }

    /** The place nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        // Keeps the first of equal distances; a NaN coordinate matches no place and gives null.
        float bestDistance = Float.MAX_VALUE;
        for (Place place : PLACES) {
            float d = place.distanceTo(latitude, longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /**
     * Places whose name or street contains the keyword. A non-empty city keeps only places of that city,
     * given as name (with or without 市), city code or ad code.
     */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            // A null or empty city passes every place; "重庆" matches through the added 市, "023"
            // through cityCode and "500112" through adCode.
            boolean inCity = city == null || city.isEmpty() || place.city.equals(city) || place.city.equals(city + "市")
                    || place.cityCode.equals(city) || place.adCode.equals(city);
            // A null or empty keyword finds nothing; matching is a plain case-sensitive substring
            // test.
            if (inCity && keyword != null && !keyword.isEmpty()
                    && (place.name.contains(keyword) || place.street.contains(keyword))) {
                found.add(place);
            }
        }
        return found;
    }
}
