/*
 * Holds one shared copy of the passenger home screen state: the current view, tab and car type,
 * origin and destination, order id and booking time. Its transition methods (backShowHomeView,
 * intoShowConfirmView, intoWaitingView, intoDetailView) first update that state and then drive the
 * screen and map by posting HomeUIEvent, MapEvent and SocketEvent codes on the default EventBus.
 * The map helpers only post events and draw nothing themselves. The back handlers pick a
 * transition from mCurViewType, so the into* methods must run before the state they rely on is
 * read. getBookingTime works out a default booking slot and caches it.
 */
package com.solvoza.passenger.data.homemanager;

import android.app.Activity;
import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.TabType;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.event.HomeUIEvent;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.event.SocketEvent;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;
import com.solvoza.passenger.module.vo.LocationVO;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class HomeUIManager {

    private final Context mContext;
    private final AddressRepository mAddressRepository;
    private final OrderRepository mOrderRepository;
    private final ConfigRepository mConfigRepository;
    /**
     * Read by mapShowSuitableCamera, where true adds bookingOffset to the bottom offset on HOME,
     * and on CONFIRM for SPECIAL cars.
     */
    private boolean isBooking = false;
    /**
     * Cached booking instant in epoch milliseconds; null until getBookingTime first computes it or
     * setBookingTime stores one.
     */
    private Long mBookingTime = null;

    @Inject
    public HomeUIManager(Context context,
                         AddressRepository addressRepository,
                         OrderRepository orderRepository,
                         ConfigRepository configRepository) {
        mContext = context;
        mAddressRepository = addressRepository;
        mOrderRepository = orderRepository;
        mConfigRepository = configRepository;
    }

    public boolean isBooking() {
        return isBooking;
    }

    public void setIsBooking(boolean isBooking) {
        this.isBooking = isBooking;
    }

    /**
     * carLevelUuid is a field declared further down the class; here it is only passed through.
     */
    public String getCarLevelUuid() {
        return carLevelUuid;
    }

    public void setCarLevelUuid(String carLevelUuid) {
        this.carLevelUuid = carLevelUuid;
    }

    /**
     * Returns the cached slot while it is still at least 15 minutes ahead; otherwise it rounds the
     * current wall clock up to a slot 19 to 29 minutes ahead, with seconds cleared. For example,
     * 14:07:35 gives 14:30:00, and 23:55:10 gives 00:20:00 on the next day.
     */
    public long getBookingTime() {
        // A null cache, or a slot less than 15 minutes (900000 ms) from now, forces a recompute; a
        // later slot is returned as is.
        if (mBookingTime == null || mBookingTime < System.currentTimeMillis() + 15 * 60 * 1000) {
            // If parsing fails in any branch, c keeps this instant, so the result falls back to
            // now with the seconds cleared.
            Calendar c = Calendar.getInstance();
            Date d1 = new Date(System.currentTimeMillis());
            String year = new SimpleDateFormat("yyyy").format(d1);
            String month = new SimpleDateFormat("MM").format(d1);
            String day = new SimpleDateFormat("dd").format(d1);
            String hh = new SimpleDateFormat("HH").format(d1);
            String mm = new SimpleDateFormat("mm").format(d1);
            String ss = new SimpleDateFormat("ss").format(d1);
            // The two-digit minute strings compare lexicographically in the same order as their
            // numbers, so each branch covers one band of minutes: 00 to 20, 01-10 to 30, 11-20 to
            // 40, 21-30 to 50, 31-40 to :00 of the next hour, 41-50 to :10, and 51-59 to :20 of
            // the next hour.
            if (mm.compareTo("00") == 0) {
                mm = "20";
                try {
                    // HH formatting yields 00 to 23, so in the three branches that keep the hour
                    // this roll-over test is never true.
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mm.compareTo("00") > 0 && mm.compareTo("10") <= 0) {
                mm = "30";
                try {
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mm.compareTo("10") > 0 && mm.compareTo("20") <= 0) {
                mm = "40";
                try {
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mm.compareTo("20") > 0 && mm.compareTo("30") <= 0) {
                mm = "50";
                try {
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mm.compareTo("30") > 0 && mm.compareTo("40") <= 0) {
                // From here on the slot falls in the next hour, so the hour is bumped and padded
                // back to two digits (09 becomes 10).
                mm = "00";
                hh = new DecimalFormat("00").format(Integer.parseInt(hh) + 1);
                try {
                    // An hour of 23 plus one gives "24", which the parser cannot use as a same-day
                    // hour, so the hour is written as 00 and one day is added to the calendar.
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mm.compareTo("40") > 0 && mm.compareTo("50") <= 0) {
                mm = "10";
                hh = new DecimalFormat("00").format(Integer.parseInt(hh) + 1);
                try {
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mm.compareTo("50") > 0) {
                // Example: 14:53 falls here, so the hour becomes 15 and the slot is 15:20, about
                // 27 minutes ahead.
                mm = "20";
                DecimalFormat df = new DecimalFormat("00");
                hh = df.format(Integer.parseInt(hh) + 1);
                try {
                    if (hh.compareTo("24") >= 0) {
                        hh = "00";
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                        c.add(Calendar.DATE, 1);//日期+1
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hh + mm + ss));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // The seconds were copied from the clock into the parsed string, so they are cleared
            // here to land exactly on the slot minute.
            c.set(Calendar.SECOND, 0);
            mBookingTime = c.getTime().getTime();
        }
        return mBookingTime;
    }

    /**
     * A stored time that is earlier than 15 minutes from now is replaced by a fresh slot on the
     * next getBookingTime call.
     */
    public void setBookingTime(long time) {
        mBookingTime = time;
    }

    //状态数据

    private CarType mCurCarType = AppConfig.sHomeDefTabCarType;
    /**
     * Decides what the back handlers and mapShowSuitableCamera do; only the transition methods
     * change it.
     */
    private MainViewType mCurViewType = MainViewType.HOME;
    private TabType mCurTabType = TabType.COMMON;
    private AddressVO mOriginAddressVO;
    private AddressVO mDestAddressVO;
    private String mCurrentOrderId;
    /**
     * Set to 0 on entering the waiting view, then to the wait's start instant once the order
     * detail arrives. It is volatile because that callback writes it while readers may be on other
     * threads.
     */
    private volatile long mStartWaitingTimeStamp;
    private volatile boolean mExitFlag = false;
    /**
     * getAdMap hands out this live map, so entries put by callers change the state shared through
     * the singleton.
     */
    private Map<CarType,Boolean> mAdMap = new HashMap<>();
    private PassengerVO mPassengerVO;
    private int mSureCharge;
    private String adCode;
    private LimitVO mLimitVO;
    private String carLevelUuid;

    public MainViewType getCurrentViewType() {
        return mCurViewType;
    }

    public TabType getCurTabType() {
        return mCurTabType;
    }

    public void setCurTabType(TabType curTabType) {
        mCurTabType = curTabType;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }



    public int getSureCharge() {
        return mSureCharge;
    }

    public void setSureCharge(int sureCharge) {
        mSureCharge = sureCharge;
    }





    private String mWords;

    public String getWords() {
        return mWords;
    }

    public void setWords(String words) {
        mWords = words;
    }


    public AddressVO getOriginAddressVO() {
        return mOriginAddressVO;
    }

    public void setOriginAddressVO(AddressVO originAddressVO) {
        mOriginAddressVO = originAddressVO;
    }

    public String getCurrentOrderId() {
        return mCurrentOrderId;
    }

    public void setCurrentOrderId(String currentOrderId) {
        mCurrentOrderId = currentOrderId;
    }

    public CarType getCurCarType() {
        return mCurCarType;
    }

    public void setCurCarType(CarType curCarType) {
        mCurCarType = curCarType;
    }

    public AddressVO getDestAddressVO() {
        return mDestAddressVO;
    }

    public void setDestAddressVO(AddressVO destAddressVO) {
        mDestAddressVO = destAddressVO;
    }

    /**
     * Returns 0 until the order detail for the current wait has loaded; after that, now minus this
     * value is the elapsed wait in milliseconds.
     */
    public long getStartWaitingTimeStamp() {
        return mStartWaitingTimeStamp;
    }
    public PassengerVO getPassengerVO() {
        return mPassengerVO;
    }

    public void setPassengerVO(PassengerVO mPassengerVO) {
        this.mPassengerVO = mPassengerVO;
    }

    public Map<CarType, Boolean> getAdMap() {
        return mAdMap;
    }

    //========================== 触发事件 =========================


    /**
     * 左上角按钮逻辑
     */
    public  void onTopLeft(Activity activity) {
        // The top-left button and the hardware back key share this same mapping: HOME closes the
        // activity, CONFIRM goes back to home, and WAITING posts HomeUIEvent 8 without touching
        // any state. Any other view type does nothing.
        switch (mCurViewType) {
            case HOME:
                activity.finish();
                break;
            case CONFIRM:
                backShowHomeView();
                break;
            case WAITING:
                EventBus.getDefault().post(new HomeUIEvent(8));
                break;
        }
    }

    /**
     * 用户点击手机返回键事件
     */
    public void onBackPress(Activity activity) {
        // Mirrors onTopLeft case by case, so a change to one mapping must be made in both.
        switch (mCurViewType) {
            case HOME:
                activity.finish();
                break;
            case CONFIRM:
                backShowHomeView();
                break;
            case WAITING:
                EventBus.getDefault().post(new HomeUIEvent(8));
                break;
        }
    }

    /**
     * 回退到初始状态
     */
    public void backShowHomeView() {
        // Clears the stored destination and sets the view back to HOME before the map events go
        // out. The camera centres on the origin when it is known; otherwise, after a 500 ms delay,
        // it moves to the last camera centre held by the address repository. A RENT tab with an
        // EXPRESS or SPECIAL car also gets MapEvent 306.
        mAddressRepository.setDestAddress(null);
        //1. 设置当前界面类型改为初始界面
        mCurViewType = MainViewType.HOME;
        //2. 界面view 切换
        EventBus.getDefault().post(new HomeUIEvent(3));

        //4. 清除地图上的路线规划
        mapHidePlanningRoute();
        //5. 恢复地图中心孔明针
        mapShowCameraCenterNail(true);
        //6.移动地图到当前点

        if (mOriginAddressVO != null) {
            mapShowCameraCenter(mOriginAddressVO.getLatlng());
        } else {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .flatMap(aLong -> mAddressRepository.getLastCameraCenter())
                    .compose(RxUtil.applySchedulers())
                    .subscribe(latlng -> mapShowCameraCenter(latlng), throwable -> KLog.e(throwable));
        }
        if (mCurTabType == TabType.RENT && (mCurCarType == CarType.EXPRESS || mCurCarType == CarType.SPECIAL)) {
            EventBus.getDefault().post(new MapEvent(306));
        }

    }

    /**
     * 进入确认下单界面
     */
    public void intoShowConfirmView() {
        //1.设置当前界面类型改为确认单界面
        mCurViewType = MainViewType.CONFIRM;
        //2.切换确认单详情view
        EventBus.getDefault().post(new HomeUIEvent(4));
        //3. 地图展示两个点
        mapShowPoint(LocationVO.createFrom(mOriginAddressVO, LocationVO.LocationVOType.ORIGIN), true);
        // Both mOriginAddressVO and mDestAddressVO must be set before this runs, because both are
        // turned into map points here. The camera fit runs 500 ms later and reads mCurViewType at
        // that moment, not at call time, so a view change inside that window changes the offsets
        // used.
        mapShowPoint(LocationVO.createFrom(mDestAddressVO, LocationVO.LocationVOType.DEST), true);
        //4. 不显示地图中心孔明针
        mapShowCameraCenterNail(false);
        //5. 不显示其余车辆
        mapRemoveAllCar();
        //6. 地图自适应,需要延时
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong ->  mapShowSuitableCamera(mCurViewType), throwable -> KLog.e(throwable));
    }

    /**
     * 进入等待应答界面
     */
    public void intoWaitingView(final String orderId) {
        //1. 先把orderId 保存
        mCurrentOrderId = orderId;
        //2.设置当前界面类型改为等待应答界面
        mCurViewType = MainViewType.WAITING;
        //2.1 设置等待开始时间戳为0
        mStartWaitingTimeStamp = 0L;
        //3. 切换等待应答详情view
        EventBus.getDefault().post(new HomeUIEvent(5));
        //4. 不显示地图中心孔明针
        mapShowCameraCenterNail(false);
        //4+. 订单详情
        mOrderRepository.getDetail(null,orderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    // Runs when the order detail arrives. By then the screen has already switched,
                    // the 500 ms camera fit is scheduled and SocketEvent 1 has been posted,
                    // because none of these wait for this callback.
                    LatLng startLatlng = new LatLng(entity.getOriginLat(),entity.getOriginLng());
                    LatLng endLatlng = new LatLng(entity.getDestLat(),entity.getDestLng());
                    LocationVO startVO = new LocationVO(startLatlng,entity.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
                    LocationVO endVO = new LocationVO(endLatlng,entity.getDestAddress(), LocationVO.LocationVOType.DEST);
                    String destAddress = endVO.getAddress();
                    //destAddress 为空的话 不绘制路线
                    if (destAddress != null) {
                        mapShowPlanningRoute(startVO,endVO);
                    }
                    //具体到毫秒来算状态的变更
                    mStartWaitingTimeStamp = System.currentTimeMillis() - entity.getCountdown();

                    // Posted only after the start stamp is set, so its listeners read the real
                    // value instead of 0.
                    EventBus.getDefault().post(new HomeUIEvent(10));
                },throwable -> KLog.e(throwable));
        //5. 地图自适应,需要延时
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> mapShowSuitableCamera(mCurViewType), throwable -> KLog.e(throwable));
        //6.开始长连接
        EventBus.getDefault().post(new SocketEvent(1));
    }

    /**
     * 进入订单详情
     */
    public void intoDetailView(){
        //1.设置当前界面类型改为初始界面
        mCurViewType = MainViewType.HOME;
        // Resets to HOME and removes the route and cars, but leaves the centre pin and camera as
        // they are, unlike backShowHomeView. The order id sent with event 100 is whatever
        // mCurrentOrderId holds at this moment.
        mAddressRepository.setDestAddress(null);
        //2.删除地图路线规划
        mapHidePlanningRoute();
        //3.移除所有车辆
        mapRemoveAllCar();
        //4. 进入页面订单详情界面
        EventBus.getDefault().post(new HomeUIEvent(100,mCurrentOrderId));
    }


    //========================== 触发MapEvent =========================




    /**
     * Map 显示点
     */
    private  void mapShowPoint(LocationVO locationVO,boolean showBubble){
        // This and the other map helpers below only post a MapEvent code with their arguments;
        // whatever listens on the bus does the drawing.
        EventBus.getDefault().post(new MapEvent(103,locationVO,showBubble));
    }

    /**
     * Map 隐藏点
     */
    private void mapHidePoint(LocationVO.LocationVOType type){
        // Has no caller within this class.
        EventBus.getDefault().post(new MapEvent(104,type));
    }

    /**
     * Map 展示路线规划
     */
    private  void mapShowPlanningRoute(LocationVO startVO,LocationVO endVO) {
        // Called only from the order detail callback, and only when the destination address is not
        // null.
        EventBus.getDefault().post(new MapEvent(300,startVO,endVO));

    }

    /**
     * Map 移除路线规划
     */
    private  void mapHidePlanningRoute() {
        // Called on every return to HOME and on entering the order detail view.
        EventBus.getDefault().post(new MapEvent(301));
    }

    public void mapShowCameraCenterNail(boolean isShow){
        // Public because callers outside the transitions may toggle the centre pin too.
        EventBus.getDefault().post(new MapEvent(105,isShow));
    }

    /**
     * 根据当前界面显示,调整地图level
     * topOffset : 金刚区底边 - tab顶边
     * bottomOffset  : 添加点和批注需要的高度
     */
    private void mapShowSuitableCamera(MainViewType viewType){
        // Worked values for the bottom offset: CONFIRM with TAXI gives 218 + 40 = 258. CONFIRM
        // with SPECIAL gives 263 when booking and 218 when not. HOME gives 263 or 218 the same
        // way. WAITING always uses fixed offsets of 135 and 50.
        int topOffset = 96;
        int bottomOffset ,basicOffsetHeight,bookingOffset;
        basicOffsetHeight = 218;
        bookingOffset = 45;
        switch (viewType){
            case CONFIRM:
                // On CONFIRM, the TAXI extra applies whether or not isBooking is set, and car
                // types other than TAXI and SPECIAL keep the base value of 218.
                if (mCurCarType == CarType.TAXI){
                    basicOffsetHeight = basicOffsetHeight + 40;
                }else if (mCurCarType == CarType.SPECIAL){
                    basicOffsetHeight = basicOffsetHeight + (isBooking ? bookingOffset : 0);
                }
                bottomOffset = basicOffsetHeight;
                EventBus.getDefault().post(new MapEvent(102,topOffset,bottomOffset));
                break;
            case WAITING:
                // The fixed pair here ignores topOffset, car type and booking state.
                EventBus.getDefault().post(new MapEvent(102,135,50));
                break;
            case HOME:
            default:
                // Any view type not handled above, including HOME, gets the booking-aware base
                // height under the same top offset of 96.
                basicOffsetHeight = basicOffsetHeight + (isBooking ? bookingOffset : 0);
                bottomOffset = basicOffsetHeight;
                EventBus.getDefault().post(new MapEvent(102,topOffset,bottomOffset));
                break;
        }
    }

    /**
     * 显示地图中心点
     */
    public void mapShowCameraCenter(final LatLng latlng){
        // Public because backShowHomeView calls it with either the origin or the repository's last
        // centre, and it may be called from outside as well.
        EventBus.getDefault().post(new MapEvent(101,latlng));
    }

    public void mapRemoveAllCar(){
        // Sent when entering the confirm view and the detail view, but not when returning to HOME.
        EventBus.getDefault().post(new MapEvent(115));
    }

}
