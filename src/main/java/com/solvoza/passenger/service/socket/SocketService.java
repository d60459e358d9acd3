/*
 * Keeps one WebSocket connection to the server open for a logged-in passenger and turns its
 * traffic into EventBus events. The Android service owns the connection and a Handler timer. The
 * inner SocketClient logs in with the user's token and uuid once the socket opens, acknowledges
 * pushes, and sends heartbeats when the timer asks for them. Other components drive it by posting
 * SocketEvent types 1, 2, 301 and 302, and they receive results as SocketEvent types 101 to 104,
 * 201 and 400. The service and the client share token, clientUuid and the timer, and disconnect
 * clears all of them.
 */
package com.solvoza.passenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.event.SocketEvent;
import com.solvoza.passenger.service.socket.message.GetDriverLocationMessage;
import com.solvoza.passenger.service.socket.message.GetDriverLocationResponseMessage;
import com.solvoza.passenger.service.socket.message.GetOrderLocationMessage;
import com.solvoza.passenger.service.socket.message.GetOrderLocationResponseMessage;
import com.solvoza.passenger.service.socket.message.HeartBeatMessage;
import com.solvoza.passenger.service.socket.message.LoginMessage;
import com.solvoza.passenger.service.socket.message.LoginResponseMessage;
import com.solvoza.passenger.service.socket.message.PushMessage;
import com.solvoza.passenger.service.socket.message.PushResponseMessage;
import com.solvoza.passenger.service.socket.message.base.Message;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.net.URI;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketService extends Service {
    /**
     * connect reads this each time it builds a new client, so a value set later takes effect on
     * the next reconnect.
     */
    private static String sHost = "";
    /**
     * Set in onCreate and cleared in onDestroy; isReady and getInstance read it to tell whether
     * the service is running.
     */
    private static SocketService mInstance;
    /**
     * Bound to the looper of the thread that constructs the service, which is the main thread for
     * an Android service, so timer ticks and the reconnects they trigger run there.
     */
    private Handler handler = new Handler();
    /**
     * The current connection. connect replaces it and disconnect sets it to null, so every use
     * checks for null and isOpen first.
     */
    private SocketClient mClient;
    /**
     * The token used in the last login, filled in SocketClient.onOpen. Type 1 of onSocketEvent
     * compares it with the repository's token to detect that a different account is now signed in.
     */
    private String token;
    private String clientUuid;
    @Inject
    public UserRepository mUserRepository;
    @Inject
    OrderRepository mOrderRepository;

    /**
     * Only stores the address; an open connection keeps its old address until connect runs again.
     */
    public static void setWebSocket(String webSocket) {
        sHost = webSocket;
    }




    /* 判断服务是否开启 */
    public static boolean isReady() {
        return mInstance != null;
    }

    /* 启动服务 */
    public static void startService(Context context) {
        KLog.d("SocketService 尝试开启！");
        // An explicit intent for this class. If the service is already running, Android does not
        // call onCreate again, so a second call does not open a second connection.
        Intent mIntent = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.startService(mIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound; callers reach it
        // through the static methods and EventBus.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("SocketService 已启动！");
        mInstance = this;
        // Registering lets onSocketEvent receive SocketEvent posts for as long as the service
        // lives.
        EventBus.getDefault().register(this);
        // Injection must come before connect, because connect reads mUserRepository.
        Application.getAppComponent().inject(this);
        connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("SocketService 已销毁！");
        // Unregistering first stops new requests from reaching a connection that disconnect is
        // about to drop.
        EventBus.getDefault().unregister(this);
        disconnect();
        // Cleared last, so isReady turns false only after the connection and the timer are gone.
        mInstance = null;
    }

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static SocketService getInstance() {
        // Throws instead of returning null, so callers should check isReady first.
        if (!isReady()) {
            throw new RuntimeException("SocketService还没有初始化！");
        }
        return mInstance;
    }

    /**
     * Handles requests posted by other components; MAIN mode delivers them on the main thread, the
     * same thread the timer uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            // 检查连接状态
            case 1:
                // Type 1 reconnects when there is no open socket. Otherwise it reconnects only
                // when the repository's token differs from the one used for the last login.
                if (mClient == null || !mClient.isOpen()) {
                    connect();
                } else {
                    mUserRepository.getUserInfo()
                            .compose(RxUtil.applySchedulers())
                            .subscribe(userInfoEntities -> {
                                if (!userInfoEntities.getToken().equals(token)) {
                                    connect();
                                }
                            }, throwable -> {
                                KLog.e(throwable);
                            });
                }
                break;
            // 关闭连接
            case 2:
                disconnect();
                break;

            // 请求司机位置
            case 301:
                // Location requests are dropped when the socket is not open; nothing is queued.
                // obj1 carries the driver uuid.
                if (mClient != null && mClient.isOpen()) {
                    mClient.reqDriverLocation((String) event.obj1);
                }
                break;
            // 请求订单位置
            case 302:
                if (mClient != null && mClient.isOpen()) {
                    // obj1 is the order uuid and obj2 is the driver uuid, in the order
                    // getOrderLocation takes them.
                    mClient.getOrderLocation((String) event.obj1, (String) event.obj2);
                }
                break;
        }
    }

    /**
     * Builds a fresh client only for a logged-in user, closing any old one first so it does not
     * stay open beside the new one. Whether or not a client was built, it restarts the timer with
     * a 5-second delay, so a logged-out user is checked again 5 seconds later.
     */
    private void connect() {
        if (mUserRepository.isLogin()) {
            try {
                KLog.d("============建立新的长链接================");
                URI uri=new URI(sHost);
                if (mClient != null) {
                    mClient.close();
                }
                mClient = new SocketClient(uri);
                mClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removing before posting leaves a single pending 5-second tick, however often connect is
        // called.
        removeTimer();
        handler.postDelayed(timeRunnable,5 * 1000);
    }

    private void disconnect() {
        // The timer stops first so no tick can reconnect after a requested disconnect; token and
        // clientUuid are filled again on the next onOpen.
        removeTimer();
        if (mClient != null && mClient.isOpen()) {
            mClient.close();
        }
        mClient = null;
        token = null;
        clientUuid = null;
    }

    /**
     * On each tick, an open and logged-in socket lets upload decide whether to send a heartbeat,
     * and the tick repeats in 15 seconds; otherwise the tick reconnects. The removeCallbacks at
     * the top is needed because connect posts a 5-second tick and this method then posts a
     * 15-second one. For example, a logged-out tick at 0 s leaves ticks pending at 5 s and 15 s,
     * and the run at 5 s drops the one at 15 s, so retries come every 5 seconds.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(timeRunnable);
            // A socket that has opened but has not had a successful login response by this tick is
            // treated as broken and rebuilt.
            if (mUserRepository.isLogin() && mClient != null && mClient.isOpen() && mClient.isSocketLogin) {
                mClient.upload();
            } else {
                connect();
            }
            handler.postDelayed(timeRunnable, 15 * 1000);
        }
    };

    private void removeTimer() {
        if (timeRunnable != null)
            handler.removeCallbacks(timeRunnable);
    }
    // 上传错误日志
    private void uploadErrorMsg(String errorType,String errorMsg) {
        // Reports errors only for logged-in users; both the result and any failure of the upload
        // are ignored.
        if (mUserRepository.isLogin()) {
            mUserRepository.uploadErrorMsg(errorType,errorMsg)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(s -> {}, throwable -> {});
        }
    }

    /**
     * Handles the WebSocket callbacks. It writes the outer service's token and clientUuid and uses
     * its repositories, while keeping its own heartbeat and login state for each connection.
     */
    class SocketClient extends WebSocketClient {
        /**
         * Time of the last message of any kind, set by onMessage.
         */
        private long receiveStamp;
        /**
         * False from onOpen until a login response reports success; while it stays false, each
         * timer tick rebuilds the connection.
         */
        private boolean isSocketLogin;
        /**
         * Silence allowed before a heartbeat is sent; it equals the timer period.
         */
        private final static int INTERVAL = 15 * 1000;
        /**
         * Heartbeats sent since the last received message; onMessage resets it to 0.
         */
        private int heartBeatCount;
        /**
         * Uuid returned for the most recent push, so only a repeat of the immediately preceding
         * push is skipped.
         */
        private String mPushUuid = "";

        private SocketClient(URI serverURI) {
            super(serverURI);
        }

        private long getElapsedTime() {
            return System.currentTimeMillis() - receiveStamp;
        }

        /**
         * Called on each 15-second tick. Take the last message at 0 s and ticks at 20, 35, 50 and
         * 65 s: heartbeats go out at 20, 35 and 50 s, raising heartBeatCount to 3, and at 65 s the
         * connection is rebuilt. Any message received in between resets the count through
         * onMessage.
         */
        private void upload() {
            if (getElapsedTime() > INTERVAL) {
                // 连续3次心跳无回应则重建连接
                if (heartBeatCount >= 3) {
                    // Rebuilds through the service's connect, which closes this client and
                    // restarts the timer.
                    SocketService.this.connect();
                } else {
                    heartBeatCount++;
                    sendHeartBeatMessage();
                }
            }
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            KLog.d("-----> onOpen <-----");
            // Login state starts false for each new socket. The login message goes out only after
            // the user info arrives, with token and clientUuid stored first so later messages
            // carry them.
            isSocketLogin = false;
            mUserRepository.getUserInfo()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(usersEntity -> {
                        token = usersEntity.getToken();
                        clientUuid = usersEntity.getUuid();
                        KLog.e("获取用户信息：token = " + token + ";clientUuid = " + clientUuid);
                        sendLoginMessage();
                    }, throwable -> {
                        KLog.e(throwable);
                    });
        }

        @Override
        public void onMessage(String s) {
            // Any message, not only a heartbeat reply, counts as a sign of life and resets the
            // heartbeat count.
            receiveStamp = System.currentTimeMillis();
            heartBeatCount = 0;
            KLog.e("-----> onMessage <-----" + s);
            if (!TextUtils.isEmpty(s)) {
                try {
                    // Parsed twice: first as the base Message to read its type, then as the
                    // concrete class for that type.
                    Message message = JSON.parseObject(s, Message.class);
                    switch (message.getType()) {
                        // 登录回复
                        case LOGIN_RESPONSE:
                            LoginResponseMessage loginResponseMessage = JSON.parseObject(s, LoginResponseMessage.class);
                            // A failed login leaves isSocketLogin false, so the next timer tick
                            // rebuilds the connection.
                            isSocketLogin = loginResponseMessage.getSuccess();
                            KLog.e("是否登录成功：isSocketLogin = " + isSocketLogin);
                            break;
                        // 司机位置
                        case GET_LOCATION_RESPONSE:
                            KLog.e("-----> 获取司机位置处理 <-----GET_LOCATION_RESPONSE");
                            GetDriverLocationResponseMessage getDriverLocationResponseMessage = JSON.parseObject(s, GetDriverLocationResponseMessage.class);
                            LatLng latLng = new LatLng(getDriverLocationResponseMessage.getLat(), getDriverLocationResponseMessage.getLng());
                            EventBus.getDefault().post(new SocketEvent(201, latLng));
                            break;
                        // 订单位置
                        case GET_LOCATION_ORDER_RESPONSE:
                            KLog.e("-----> 获取订单位置处理 <-----GET_LOCATION_ORDER_RESPONSE");
                            GetOrderLocationResponseMessage getOrderLocationResponseMessage = JSON.parseObject(s, GetOrderLocationResponseMessage.class);
                            LatLng latLng1 = new LatLng(getOrderLocationResponseMessage.getLat(), getOrderLocationResponseMessage.getLng());
                            // Reuses type 201, adding the total fare as a third argument.
                            EventBus.getDefault().post(new SocketEvent(201, latLng1, getOrderLocationResponseMessage.getTotalFare()));
                            break;
                        // 接收推送
                        case PUSH:
                            KLog.e("-----> 推送报文 <-----PUSH");
                            PushMessage pushMessage = JSON.parseObject(s, PushMessage.class);
                            // When the uuid matches mPushUuid, dealwithPushMessage returns it
                            // without posting anything, so a repeated push is neither dispatched
                            // nor acknowledged again. A failed parse returns an empty string,
                            // which is stored but never acknowledged.
                            String pushUuid = dealwithPushMessage(pushMessage);
                            if (!mPushUuid.equals(pushUuid)) {
                                mPushUuid = pushUuid;
                                KLog.e("推送报文的uuid：" + pushUuid);
                                if (!TextUtils.isEmpty(pushUuid)) {
                                    sendPushResponseMessage(pushUuid);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Parse errors are reported and logged, and the message is dropped without a
                    // retry.
                    uploadErrorMsg(e.toString(),e.getMessage());
                    KLog.e("----->onMessage() 解析数据出现异常<-----");
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClose(int i, String s, boolean b) {
            // Every close, including ones started by connect or disconnect, is reported with the
            // close code as the error type.
            uploadErrorMsg(i+"",s);
            KLog.e("-----> onClose <-----");
            KLog.e("code = " + i + ", reason = " + s + ", remote = " + b);
        }

        @Override
        public void onError(Exception e) {
            uploadErrorMsg(e.toString(),e.getMessage());
            KLog.e("-----> onError <-----" + e.getMessage());
            e.printStackTrace();
        }

        private void sendLoginMessage() {
            // Identifies this client as a passenger and carries the token and clientUuid stored in
            // onOpen.
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.PASSENGER);
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);
            String msg = JSON.toJSONString(loginMessage);
            KLog.e("==================登录报文=======：" + msg);
            send(msg);
        }

        private void sendHeartBeatMessage() {
            HeartBeatMessage heartBeatMessage = new HeartBeatMessage(clientUuid);
            heartBeatMessage.setClientUuid(clientUuid);
            String msg = JSON.toJSONString(heartBeatMessage);
            KLog.e("=======心跳报文======：" + msg);
            send(msg);
        }

        private void sendPushResponseMessage(String pushUuid) {
            // Acknowledges the push with success set to true.
            PushResponseMessage pushResponseMessage = new PushResponseMessage(pushUuid, true, null);
            pushResponseMessage.setClientUuid(clientUuid);
            String msg = JSON.toJSONString(pushResponseMessage);
            KLog.e("=========推送反馈报文：===============" + msg);
            send(msg);
        }

        /* 获取司机位置*/
        private void reqDriverLocation(String driverUuid) {
            GetDriverLocationMessage getDriverLocationMessage = new GetDriverLocationMessage(driverUuid);
            getDriverLocationMessage.setClientUuid(clientUuid);
            getDriverLocationMessage.setAppid(AppConfig.REQUEST_PAIM_APPID);
            String returnData = JSON.toJSONString(getDriverLocationMessage);
            KLog.e("==============获取司机位置报文：==================" + returnData);
            send(returnData);
        }

        /* 获取订单位置*/
        private void getOrderLocation(String orderUuid, String driverUuid) {
            GetOrderLocationMessage getOrderLocationMessage = new GetOrderLocationMessage(orderUuid, driverUuid);
            getOrderLocationMessage.setClientUuid(clientUuid);
            getOrderLocationMessage.setAppid(AppConfig.REQUEST_PAIM_APPID);
            String returnData = JSON.toJSONString(getOrderLocationMessage);
            KLog.e("=========根据订单获取位置报文：=========" + returnData);
            send(returnData);
        }

        /**
         * Parses the push content, posts a SocketEvent chosen by opCode, and returns the push
         * uuid. Driver progress, fare, payment and rent-take codes post 102 with no data. Grab
         * success and test march post 101 with the order id. Driver reassignment posts 104, and
         * admin or enterprise cancellation posts 103, each with a title and content. Account
         * creation posts 400 with the data. Other codes post nothing but still return their uuid,
         * so onMessage acknowledges them.
         */
        private String dealwithPushMessage(PushMessage pushMessage) {
            String content = pushMessage.getContent();
            try {
                SocketPushContent socketPushContent = JSON.parseObject(content, SocketPushContent.class);
                String pushUuid;
                // Checked before the switch so a repeat of the previous push does not post its
                // event twice.
                if (mPushUuid.equals(socketPushContent.pushUuid)) {
                    pushUuid = socketPushContent.pushUuid;
                    return pushUuid;
                }
                pushUuid = socketPushContent.pushUuid;
                switch (socketPushContent.opCode) {
                    case SocketPushType.ORDER_DRIVER_SET_OUT:
                    case SocketPushType.ORDER_DRIVER_TAKE:
                    case SocketPushType.ORDER_DRIVER_ARRIVE_DESTINATION:
                    case SocketPushType.ORDER_DRIVER_ARRIVE_PICK_UP_LOCATION:
                    case SocketPushType.ORDER_DRIVER_START_SERVICE:
                    case SocketPushType.ORDER_DRIVER_CONFIRM_FARE:
                    case SocketPushType.ORDER_DRIVER_HELP_PAYED_SUCCESS:
                    case SocketPushType.RENT_ORDER_DRIVER_TAKE:
                    case SocketPushType.ORDER_ADMIN_CHANGE_MONEY:
                        // 刷新订单状态
                        EventBus.getDefault().post(new SocketEvent(102));
                        break;
                    case SocketPushType.ORDER_DRIVER_RUSH_ORDER_SUCCESS:
                    case SocketPushType.TEST_ORDER_MARCH_SUCCESS:
                        // getOrderId returns null when data is absent, so listeners can receive a
                        // null order id here.
                        EventBus.getDefault().post(new SocketEvent(101, socketPushContent.getOrderId()));
                        break;
                    case SocketPushType.ORDER_DISTRIBUTE_TO_OTHER:
                        // These cases read data directly; a push without data throws here and ends
                        // in the catch below.
                        EventBus.getDefault().post(new SocketEvent(104, socketPushContent.data.getTitle(), socketPushContent.data.getContent()));
                        break;
                    case SocketPushType.ORDER_ADMIN_CANCEL:
                    case SocketPushType.ORDER_ADMIN_CLOSE:
                    case SocketPushType.ORDER_ENT_CLOSE:
                        EventBus.getDefault().post(new SocketEvent(103, socketPushContent.data.getTitle(), socketPushContent.data.getContent()));
                        break;
                    case SocketPushType.ACCOUNT_WAS_CREATED:
                        EventBus.getDefault().post(new SocketEvent(400, socketPushContent.data));
                        break;
                    default:
                        break;
                }
                return pushUuid;
            } catch (Exception e) {
                // Any failure is reported and yields an empty string, which onMessage never
                // acknowledges.
                uploadErrorMsg(e.toString(),e.getMessage());
                KLog.e("dealwithPushMessage() 解析数据出现异常");
                e.printStackTrace();
                return "";
            }
        }
    }
}
