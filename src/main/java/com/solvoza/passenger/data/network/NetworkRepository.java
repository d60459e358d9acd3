/*
 * Reports whether the device is online and, from construction on, posts a NetworkEvent on the
 * default EventBus each time a connectivity broadcast arrives. Both parts use the application
 * context held in mContext, and each event carries the state as checked at that moment.
 */
package com.solvoza.passenger.data.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvoza.passenger.event.NetworkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态: 查询当前是否联网, 并在网络连接变化时发出 NetworkEvent(NETWORK_CHANGED, 是否可用)
 */
public class NetworkRepository {

    private final Context mContext;

    public NetworkRepository(Context context) {
        // The application context is kept so the receiver does not hold on to an activity passed
        // in.
        mContext = context.getApplicationContext();
        // Registered once per instance; each new NetworkRepository adds another receiver, so one
        // broadcast posts one event per instance.
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the state at delivery time instead of from the intent extras.
                EventBus.getDefault().post(new NetworkEvent(NetworkEvent.NETWORK_CHANGED, isNetworkEnabled()));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 当前是否有可用网络
     */
    public boolean isNetworkEnabled() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
