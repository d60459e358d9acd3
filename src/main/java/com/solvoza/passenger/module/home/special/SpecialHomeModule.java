/*
 * Dagger module that supplies the view given to its constructor wherever a
 * SpecialHomeContract.View is needed.
 */
package com.solvoza.passenger.module.home.special;

import dagger.Provides;

@dagger.Module
public class SpecialHomeModule {

	private SpecialHomeContract.View mView;

	public SpecialHomeModule(SpecialHomeContract.View view) {
		mView = view;
	}

	@Provides
	SpecialHomeContract.View provideSpecialHomeContractView() {
		return mView;
	}
}
