/*
 * Wires the object graph for the map fragment. build() demands both a MapModule and an
 * AppComponent. initialize() then creates providers that forward to AppComponent getters for
 * shared objects, a view provider backed by the module, a MapPresenter factory, and finally the
 * fragment injector. The user repository and home UI manager providers are each shared by more
 * than one consumer. Steps in initialize must stay in this order, because each create call
 * receives the current field values; an unassigned provider would be passed as null.
 * inject(MapFragment) is the component's only entry point and simply runs the fragment injector.
 */
package com.solvoza.passenger.module.map;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SP> spProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<MapPresenter> mapPresenterMembersInjector;

  private Provider<MapContract.View> provideHomeMapContractViewProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<AMapManager> locationManagerProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private DaggerMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory copies builder.appComponent into its own field when it is built, so
   * later changes to the builder do not affect it. Every get() asks the AppComponent again with no
   * caching here. A null result throws NullPointerException carrying the given message.
   */
  @SuppressWarnings("unchecked")
private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reuses the home UI manager and user repository providers defined just above, so they must be
    // assigned first.
    this.mapPresenterMembersInjector =
        MapPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    // The view comes from the MapModule passed to the builder, which build() has already checked
    // is non-null.
    this.provideHomeMapContractViewProvider =
        MapModule_ProvideHomeMapContractViewFactory.create(builder.mapModule);

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagRepositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All seven providers passed here are assigned above this line; moving this call earlier would
    // hand null fields to the factory.
    this.mapPresenterProvider =
        MapPresenter_Factory.create(
            mapPresenterMembersInjector,
            provideHomeMapContractViewProvider,
            addressRepositoryProvider,
            userRepositoryProvider,
            tagRepositoryProvider,
            homeUIManagerProvider,
            locationManagerProvider);

    // Assigned last because it needs mapPresenterProvider, which in turn needs every provider
    // above it.
    this.mapFragmentMembersInjector =
        MapFragment_MembersInjector.create(userRepositoryProvider, spProvider, mapPresenterProvider);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    // Fills the fragment's fields with fresh provider results on every call; calling it twice
    // replaces the earlier values.
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  /**
   * Both setters reject null through checkNotNull, and build() throws IllegalStateException naming
   * the canonical class name of whichever dependency was never set. The module is checked first.
   */
  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {}

    public MapComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(this);
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
