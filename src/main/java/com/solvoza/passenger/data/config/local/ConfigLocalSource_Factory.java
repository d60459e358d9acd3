/*
 * Produces ConfigLocalSource objects for dagger: get builds one with the no-argument constructor,
 * then runs the stored members injector on it, so mSP is filled before the instance is returned.
 */
package com.solvoza.passenger.data.config.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConfigLocalSource_Factory implements Factory<ConfigLocalSource> {
  private final MembersInjector<ConfigLocalSource> configLocalSourceMembersInjector;

  public ConfigLocalSource_Factory(MembersInjector<ConfigLocalSource> configLocalSourceMembersInjector) {
    assert configLocalSourceMembersInjector != null;
    this.configLocalSourceMembersInjector = configLocalSourceMembersInjector;
  }

  @Override
  public ConfigLocalSource get() {
    // Using new alone would leave mSP null and break getLimit and setLimit.
    return MembersInjectors.injectMembers(configLocalSourceMembersInjector, new ConfigLocalSource());
  }

  public static Factory<ConfigLocalSource> create(MembersInjector<ConfigLocalSource> configLocalSourceMembersInjector) {
    return new ConfigLocalSource_Factory(configLocalSourceMembersInjector);
  }
}
