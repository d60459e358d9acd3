/*
 * Gives Dagger an enum-singleton factory for OrderLocalSource; each get call constructs a new
 * instance with the no-argument constructor.
 */
package com.solvoza.passenger.data.order.local;

import dagger.internal.Factory;

public enum OrderLocalSource_Factory implements Factory<OrderLocalSource> {

    INSTANCE;

    public OrderLocalSource get() {
        return new OrderLocalSource();
    }

    public static Factory<OrderLocalSource> create() {
        return INSTANCE;
    }
}
