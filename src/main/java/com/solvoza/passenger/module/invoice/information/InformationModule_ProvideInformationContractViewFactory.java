/*
 * Supplies the contract view by asking InformationModule on every get. The module's value is
 * checked on each call, so a module built with a null view fails with a NullPointerException only
 * when the view is first requested.
 */
package com.solvoza.passenger.module.invoice.information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationModule_ProvideInformationContractViewFactory
        implements Factory<InformationContract.View> {
    private final InformationModule module;

    public InformationModule_ProvideInformationContractViewFactory(InformationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InformationContract.View get() {
        return Preconditions.checkNotNull(
                module.provideInformationContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InformationContract.View> create(InformationModule module) {
        return new InformationModule_ProvideInformationContractViewFactory(module);
    }
}
