/*
 * Runs one-off network requests for passenger contacts, alarms, user info, order status and order
 * detail, plus a single location lookup, and hands the results to a SingHttpShowDataListener. Each
 * request method builds a Retrofit service through RetrofitUtil.getService from a service
 * interface, a base URL from ApiConfig and the caller's SP, applies RxUtil.applySchedulers, and
 * subscribes an Observer. That Observer's onNext forwards to onData and its onCompleted calls
 * onFinish. The methods differ in whether onStart comes first, whether errors are shown as a
 * toast, and whether onFinish also follows an error. The class keeps no state besides its lazily
 * created shared instance.
 */
package com.solvoza.passenger.module.setting;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.api.OrderApi;
import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.api.SafeContactApi;
import com.solvoza.passenger.common.RetrofitUtil;
import com.solvoza.passenger.data.entity.HomeOrderEntity;
import com.solvoza.passenger.data.entity.OrderAlArmEntity;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observer;

public class SingHttpUtils {
    /**
     * Private so that the only instance comes from getmInstance.
     */
    private SingHttpUtils() {
    }

    /**
     * Set once by getmInstance and never reset.
     */
    private static SingHttpUtils mInstance;


    /**
     * onStart is called only by some methods, before the request. onFinish comes from onCompleted,
     * and in methods that call onStart, and in sendAlarm, it also follows an error. onData gets each
     * emitted item.
     */
    public interface SingHttpShowDataListener<T> {
        /**
         * Called only by getUserInfo, getOrderAlarm, homeStatus and getDetail, each time before
         * the request is built.
         */
        void onStart();

        /**
         * addOrUpdatePassengerContact, getPassengerContact and deletePassengerContact call this
         * only on successful completion, so on failure the listener never gets it.
         */
        void onFinish();

        void onData(T date);
    }

    /**
     * Checks for null outside and again inside the lock. Callers that already see an instance skip
     * locking, and two threads racing on the first call create only one instance.
     */
    public static SingHttpUtils getmInstance() {
        if (mInstance == null) {
            synchronized (SingHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new SingHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Contact-safe service call with no onStart. On failure the listener gets nothing. The error
     * is logged and toasted only when it has a non-empty message.
     */
    public void addOrUpdatePassengerContact(HashMap<String, String> params, SP sp, final SingHttpShowDataListener<PassengerContactBeanCopy> singHttpShowDataListener) {
        // getService is called afresh on every request with the SP passed in, rather than the
        // service being held by this class.
        RetrofitUtil
                .getService(SafeContactApi.class, ApiConfig.getContactSafeApi(), sp)
                .addOrUpdatePassengerContact(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<PassengerContactBeanCopy>() {
                    @Override
                    public void onCompleted() {
                        // This is reached only after a successful end of the stream, which makes
                        // it the only completion signal this method gives the listener.
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other handlers, this one tolerates a null Throwable. A null
                        // or empty message skips both the log and the toast.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            Log.e("onError", "onError: " + e.getMessage());
                            ToastUtil.getInstance().toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PassengerContactBeanCopy date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * Errors are logged and shown as a toast. The listener gets neither onData nor onFinish on failure.
     */
    public void getPassengerContact(HashMap<String, String> params, SP sp, final SingHttpShowDataListener<List<PassengerContactBean>> singHttpShowDataListener) {
        RetrofitUtil
                .getService(SafeContactApi.class, ApiConfig.getContactSafeApi(), sp)
                .getPassengerContact(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<List<PassengerContactBean>>() {
                    @Override
                    public void onCompleted() {
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null message is logged as the text null, and no toast is shown.
                        Log.e("onError", "onError: " + e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.getInstance().toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<PassengerContactBean> date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * The result type is Object, so onData receives whatever the service emits, untyped. As in
     * getPassengerContact, a failure reaches the listener through no callback.
     */
    public void deletePassengerContact(HashMap<String, String> params, SP sp, final SingHttpShowDataListener<Object> singHttpShowDataListener) {
        RetrofitUtil
                .getService(SafeContactApi.class, ApiConfig.getContactSafeApi(), sp)
                .deletePassengerContact(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: " + e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.getInstance().toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * Same flow as deletePassengerContact. There is no onStart, and errors are logged and shown as a toast.
     */
    public void sendAlarm(HashMap<String, String> params, SP sp, final SingHttpShowDataListener<Object> singHttpShowDataListener) {
        RetrofitUtil
                .getService(SafeContactApi.class, ApiConfig.getContactSafeApi(), sp)
                .sendAlarm(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows the last onNext, so onData has already run by the
                        // time onFinish is called on success.
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: " + e.getMessage());
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.getInstance().toast(e.getMessage());
                        }
                        // Calling onFinish here too means the listener sees onFinish on both
                        // success and failure, though it gets no onData on failure.
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onNext(Object date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * onStart is called synchronously before the service is built, so it runs on the caller's
     * thread. If building the call throws, onStart has run but onFinish never will.
     */
    public void getUserInfo(SP sp, final SingHttpShowDataListener<PassengerEntity> singHttpShowDataListener) {
        singHttpShowDataListener.onStart();
        RetrofitUtil
                .getService(PassengerApi.class, ApiConfig.getPassengerApi(), sp)
                .getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<PassengerEntity>() {
                    @Override
                    public void onCompleted() {
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: " + e.getMessage());
                        // The error is only logged. onFinish still follows, so onStart is paired
                        // with onFinish once the request terminates either way.
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onNext(PassengerEntity date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * Uses the PassengerApi interface with the contact-safe base URL from ApiConfig, passing the
     * order id as the only argument.
     */
    public void getOrderAlarm(String orderId, SP sp, final SingHttpShowDataListener<OrderAlArmEntity> singHttpShowDataListener) {
        singHttpShowDataListener.onStart();
        RetrofitUtil
                .getService(PassengerApi.class, ApiConfig.getContactSafeApi(), sp)
                .getOrderAlarm(orderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<OrderAlArmEntity>() {
                    @Override
                    public void onCompleted() {
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: " + e.getMessage());
                        // As in getUserInfo, the error is logged without a toast and onFinish
                        // still follows.
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onNext(OrderAlArmEntity date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    public void homeStatus(SP sp, final SingHttpShowDataListener<HomeOrderEntity> singHttpShowDataListener) {
        // onStart runs first on the calling thread. A failed request is logged, then onFinish
        // is called.
        singHttpShowDataListener.onStart();
        RetrofitUtil
                .getService(OrderApi.class, ApiConfig.getOrderApi(), sp)
                .homeStatus()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<HomeOrderEntity>() {
                    @Override
                    public void onCompleted() {
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: " + e.getMessage());
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onNext(HomeOrderEntity date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * Same start, finish and error pairing as getUserInfo, sent to the order service with the
     * given order id.
     */
    public void getDetail(String orderId, SP sp, final SingHttpShowDataListener<OrderEntity> singHttpShowDataListener) {
        singHttpShowDataListener.onStart();
        RetrofitUtil
                .getService(OrderApi.class, ApiConfig.getOrderApi(), sp)
                .getDetail(orderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<OrderEntity>() {
                    @Override
                    public void onCompleted() {
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: " + e.getMessage());
                        singHttpShowDataListener.onFinish();
                    }

                    @Override
                    public void onNext(OrderEntity date) {
                        singHttpShowDataListener.onData(date);
                    }
                });
    }

    /**
     * Only onData is used here. onStart and onFinish are never called, and errors are only
     * logged.
     */
    public void getMyLocation(AMapManager mAMapManager, final SingHttpShowDataListener<AddressVO> singHttpShowDataListener) {
        // Each location item is cast to AMapLocation before AddressVO.createFrom. An item of any
        // other type raises a ClassCastException, which reaches the error handler and is only
        // logged.
        mAMapManager
                .getMyLocation()
                .map(o -> AddressVO.createFrom((AMapLocation) o))
                .compose(RxUtil.applySchedulers())
                .subscribe(vo->singHttpShowDataListener.onData(vo),
                        e -> Log.e("onError", "onError: " + e.getMessage()));

    }
}
