/*
 * Adapts RouteModule.provideRouteContractView to a Factory, calling the module on each get and
 * refusing a null result.
 */
package com.solvoza.passenger.module.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideRouteContractViewFactory
    implements Factory<RouteContract.View> {
  private final RouteModule module;

  public RouteModule_ProvideRouteContractViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteContract.View get() {
    // A module built with a null view makes this throw NullPointerException when a presenter is
    // created, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideRouteContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteContract.View> create(RouteModule module) {
    return new RouteModule_ProvideRouteContractViewFactory(module);
  }
}
