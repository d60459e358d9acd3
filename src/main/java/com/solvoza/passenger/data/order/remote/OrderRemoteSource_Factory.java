/*
 * Dagger factory that builds an OrderRemoteSource from three API providers, calling each provider
 * for a fresh dependency every time get runs.
 */
package com.solvoza.passenger.data.order.remote;

import com.solvoza.passenger.api.OrderApi;
import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.api.SpecialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {

    private final Provider<PassengerApi> passengerApiProvider;
    private final Provider<OrderApi> orderApiProvider;
    private final Provider<SpecialApi> specialApiProvider;

    /**
     * The null checks are Java assert statements, so they only run when assertions are enabled;
     * otherwise a null provider is stored and fails later in get.
     */
    public OrderRemoteSource_Factory(Provider<PassengerApi> passengerApiProvider,
                                     Provider<OrderApi> orderApiProvider,
                                     Provider<SpecialApi> specialApiProvider) {
        assert passengerApiProvider != null;
        this.passengerApiProvider = passengerApiProvider;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
        assert specialApiProvider != null;
        this.specialApiProvider = specialApiProvider;
    }

    public OrderRemoteSource get() {
        // Returns a new OrderRemoteSource on each call; the providers decide whether the APIs
        // passed in are shared instances.
        return new OrderRemoteSource(passengerApiProvider.get(), orderApiProvider.get(),
                specialApiProvider.get());
    }

    public static Factory<OrderRemoteSource> create(Provider<PassengerApi> passengerApiProvider,
                                                    Provider<OrderApi> orderApiProvider,
                                                    Provider<SpecialApi> specialApiProvider) {
        // Static entry point that wraps the three providers in a new factory; it goes through the
        // same assert checks as the constructor.
        return new OrderRemoteSource_Factory(passengerApiProvider, orderApiProvider, specialApiProvider);
    }
}
