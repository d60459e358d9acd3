/*
 * Builds SettingPresenter instances for dependency injection. get takes a fresh value from each of
 * the three providers, passes them to the constructor, then runs the members injector so the
 * inherited fields are set before the presenter is returned. No instance is cached, so each get
 * call yields a new presenter.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails later, in get.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor runs first and field injection second, so the inherited fields are still
    // unset while the constructor body executes.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            viewProvider.get(), userRepositoryProvider.get(), addressRepositoryProvider.get()));
  }

  /**
   * Static shortcut that does the same as the constructor and returns the result under the Factory
   * interface.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        addressRepositoryProvider);
  }
}
