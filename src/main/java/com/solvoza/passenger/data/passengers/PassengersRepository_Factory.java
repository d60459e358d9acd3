/*
 * Supplies PassengersRepository instances for Dagger through the Factory interface. Each get()
 * call asks the held Provider for a PassengerApi and passes it to a new repository. create is the
 * static way to build the factory. The constructor's assert on the provider runs only when Java
 * assertions are enabled.
 */
package com.solvoza.passenger.data.passengers;

import com.solvoza.passenger.api.PassengerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersRepository_Factory
        implements Factory<PassengersRepository> {
    private final Provider<PassengerApi> passengerApiProvider;

    public PassengersRepository_Factory(Provider<PassengerApi> passengerApiProvider) {
        assert passengerApiProvider != null;
        this.passengerApiProvider = passengerApiProvider;
    }

    @Override
    public PassengersRepository get() {
        return new PassengersRepository(passengerApiProvider.get());
    }

    public static Factory<PassengersRepository> create(Provider<PassengerApi> passengerApiProvider) {
        return new PassengersRepository_Factory(passengerApiProvider);
    }
}
