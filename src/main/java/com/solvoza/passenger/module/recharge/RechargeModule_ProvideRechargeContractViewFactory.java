/*
 * Turns the module's view method into a Factory. Every get() calls provideRechargeContractView and
 * throws NullPointerException with this message if the module holds a null view. The module itself
 * is checked only by an assert when the factory is created.
 */
package com.solvoza.passenger.module.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvideRechargeContractViewFactory
        implements Factory<RechargeContract.View> {
    private final RechargeModule module;

    public RechargeModule_ProvideRechargeContractViewFactory(RechargeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RechargeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideRechargeContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RechargeContract.View> create(RechargeModule module) {
        return new RechargeModule_ProvideRechargeContractViewFactory(module);
    }
}
