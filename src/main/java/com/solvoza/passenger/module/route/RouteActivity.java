/*
 * Creates RouteFragment only when no instance has been attached yet. On recreation,
 * onAttachFragment runs for the restored fragment during super.onCreate and stores it, so a second
 * copy is not added. The static startIntent launches the page with a plain intent.
 */
package com.solvoza.passenger.module.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts RouteFragment, the trip list, outside the navigation tabs.
 */
public class RouteActivity extends BaseActivity {

    RouteFragment mRouteFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RouteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mRouteFragment == null) {
            mRouteFragment = RouteFragment.newInstance();
            addFragment(R.id.fragment_container, mRouteFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only RouteFragment instances are kept; any other attached fragment is ignored.
        if (fragment instanceof RouteFragment) {
            mRouteFragment = (RouteFragment) fragment;
        }
    }
}
