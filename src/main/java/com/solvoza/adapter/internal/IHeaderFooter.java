/*
 * Header and footer views kept apart from data items, with a count and a position test for each
 * kind.
 */
package com.solvoza.adapter.internal;

import android.view.View;

interface IHeaderFooter {
    void addHeaderView(View headerView);

    boolean removeHeaderView(View headerView);

    int headerCount();

     boolean isHeaderView(int position);

    void addFooterView(View footer);

    boolean removeFooterView(View footer);

     int footerCount();

     boolean isFooterView(int position);
}
