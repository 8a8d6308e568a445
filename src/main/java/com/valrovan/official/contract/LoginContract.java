/*
 * Pairs the account and guest login requests with the view callback that receives the logged-in
 * user.
 */
package com.valrovan.official.contract;

import com.valrovan.official.vo.UserBean;

public interface LoginContract {

    interface View {
        void onLoginSuccess(UserBean data);
    }

    interface Presenter {
        void doLogin(UserBean user);

        void doGuestLogin();
    }
}
