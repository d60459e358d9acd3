/*
 * Supplies DetailUIManager through a single enum constant; each get() call constructs a new
 * manager with no arguments.
 */
package com.solvoza.passenger.data.detailuimanager;

import dagger.internal.Factory;

public enum DetailUIManager_Factory implements Factory<DetailUIManager> {
  INSTANCE;

  @Override
  public DetailUIManager get() {
    return new DetailUIManager();
  }

  public static Factory<DetailUIManager> create() {
    return INSTANCE;
  }
}
