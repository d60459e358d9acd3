/*
 * Base for presenters. It collects Rx subscriptions in a CompositeSubscription that is cleared on
 * unsubscribe, and turns request failures into user feedback. Both public showNetworkError
 * overloads delegate to the private one, which walks to the root cause. For a RequestError it
 * shows the server message and logs the user out on three codes. For a message of "timeout" it
 * shows the timeout string. Anything else returns false, so the caller's default message is shown.
 * The @Inject fields must be filled before an error arrives.
 */
package com.solvoza.passenger.common;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.solvoza.network.RequestError;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;
import com.socks.library.KLog;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter implements IBasePresenter {

    @Inject
    protected HomeUIManager mHomeUIManager;
    @Inject
    UserRepository mUserRepository;

    /**
     * clear() unsubscribes everything but leaves the composite reusable. Calling unsubscribe() on
     * it instead would make every later add unsubscribe immediately.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * True until the first unsubscribe, so subclasses can tell a first subscribe from a return.
     */
    protected boolean mFirstSubscribe = true;

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mFirstSubscribe = false;
        mSubscriptions.clear();
    }

    /**
     * Unlike the resource-id overload, this one logs nothing before delegating.
     */
    protected void showNetworkError(Throwable e, String defErrorMsg, IBaseView view) {
        if (!showNetworkError(e, view)) {
            view.toast(defErrorMsg);
        }
    }

    /**
     * Logs the throwable twice, then falls back to the string resource only if the shared handler
     * returns false.
     */
    protected void showNetworkError(Throwable e, @StringRes int defErrorMsg, IBaseView view) {
        KLog.e(e);
        Log.e("定位失败===>", "showNetworkError: " + e.getMessage());
        if (!showNetworkError(e, view)) {
            view.toast(defErrorMsg);
        }
    }

    /**
     * 处理错误
     * @param e
     * @param view
     * @return 是否已处理（RequestError 或超时）
     */
    private boolean showNetworkError(Throwable e, IBaseView view) {
        // Follows getCause to the innermost throwable. For example, a RuntimeException wrapping an
        // IOException wrapping a RequestError yields the RequestError.
        Throwable original = e;
        while (original.getCause() != null) {
            original = original.getCause();
        }
        // The server message is shown for every RequestError, whatever its code.
        if (original instanceof RequestError) {
            RequestError requestError = (RequestError) original;
            view.toast(requestError.getMessage());
            KLog.e(e.getMessage());
            // Codes 10010, 10011 and 10012 take the logout path; any other code only gets the
            // toast above.
            switch (requestError.getErrCode()) {
                case 10010:
                case 10011:
                case 10012:
                    // The view is sent to login first, and then the hosting activity is resolved.
                    // Only android.support.v4 Fragment is recognised, so any other view type
                    // leaves activity null and skips the finish step.
                    view.skipLogin();
                    Activity activity = null;
                    if (view instanceof Activity) {
                        activity = (Activity) view;
                    } else if (view instanceof Fragment) {
                        activity = ((Fragment) view).getActivity();
                    }
                    if (activity!=null) {
                        // Matched by exact class name, so subclasses of these two activities are
                        // finished rather than returned to the home view.
                        if ("com.solvoza.passenger.module.home.MainActivity".equals(activity.getClass().getName())
                                || "com.solvoza.passenger.module.launch.NavigationActivity".equals(activity.getClass().getName())) {
                            mHomeUIManager.backShowHomeView();
                        } else {
                            activity.finish();
                        }
                    }
                    // 清空登录
                    mUserRepository.cleanToken();
                    // Runs after cleanToken, so both the token and the history are cleared even
                    // when no activity was found.
                    mUserRepository.clearHistory();
                    break;
                default:
            }
            // Returns true for every RequestError, so the caller's default message is never shown
            // for one.
            return true;
        } else if ("timeout".equals(e.getMessage())) {
            // This check reads the message of e itself, not of the root cause, so a timeout
            // wrapped inside another exception does not match.
            view.toast(R.string.network_timeout);
            KLog.e(R.string.network_timeout);
            return true;
        } else {
            // Tells the public overloads to show their default message.
            return false;
        }
    }

}
