/*
 * Supplies the view passed to the constructor as the binding for InvoiceContract.View.
 */
package com.solvoza.passenger.module.invoice;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceModule {

    private InvoiceContract.View mView;

    public InvoiceModule(InvoiceContract.View view) {
        this.mView = view;
    }

    @Provides
    InvoiceContract.View provideInvoiceContractView() {
        // Returns the same instance on every call. A null view given to the constructor only fails
        // later, at the factory's null check.
        return mView;
    }
}
