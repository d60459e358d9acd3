/*
 * Builds MenuPresenter instances for Dagger. get pulls one value from each of the four providers
 * and passes them to the constructor. It then hands the new object to the members injector, so the
 * fields inherited from BasePresenter are filled too. No instance is cached, so every get call
 * yields a fresh presenter and fresh provider lookups.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  private final Provider<MenuContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<MenuContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails at the first get call.
    assert menuPresenterMembersInjector != null;
    this.menuPresenterMembersInjector = menuPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public MenuPresenter get() {
    // Constructor injection happens first and field injection second, so the inherited fields are
    // still unset while the MenuPresenter constructor runs.
    return MembersInjectors.injectMembers(
        menuPresenterMembersInjector,
        new MenuPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            homeUIManagerProvider.get(),
            tagRepositoryProvider.get()));
  }

  /**
   * Static entry point the component uses instead of the constructor. It only forwards its
   * arguments.
   */
  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<MenuContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new MenuPresenter_Factory(
        menuPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        homeUIManagerProvider,
        tagRepositoryProvider);
  }
}
