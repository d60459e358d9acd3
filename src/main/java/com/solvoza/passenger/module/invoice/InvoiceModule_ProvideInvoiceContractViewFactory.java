/*
 * Adapts InvoiceModule's view method to a Factory, so the component can hand the view to the
 * presenter factory.
 */
package com.solvoza.passenger.module.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceModule_ProvideInvoiceContractViewFactory implements Factory<InvoiceContract.View> {
  private final InvoiceModule module;

  public InvoiceModule_ProvideInvoiceContractViewFactory(InvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceContract.View get() {
    // A module built with a null view is caught here: get throws a NullPointerException, whereas
    // the module's construction did not.
    return Preconditions.checkNotNull(
        module.provideInvoiceContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceContract.View> create(InvoiceModule module) {
    return new InvoiceModule_ProvideInvoiceContractViewFactory(module);
  }
}
