/*
 * Splits mobile registration into two parts. The presenter sends SMS codes, runs the countdown and
 * registers. The view shows countdown ticks, reports whether the protocol was agreed and receives
 * the new account.
 */
package com.valrovan.official.contract;

public interface MobileRegistContract {

    interface View {
        void sendSmsSucc();

        void refeshSmsCountDown(int time);

        void smsCountDownFinish();

        boolean isAgreeProto();

        void regMobileSucc(String account, String password);
    }

    interface Presenter {
        /**
         * 进入界面时恢复仍在进行的验证码倒计时
         */
        void checkSmsState();

        void sendSmsCode(String mobile);

        void regAccount(String account, String code, String psw);
    }
}
