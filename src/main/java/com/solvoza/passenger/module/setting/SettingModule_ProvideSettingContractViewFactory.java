/*
 * Dagger factory that returns the SettingContract.View from SettingModule's
 * provideSettingContractView. It rejects a null result at lookup time.
 */
package com.solvoza.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.View get() {  
    // Checked on every get(), since the module method may return null each time.
    return Preconditions.checkNotNull(
        module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {  
    return new SettingModule_ProvideSettingContractViewFactory(module);
  }
}
