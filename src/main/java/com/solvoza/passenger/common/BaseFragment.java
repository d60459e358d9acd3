/*
 * Base fragment that adds skipLogin: it clears the stored token through the injected
 * UserRepository and then opens LoginActivity.
 */
package com.solvoza.passenger.common;

import com.solvoza.base.LibBaseFragment;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.login.LoginActivity;

import javax.inject.Inject;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends LibBaseFragment {

    /**
     * Stays null unless this fragment goes through a Dagger inject method; skipLogin dereferences
     * it without a check.
     */
    @Inject
    UserRepository mUserRepository;

    public void skipLogin() {
        mUserRepository.cleanToken();
        // The token is cleared before the login screen starts. getContext() is null if the
        // fragment is not attached.
        LoginActivity.startIntent(getContext());
    }

}
