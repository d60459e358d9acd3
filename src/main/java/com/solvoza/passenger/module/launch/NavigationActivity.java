/*
 * Hosts three tab fragments from MainFragmentFactory in one container. It switches tabs by hiding
 * every added fragment, then showing or adding the chosen one. The factory's static map is shared
 * state: onCreate empties it and, after recreation, refills it with the fragments the
 * FragmentManager restored under the tags tab0 to tab2, before showTab reads it. The selected
 * index is saved in the instance state, so the same tab returns after recreation.
 */
package com.solvoza.passenger.module.launch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.common.BaseFragment;

/**
 * 启动后的主页：底部三个标签，分别显示 MainFragmentFactory 的 0 服务导航、1 行程、2 我的。
 */
public class NavigationActivity extends BaseActivity implements View.OnClickListener {

    private static final String KEY_POSITION = "POSITION";
    private static final String TAG_TAB = "tab";

    private TextView[] mTabs;
    /**
     * Index into mTabs of the tab being shown; it is 0 on a fresh start, so the first tab opens
     * first.
     */
    private int mPosition;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, NavigationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        Application.getAppComponent().inject(this);

        mTabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_navigation),
                (TextView) findViewById(R.id.tv_tab_route),
                (TextView) findViewById(R.id.tv_tab_menu)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }

        // 工厂的缓存是静态的，上一个页面的 fragment 不能加到这个页面，所以先清空；
        // 重建时改用 FragmentManager 恢复出来的 fragment。
        MainFragmentFactory.getFragments().clear();
        if (savedInstanceState != null) {
            // getInt returns 0 if the key is absent, which falls back to the first tab.
            mPosition = savedInstanceState.getInt(KEY_POSITION);
            for (int i = 0; i < mTabs.length; i++) {
                // Tags are TAG_TAB plus the index, for example "tab1" for the second tab, matching
                // the tag showTab used when adding.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_TAB + i);
                if (fragment != null) {
                    MainFragmentFactory.getFragments().put(i, (BaseFragment) fragment);
                }
            }
        }
        showTab(mPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, mPosition);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            // Tapping the tab already shown does nothing, so no transaction is built for it.
            if (mTabs[i] == v && i != mPosition) {
                showTab(i);
            }
        }
    }

    /**
     * 显示指定位置的 fragment，其余已添加的隐藏。
     */
    private void showTab(int position) {
        mPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment fragment : MainFragmentFactory.getFragments().values()) {
            // Only added fragments can be hidden; a cached fragment that is not yet in the manager
            // is skipped.
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // If the factory's fragment is already added it is shown; otherwise it is added under its
        // tag so that a later recreation can find it.
        BaseFragment fragment = MainFragmentFactory.createFragment(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, TAG_TAB + position);
        }
        // commitNow applies the change at once, so isAdded is already up to date when the next tap
        // arrives.
        transaction.commitNow();

        for (int i = 0; i < mTabs.length; i++) {
            // The selected tab takes the primary color and the others a fixed gray.
            mTabs[i].setTextColor(i == position ? getResources().getColor(R.color.primary) : Color.parseColor("#666666"));
        }
    }
}
