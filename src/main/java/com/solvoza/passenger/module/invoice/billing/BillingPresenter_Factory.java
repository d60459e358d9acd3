/*
 * Builds a new BillingPresenter on every get() call. It takes a view and a PassengersRepository
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new instance so the fields it inherits from BasePresenter are filled. create is the static
 * entry point the component calls with the three dependencies.
 */
package com.solvoza.passenger.module.invoice.billing;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillingPresenter_Factory implements Factory<BillingPresenter> {
  private final MembersInjector<BillingPresenter> billingPresenterMembersInjector;

  private final Provider<BillingContract.View> viewProvider;

  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public BillingPresenter_Factory(
      MembersInjector<BillingPresenter> billingPresenterMembersInjector,
      Provider<BillingContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert billingPresenterMembersInjector != null;
    this.billingPresenterMembersInjector = billingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public BillingPresenter get() {
    // Constructor injection comes first and field injection second, so the injected fields are
    // still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        billingPresenterMembersInjector,
        new BillingPresenter(viewProvider.get(), passengersRepositoryProvider.get()));
  }

  public static Factory<BillingPresenter> create(
      MembersInjector<BillingPresenter> billingPresenterMembersInjector,
      Provider<BillingContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return new BillingPresenter_Factory(
        billingPresenterMembersInjector, viewProvider, passengersRepositoryProvider);
  }
}
