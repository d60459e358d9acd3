/*
 * Fills the five injected fields of IndexActivity from Dagger Provider instances. The constructor,
 * or create, which just forwards to it, stores one provider per field. injectMembers then calls
 * get on each provider and writes the result straight into the activity's package-visible fields,
 * which is why this class sits in the same package. The static inject methods each set a single
 * field from a provider passed in.
 */
package com.solvoza.passenger.module.home;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector
    implements MembersInjector<IndexActivity> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<SP> mSPProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AddressRepository> mAddressRepositoryProvider;

  public IndexActivity_MembersInjector(Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<SP> mSPProvider, Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AddressRepository> mAddressRepositoryProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get with NullPointerException.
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

  public static MembersInjector<IndexActivity> create(Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<SP> mSPProvider, Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AddressRepository> mAddressRepositoryProvider) {
    return new IndexActivity_MembersInjector(
        mHomeUIManagerProvider,
        mSPProvider,
        mOrderRepositoryProvider,
        mUserRepositoryProvider,
        mAddressRepositoryProvider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called on every injection, so whether two activities share an
    // instance depends on that provider's own scoping, not on this class.
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
    instance.mSP = mSPProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mAddressRepository = mAddressRepositoryProvider.get();
  }

  /**
   * These static setters inject a single field without building an injector, calling get once on
   * each call.
   */
  public static void injectMHomeUIManager(IndexActivity instance,
      Provider<HomeUIManager> mHomeUIManagerProvider) {
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
  }

  public static void injectMSP(IndexActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMOrderRepository(IndexActivity instance,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMUserRepository(IndexActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMAddressRepository(IndexActivity instance,
      Provider<AddressRepository> mAddressRepositoryProvider) {
    instance.mAddressRepository = mAddressRepositoryProvider.get();
  }
}
