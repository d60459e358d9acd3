/*
 * Hands out one fragment per tab position and caches it in a static map. On the first request it
 * creates the fragment: position 0 gets NavigationFragment, 1 gets RouteFragment, 2 gets
 * MenuFragment, and any other position gets a NavigationFragment. Later requests for the same
 * position return the cached instance.
 */
package com.solvoza.passenger.module.launch;

import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.home.menu.MenuFragment;
import com.solvoza.passenger.module.route.RouteFragment;
import com.solvoza.passenger.module.setting.NavigationFragment;

import java.util.HashMap;
import java.util.Map;

public class MainFragmentFactory {

    /**
     * Static and public, so every caller shares one cache for the life of the process, and outside
     * code may change it.
     */
    public static Map<Integer, BaseFragment> mFragments = new HashMap<>();

    public static BaseFragment createFragment(int position) {
        BaseFragment fragment = mFragments.get(position);
        if (null == fragment) {
            switch (position) {
                case 0:
                    fragment = NavigationFragment.newInstance();
                    break;
                case 1:
                    fragment = RouteFragment.newInstance();
                    break;
                case 2:
                    fragment = MenuFragment.newInstance();
                    break;
                default:
                    fragment = NavigationFragment.newInstance();
                    break;
            }
        }
        // Runs on cache hits too, where it simply re-stores the same fragment.
        mFragments.put(position, fragment);

        return fragment;
    }

    public static Map<Integer, BaseFragment> getFragments() {
        // Returns a fresh empty map only if the field has been set to null.
        return mFragments == null ? new HashMap<Integer, BaseFragment>() : mFragments;
    }

}
