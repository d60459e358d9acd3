/*
 * Dagger factory that builds a new PhoneDetailPresenter on every get(), with no caching. Each call
 * asks the three providers for the view, SafeContactSource and UserRepository, passes them to the
 * @Inject constructor, and then runs the members injector on the new object before returning it.
 * The static create method only wraps the constructor, so providers are fetched on each get() and
 * not when the factory is made.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.setting.changeaddress.SafeContactSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneDetailPresenter_Factory implements Factory<PhoneDetailPresenter> {
  private final MembersInjector<PhoneDetailPresenter> phoneDetailPresenterMembersInjector;

  private final Provider<PhoneDetailContract.View> viewProvider;

  private final Provider<SafeContactSource> safeContactSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PhoneDetailPresenter_Factory(
      MembersInjector<PhoneDetailPresenter> phoneDetailPresenterMembersInjector,
      Provider<PhoneDetailContract.View> viewProvider,
      Provider<SafeContactSource> safeContactSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    // These asserts reject null providers only when Java assertions are on.
    assert phoneDetailPresenterMembersInjector != null;
    this.phoneDetailPresenterMembersInjector = phoneDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert safeContactSourceProvider != null;
    this.safeContactSourceProvider = safeContactSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PhoneDetailPresenter get() {  
    // injectMembers applies field and method injection to the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        phoneDetailPresenterMembersInjector,
        new PhoneDetailPresenter(viewProvider.get(), safeContactSourceProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PhoneDetailPresenter> create(
      MembersInjector<PhoneDetailPresenter> phoneDetailPresenterMembersInjector,
      Provider<PhoneDetailContract.View> viewProvider,
      Provider<SafeContactSource> safeContactSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new PhoneDetailPresenter_Factory(phoneDetailPresenterMembersInjector, viewProvider, safeContactSourceProvider, userRepositoryProvider);
  }
}
