/*
 * Creates UserRepository for Dagger by pulling a local source, a remote source and SP from their
 * providers and passing them straight to the constructor. No field-injection step follows, because
 * every dependency arrives through the constructor. create is the static entry point, and the
 * asserts reject null providers only when assertions are enabled.
 */
package com.solvoza.passenger.data.user;

import com.solvoza.passenger.data.user.local.UserLocalSource;
import com.solvoza.passenger.data.user.remote.UserRemoteSource;
import com.solvoza.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory
    implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;
  private final Provider<UserRemoteSource> remoteSourceProvider;
  private final Provider<SP> spProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    // Each get call asks all three providers again, so whether instances are shared depends on how
    // those providers are scoped.
    return new UserRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    return new UserRepository_Factory(
        localSourceProvider, remoteSourceProvider, spProvider);
  }
}
