/*
 * Sets the five @Inject fields of MainActivity from Dagger providers. An injector is built through
 * create or the constructor, which asserts that each provider is non-null. injectMembers then
 * calls get on each provider in field order and assigns the result, rejecting a null target with
 * NullPointerException. The static inject methods each set one field from a given provider.
 */
package com.solvoza.passenger.module.home;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<SP> mSPProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AddressRepository> mAddressRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<SP> mSPProvider,
      Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AddressRepository> mAddressRepositoryProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null provider
    // is stored and fails only later, when get is called.
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mOrderRepositoryProvider != null;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mAddressRepositoryProvider != null;
    this.mAddressRepositoryProvider = mAddressRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<SP> mSPProvider,
      Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AddressRepository> mAddressRepositoryProvider) {
    return new MainActivity_MembersInjector(
        mHomeUIManagerProvider,
        mSPProvider,
        mOrderRepositoryProvider,
        mUserRepositoryProvider,
        mAddressRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get call on every injection; whether a provider hands back a shared
    // or a new object is decided by its binding, not here.
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
    instance.mSP = mSPProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mAddressRepository = mAddressRepositoryProvider.get();
  }

  /**
   * Sets only this field; a null instance fails with a plain NullPointerException on the
   * assignment instead of the message used by injectMembers.
   */
  public static void injectMHomeUIManager(
      MainActivity instance, Provider<HomeUIManager> mHomeUIManagerProvider) {
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
  }

  public static void injectMSP(MainActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMOrderRepository(
      MainActivity instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      MainActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMAddressRepository(
      MainActivity instance, Provider<AddressRepository> mAddressRepositoryProvider) {
    instance.mAddressRepository = mAddressRepositoryProvider.get();
  }
}
