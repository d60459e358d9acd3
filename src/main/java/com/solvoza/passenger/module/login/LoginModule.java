/*
 * Dagger module that supplies the view passed to its constructor wherever LoginContract.View is
 * injected.
 */
package com.solvoza.passenger.module.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginContract.View mView;

    public LoginModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return mView;
    }
}
