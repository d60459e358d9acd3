/*
 * Supplies MenuContract.View by asking the MenuModule on every get(); create() and the constructor
 * just store the module. A module built with a null view makes get() throw NullPointerException
 * with the @Provides message.
 */
package com.solvoza.passenger.module.home.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideMenuContractViewFactory
        implements Factory<MenuContract.View> {
    private final MenuModule module;

    public MenuModule_ProvideMenuContractViewFactory(MenuModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MenuContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMenuContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MenuContract.View> create(
            MenuModule module) {
        return new MenuModule_ProvideMenuContractViewFactory(module);
    }
}
