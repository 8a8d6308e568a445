/*
 * Registers an account by mobile number and SMS code, then logs straight into it. Code and
 * registration requests go to MobileRegistPresenter, and the SMS callbacks lock the code button,
 * show the seconds left and restore it. On regMobileSucc the screen reports the registration
 * through CallbackHelper and hands the new credentials to LoginPresenter; onLoginSuccess runs the
 * certification check and closes. The screen also links to guest login, account registration, the
 * agreement page and, on back, the index screen.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.LoginContract;
import com.valrovan.official.contract.MobileRegistContract;
import com.valrovan.official.contract.impl.LoginPresenter;
import com.valrovan.official.contract.impl.MobileRegistPresenter;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileRegistActivity extends BaseActivity implements MobileRegistContract.View, LoginContract.View {

    private ImageButton mBackIbtn;
    private EditText mAccountEdt;
    private EditText mPswEdt;
    private CheckBox mPswChk;
    private EditText mCodeEdt;
    private Button mCodeBtn;

    private CheckBox mProtocalChk;
    private TextView mProtocalTxt;
    private Button mSubmitBtn;

    private TextView mGuestTxt;
    private TextView mAccountRegistTxt;

    /**
     * Single handler for every click and the password checkbox; onBackPressed uses it too, so it
     * is created at field initialization before onCreate wires it.
     */
    private MobileRegistEvent mEvent = new MobileRegistEvent();

    /**
     * Both presenters are built at field initialization with this activity for both arguments, so
     * they exist before onCreate calls checkSmsState.
     */
    private MobileRegistContract.Presenter mPresenter = new MobileRegistPresenter(this, this);
    private LoginContract.Presenter mLoginPresenter = new LoginPresenter(this, this);

    public static void startMobileRegist(Activity activity) {
        Intent intent = new Intent(activity, MobileRegistActivity.class);
        activity.startActivity(intent);
    }

    /**
     * System back takes the same path as the header back button: open the index screen, then
     * close.
     */
    @Override
    public void onBackPressed() {
        mEvent.back();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln4_mobile_regist"));
        setupViews();

        mPresenter.checkSmsState();
    }

    private void setupViews() {
        mBackIbtn = (ImageButton) findViewById(id("ln4_mobile_regist_back_ibtn"));
        mAccountEdt = (EditText) findViewById(id("ln4_mobile_regist_accout_edt"));
        mPswEdt = (EditText) findViewById(id("ln4_mobile_regist_psw_edt"));
        mPswChk = (CheckBox) findViewById(id("ln4_mobile_regist_psw_chk"));
        mCodeEdt = (EditText) findViewById(id("ln4_mobile_regist_code_edt"));
        mCodeBtn = (Button) findViewById(id("ln4_mobile_regist_code_btn"));
        mProtocalChk = (CheckBox) findViewById(id("ln4_mobile_regist_protocal_chk"));
        mProtocalTxt = (TextView) findViewById(id("ln4_mobile_regist_protocal_txt"));
        mSubmitBtn = (Button) findViewById(id("ln4_mobile_regist_submit_btn"));

        mGuestTxt = (TextView) findViewById(id("ln4_mobile_regist_guest_txt"));
        mAccountRegistTxt = (TextView) findViewById(id("ln4_mobile_regist_account_regist_txt"));

        mBackIbtn.setOnClickListener(mEvent);
        mPswChk.setOnCheckedChangeListener(mEvent);
        mCodeBtn.setOnClickListener(mEvent);
        mProtocalTxt.setOnClickListener(mEvent);
        mSubmitBtn.setOnClickListener(mEvent);
        mGuestTxt.setOnClickListener(mEvent);
        mAccountRegistTxt.setOnClickListener(mEvent);

        if (!ValroVanContext.initResultBean.isGuest) {//是否开启游客登录
            mGuestTxt.setVisibility(View.GONE);
        }

        // When isValroVan is off, the agreement box is checked and hidden, so isAgreeProto() returns
        // true without any user action.
        if (!ValroVanContext.initResultBean.isValroVan) {
            mProtocalTxt.setText(string("ln4_mobile_regist_protocal_brief"));
            mProtocalChk.setChecked(true);
            mProtocalTxt.setVisibility(View.GONE);
            mProtocalChk.setVisibility(View.GONE);
        } else {
            // With isValroVan on, the box starts unchecked, so the user must tick it before
            // isAgreeProto returns true.
            mProtocalChk.setChecked(false);
        }

    }

    @Override
    public void sendSmsSucc() {
        mCodeBtn.setEnabled(false);
    }

    @Override
    public void refeshSmsCountDown(int time) {
        // Spaces pad the label, e.g. 45 becomes "  45s  ".
        mCodeBtn.setText("  " + time + "s  ");
    }

    @Override
    public void smsCountDownFinish() {
        mCodeBtn.setText(string("ln4_mobile_regist_sms"));
        mCodeBtn.setEnabled(true);
    }

    @Override
    public boolean isAgreeProto() {
        return mProtocalChk.isChecked();
    }

    /**
     * Reports the registration before logging in: the event marks a mobile registration with
     * is_update as the string "true", and the new account and password go to doLogin as a UserBean
     * of type 11.
     */
    @Override
    public void regMobileSucc(String account, String password) {

        UserBean data = new UserBean();
        data.setAccount(account);
        data.setPassword(password);
        data.setType(11);
        JSONObject event = new JSONObject();
        try {
            event.put("type", "mobile");
            event.put("is_update", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackHelper.onRegisterSuccess(account, event);

        mLoginPresenter.doLogin(data);
    }

    @Override
    public void onLoginSuccess(UserBean data) {
        checkCert(data);
        finish();
    }

    private class MobileRegistEvent implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener {

        /**
         * Views are told apart by id; a click on any other view does nothing.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == mBackIbtn.getId()) {
                back();
            } else if (v.getId() == mCodeBtn.getId()) {
                sendCode();
            } else if (v.getId() == mProtocalTxt.getId()) {
                readProtocal();
            } else if (v.getId() == mSubmitBtn.getId()) {
                submit();
            } else if (v.getId() == mGuestTxt.getId()) {
                guestLogin();
            } else if (v.getId() == mAccountRegistTxt.getId()) {
                accountRegist();
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton v, boolean checked) {
            if (v.getId() == mPswChk.getId()) {
                // Checked shows the password in plain text, unchecked masks it again.
                mPswEdt.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        }

        void back() {
            IndexActivity.startIndex(MobileRegistActivity.this);
            finish();
        }

        void sendCode() {
            mPresenter.sendSmsCode(mAccountEdt.getText().toString());
        }

        /**
         * The agreement URL comes from the init results, so it is opened only after init
         * succeeded; otherwise a short toast is shown.
         */
        void readProtocal() {
            if (ValroVanContext.isInitSucc()) {
                NoticeDialogActivity.showWebDialog(MobileRegistActivity.this,
                        ValroVanContext.initResultBean.protocalUrl, null);
            } else {
                Toast.makeText(MobileRegistActivity.this,
                        string("ln4_mobile_regist_protocol_fail"), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * No checks happen here; the raw field texts go to the presenter as account, code,
         * password.
         */
        void submit() {
            mPresenter.regAccount(mAccountEdt.getText().toString(),
                    mCodeEdt.getText().toString(), mPswEdt.getText().toString());
        }

        void guestLogin() {
            mLoginPresenter.doGuestLogin();
        }

        /**
         * Opens the account form and closes this screen.
         */
        void accountRegist() {
            AccountRegistActivity.startAccountRegist(MobileRegistActivity.this);
            finish();
        }
    }
}
