/*
 * Supplies AMapManager to Dagger in two steps. It first constructs the manager with the context
 * from contextProvider, then runs the members injector on it so that mSP is set. Each get()
 * produces and injects a new instance.
 */
package com.solvoza.passenger.data.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapManager_Factory implements Factory<AMapManager> {
  private final MembersInjector<AMapManager> aMapManagerMembersInjector;

  private final Provider<Context> contextProvider;

  public AMapManager_Factory(
      MembersInjector<AMapManager> aMapManagerMembersInjector, Provider<Context> contextProvider) {
    assert aMapManagerMembersInjector != null;
    this.aMapManagerMembersInjector = aMapManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapManager get() {
    // Construction happens before injection, so mSP is still null while the AMapManager
    // constructor runs. The injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        aMapManagerMembersInjector, new AMapManager(contextProvider.get()));
  }

  public static Factory<AMapManager> create(
      MembersInjector<AMapManager> aMapManagerMembersInjector, Provider<Context> contextProvider) {
    return new AMapManager_Factory(aMapManagerMembersInjector, contextProvider);
  }
}
