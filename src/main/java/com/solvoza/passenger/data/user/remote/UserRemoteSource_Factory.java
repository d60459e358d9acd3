/*
 * Dagger factory that creates a UserRemoteSource from the context and API providers, then passes
 * it through the members injector, so the field-injected SP is set before get() returns the
 * instance. Each get() yields a new instance.
 */
package com.solvoza.passenger.data.user.remote;

import android.content.Context;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.api.PassengerApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final MembersInjector<UserRemoteSource> userRemoteSourceMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<CommonApi> commonApiProvider;
  private final Provider<PassengerApi> passengerApiProvider;

  public UserRemoteSource_Factory(
      MembersInjector<UserRemoteSource> userRemoteSourceMembersInjector,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<PassengerApi> passengerApiProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert userRemoteSourceMembersInjector != null;
    this.userRemoteSourceMembersInjector = userRemoteSourceMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert passengerApiProvider != null;
    this.passengerApiProvider = passengerApiProvider;
  }

  @Override
  public UserRemoteSource get() {
    // The order matters: the instance is constructed first and its members injected second, and
    // MembersInjectors.injectMembers returns that same instance after injecting it.
    return MembersInjectors.injectMembers(
        userRemoteSourceMembersInjector,
        new UserRemoteSource(
            contextProvider.get(), commonApiProvider.get(), passengerApiProvider.get()));
  }

  public static Factory<UserRemoteSource> create(
      MembersInjector<UserRemoteSource> userRemoteSourceMembersInjector,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<PassengerApi> passengerApiProvider) {
    return new UserRemoteSource_Factory(
        userRemoteSourceMembersInjector, contextProvider, commonApiProvider, passengerApiProvider);
  }
}
