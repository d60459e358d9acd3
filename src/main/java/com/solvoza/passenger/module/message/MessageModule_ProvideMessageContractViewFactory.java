/*
 * Supplies the message view by asking the given MessageModule on each get, and throws
 * NullPointerException if the module returns null.
 */
package com.solvoza.passenger.module.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory
        implements Factory<MessageContract.View> {

    private final MessageModule module;

    public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMessageContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContract.View> create(MessageModule module) {
        return new MessageModule_ProvideMessageContractViewFactory(module);
    }
}
