/*
 * Runs an Alipay payment for an order string and reports the outcome. pay starts a worker thread
 * that makes the blocking PayTask call and hands the raw result to payHandler, which parses it
 * with PayResult, shows a toast and posts PayEvent codes on the EventBus. The single shared
 * instance uses the last Context passed to getInstance, which pay casts to BaseActivity.
 */
package com.solvoza.passenger.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.event.PayEvent;
import com.solvoza.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static AlipayUtils instance;

    public static AlipayUtils getInstance(Context context) {
        // Replaced on every call, even when the instance already exists, so pay and the toasts use
        // whichever context was passed most recently.
        mContext = context;
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }


    private static Context mContext;

    /**
     * A Handler built without a Looper argument runs handleMessage on the looper of the thread
     * that creates this instance, which is how the worker thread's result gets back to that
     * thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEvent(1));
                        ToastUtil.getInstance().toast("支付成功");
                    } else {
                        // Any status other than 9000 posts PayEvent(2) first; a status that is
                        // neither 8000 nor 6004 then also posts PayEvent(3). For example "4000"
                        // posts 2 and then 3, while "6004" posts only 2.
                        EventBus.getDefault().post(new PayEvent(2));
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.getInstance().toast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.getInstance().toast("支付失败");
                            if (!TextUtils.equals(resultStatus, "6004")) {
                                EventBus.getDefault().post(new PayEvent(3));
                            }
                        }

                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付
     * @param orderInfo
     */
    public void pay(String orderInfo){
        Runnable payRunnable = () -> {
            // The context must be a BaseActivity or this cast throws on the worker thread.
            // PayTask.pay blocks until Alipay returns, so it runs here rather than on the
            // handler's thread.
            PayTask alipay = new PayTask((BaseActivity)mContext);
            String result = alipay.pay(orderInfo,true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
