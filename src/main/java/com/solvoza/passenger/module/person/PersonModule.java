/*
 * Dagger module that hands the person screen's view, given at construction, to anything needing
 * PersonContract.View.
 */
package com.solvoza.passenger.module.person;

import dagger.Provides;

@dagger.Module
public class PersonModule {

    private PersonContract.View mView;

    public PersonModule(PersonContract.View view) {
        mView = view;
    }

    @Provides
    PersonContract.View providePersonContractView() {
        return mView;
    }
}
