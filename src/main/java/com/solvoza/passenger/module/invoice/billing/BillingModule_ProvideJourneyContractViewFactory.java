/*
 * Produces the BillingContract.View by asking BillingModule on each get call; create builds the
 * factory for one module.
 */
package com.solvoza.passenger.module.invoice.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingModule_ProvideJourneyContractViewFactory implements Factory<BillingContract.View> {
    private final BillingModule module;

    public BillingModule_ProvideJourneyContractViewFactory(BillingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BillingContract.View get() {
        // A null from the module throws a NullPointerException with this message instead of
        // passing null on.
        return Preconditions.checkNotNull(
                module.provideJourneyContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillingContract.View> create(BillingModule module) {
        return new BillingModule_ProvideJourneyContractViewFactory(module);
    }
}
