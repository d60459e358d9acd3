/*
 * Builds CommonRepository objects for dagger: create and the constructor only store the provider,
 * and each get call asks it for a CommonApi and constructs a new repository.
 */
package com.solvoza.passenger.data.common;

import com.solvoza.passenger.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonApi> commonApiProvider;

  public CommonRepository_Factory(Provider<CommonApi> commonApiProvider) {
    // This check runs only when assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CommonRepository get() {
    return new CommonRepository(commonApiProvider.get());
  }

  public static Factory<CommonRepository> create(Provider<CommonApi> commonApiProvider) {
    return new CommonRepository_Factory(commonApiProvider);
  }
}
