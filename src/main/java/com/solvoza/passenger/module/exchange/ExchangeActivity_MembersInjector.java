/*
 * Fills ExchangeActivity's repository field from a Provider, calling the provider's get on each
 * injection call.
 */
package com.solvoza.passenger.module.exchange;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<PassengersRepository> mPassengersRepositoryProvider;

  public ExchangeActivity_MembersInjector(
      Provider<PassengersRepository> mPassengersRepositoryProvider) {
    // A Java assert only runs when assertions are enabled. Otherwise a null provider passes here
    // and fails later, when get is called.
    assert mPassengersRepositoryProvider != null;
    this.mPassengersRepositoryProvider = mPassengersRepositoryProvider;
  }

  public static MembersInjector<ExchangeActivity> create(
      Provider<PassengersRepository> mPassengersRepositoryProvider) {
      return new ExchangeActivity_MembersInjector(mPassengersRepositoryProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    // A null activity is rejected up front with an explicit message, before any field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPassengersRepository = mPassengersRepositoryProvider.get();
  }

  public static void injectMPassengersRepository(
      ExchangeActivity instance, Provider<PassengersRepository> mPassengersRepositoryProvider) {
    // Unlike injectMembers, this static form does not null-check the activity.
    instance.mPassengersRepository = mPassengersRepositoryProvider.get();
  }
}
