/*
 * Supplies SafeContactSource instances to Dagger, building each one from the SafeContactApi
 * provider.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.api.SafeContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeContactSource_Factory implements Factory<SafeContactSource> {
  private final Provider<SafeContactApi> safeContactApiProvider;

  public SafeContactSource_Factory(Provider<SafeContactApi> safeContactApiProvider) {
    assert safeContactApiProvider != null;
    this.safeContactApiProvider = safeContactApiProvider;
  }

  @Override
  public SafeContactSource get() {
    // This factory keeps no instance, so sharing one SafeContactSource requires whatever calls it
    // to cache the result.
    return new SafeContactSource(safeContactApiProvider.get());
  }

  public static Factory<SafeContactSource> create(Provider<SafeContactApi> safeContactApiProvider) {
    return new SafeContactSource_Factory(safeContactApiProvider);
  }
}
