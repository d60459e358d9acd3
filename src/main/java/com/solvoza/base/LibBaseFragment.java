/*
 * Base fragment whose view is whatever mView holds. It forwards loading indicators and permission
 * requests to a LibBaseActivity host, and shows toasts through the shared ToastUtil instance.
 */
package com.solvoza.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvoza.utils.ToastUtil;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description:fragment基础类
 */
public class LibBaseFragment extends Fragment {
    /**
     * Not assigned here; both onCreateView and getView return it, so null means the fragment has
     * no view.
     */
    protected View mView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView;
    }
 
    @Override
    @VisibleForTesting
    public View getView() {
        return mView;
    }

    public void showLoadingView(boolean isBackPress) {
        // Shows the indicator only while attached to a LibBaseActivity host; otherwise the call is
        // silently skipped.
        if(isAdded()&&getActivity()instanceof LibBaseActivity){
            ((LibBaseActivity) getActivity()).showLoadingView(isBackPress);
        }
       
    }

    public void hideLoadingView() {
        // There is no isAdded check here, but a null or other activity fails instanceof, so
        // nothing happens.
        if(getActivity()instanceof LibBaseActivity){
            ((LibBaseActivity) getActivity()).hideLoadingView();
        }
    }
    public void toast(String msg) {
        ToastUtil.getInstance().toast(msg);
    }
    public void toast(@StringRes int msgId) {
        ToastUtil.getInstance().toast(msgId);
    }
    /**
     * getResources throws IllegalStateException when the fragment is not attached to an activity.
     */
    public String getMsg(@StringRes int msgId){
        return getResources().getString(msgId);
    }

    /**
     * Casts without a type check, so the host must be an attached LibBaseActivity.
     */
    public void requestPermission(String[] permissions, Action0 action, String needPermissionDescription) {
        ((LibBaseActivity) getActivity()).requestPermission(permissions,action,needPermissionDescription);
    }
    public void requestPermission(String[] permissions, Action0 action, String needPermissionDescription, Action1<String[]> reqFailureAction) {
        ((LibBaseActivity) getActivity()).requestPermission(permissions,action,needPermissionDescription,reqFailureAction);
    }

}
