/*
 * Builds a SelectCityPresenter on demand. get() takes a view from the view provider, constructs
 * the presenter with it, and then passes the new object to the members injector so its injected
 * fields are filled before it is returned. Each call yields a new presenter, and create() wires
 * the two providers in.
 */
package com.solvoza.passenger.module.selectcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;
  private final Provider<SelectCityContract.View> viewProvider;

  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> viewProvider) {
    assert selectCityPresenterMembersInjector != null;
    this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectCityPresenter get() {
    // Construction must come first and field injection second, because the members injector writes
    // into an instance that already exists.
    return MembersInjectors.injectMembers(
        selectCityPresenterMembersInjector, new SelectCityPresenter(viewProvider.get()));
  }

  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> viewProvider) {
    return new SelectCityPresenter_Factory(selectCityPresenterMembersInjector, viewProvider);
  }
}
