/*
 * Builds InvoicePresenter instances. get pulls a view and a passenger repository from their
 * providers and calls the constructor. It then runs the members injector, so the inherited
 * BasePresenter fields are filled before the presenter is returned. Every get yields a new
 * presenter.
 */
package com.solvoza.passenger.module.invoice;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> invoicePresenterMembersInjector;

  private final Provider<InvoiceContract.View> viewProvider;

  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public InvoicePresenter_Factory(
      MembersInjector<InvoicePresenter> invoicePresenterMembersInjector,
      Provider<InvoiceContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // The null checks on the providers run only when assertions are enabled. Otherwise a null
    // provider fails at the first get.
    assert invoicePresenterMembersInjector != null;
    this.invoicePresenterMembersInjector = invoicePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public InvoicePresenter get() {
    // Constructor injection happens first and field injection second, so the inherited fields are
    // still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        invoicePresenterMembersInjector,
        new InvoicePresenter(viewProvider.get(), passengersRepositoryProvider.get()));
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> invoicePresenterMembersInjector,
      Provider<InvoiceContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return
        new InvoicePresenter_Factory(
            invoicePresenterMembersInjector, viewProvider, passengersRepositoryProvider);
  }
}
