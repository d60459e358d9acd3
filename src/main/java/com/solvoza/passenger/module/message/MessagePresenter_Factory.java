/*
 * Builds a MessagePresenter for the dependency graph. Its get method creates the presenter from a
 * view, a map manager and a passengers repository, each drawn from its provider, then hands the
 * new object to the members injector so inherited fields are filled. Each call to get yields a
 * fresh presenter, and the injected fields are set only after the constructor has run.
 */
package com.solvoza.passenger.module.message;

import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // The null checks are assert statements, so they run only when the JVM has assertions enabled;
    // otherwise a null provider is stored and fails later inside get.
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    // Constructor injection comes first and member injection second, so MessagePresenter's
    // constructor cannot rely on the injected base-class fields.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(
            viewProvider.get(), aMapManagerProvider.get(), passengersRepositoryProvider.get()));
  }

  /**
   * Static entry point the generated component calls instead of the constructor, passing the same
   * four collaborators unchanged.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return new MessagePresenter_Factory(messagePresenterMembersInjector, viewProvider, aMapManagerProvider, passengersRepositoryProvider);
  }
}
