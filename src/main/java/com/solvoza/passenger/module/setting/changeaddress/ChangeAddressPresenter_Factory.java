/*
 * Builds a ChangeAddressPresenter from a view and an AddressRepository, then runs the members
 * injector on it to fill the fields it inherits from BasePresenter.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.data.address.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeAddressPresenter_Factory implements Factory<ChangeAddressPresenter> {
  private final MembersInjector<ChangeAddressPresenter> changeAddressPresenterMembersInjector;
  private final Provider<ChangeAddressContract.View> viewProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;

  public ChangeAddressPresenter_Factory(
      MembersInjector<ChangeAddressPresenter> changeAddressPresenterMembersInjector,
      Provider<ChangeAddressContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // These assertions guard the providers only when the JVM runs with assertions enabled.
    assert changeAddressPresenterMembersInjector != null;
    this.changeAddressPresenterMembersInjector = changeAddressPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ChangeAddressPresenter get() {
    // Every get() builds a new presenter and reads both providers again. Injection runs after the
    // constructor returns, so the inherited fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        changeAddressPresenterMembersInjector,
        new ChangeAddressPresenter(viewProvider.get(), addressRepositoryProvider.get()));
  }

  /**
   * Static entry point that the component's initialize step uses to wire this factory.
   */
  public static Factory<ChangeAddressPresenter> create(
      MembersInjector<ChangeAddressPresenter> changeAddressPresenterMembersInjector,
      Provider<ChangeAddressContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new ChangeAddressPresenter_Factory(
        changeAddressPresenterMembersInjector, viewProvider, addressRepositoryProvider);
  }
}
