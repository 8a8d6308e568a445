/*
 * Pairs the certification form's submit call with the view callback that receives the server's
 * certification state.
 */
package com.valrovan.official.contract;

public interface CertificationContract {

    interface View {
        void certifiSucc(String smState, boolean isAdult, boolean isAllowInLogin, String certMsg);
    }

    interface Presenter {
        void certifi(String name, String mobile, String idNo, String type);
    }
}
