/*
 * Collects a real name, mobile number, ID number and a certification type from a form, sends them
 * to CertifiPresenter, and reports how the screen closed through CertResult.certClose. The
 * presenter side answers through certifiSucc, which stores the adult flag, the online permission
 * and the message, then calls finish. The back button and setCertType(0) also end in finish, which
 * chooses between reporting success, reporting a plain close, or, in forced mode, asking for
 * confirmation first. mState is the shared switch: 0 counts as certified, any other value as not
 * certified.
 */
package com.valrovan.official.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.valrovan.official.common.ValroVanContext;
import com.valrovan.official.contract.CertificationContract;
import com.valrovan.official.contract.impl.CertifiPresenter;
import com.valrovan.official.vo.CertResult;

public class CertActivity extends BaseActivity implements CertificationContract.View {

    /**
     * Extra keys that showCertUI writes into the launching Intent.
     */
    private static final String EXTRA_TIME = "extra_time";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_FORCE = "extra_force";

    private ImageButton mBackButton;
    private EditText mRealNameEdt;
    private EditText mMobileNoEdt;
    private Spinner mCertTypeSpinner;
    private EditText mIdNoEdt;
    private Button mSubmitBtn;

    /**
     * Starts at -1 and becomes 0 through certifiSucc or setCertType(0); 0 is the only value finish
     * treats as success.
     */
    private int mState = -1;
    /**
     * From EXTRA_FORCE, default false: hides the back button and routes a non-success close
     * through the confirmation dialog.
     */
    private boolean mIsForceCert;
    /**
     * Read once in onCreate, defaulting to 0 when the extra is missing, which picks the non-login
     * warning.
     */
    private int mCertTime;
    private String mCertUrl;

    /**
     * Title and message are set once in onCreate; finish attaches the buttons each time it needs
     * the confirmation.
     */
    private AlertDialog.Builder mDialogBuilder;

    /**
     * Filled by certifiSucc and passed to every certClose call, so a close before success reports
     * false and an empty message.
     */
    private boolean mIsAllowOnline = false;
    private String mCertMsg = "";

    /**
     * certTime 1 picks the login warning text, any other value the other warning. isForceToLogin
     * hides the back button and makes closing ask for confirmation.
     */
    public static void showCertUI(Context context, int certTime, String certUrl, boolean isForceToLogin) {
        Intent intent = new Intent(context, CertActivity.class);
        intent.putExtra(EXTRA_TIME, certTime);
        intent.putExtra(EXTRA_URL, certUrl);
        intent.putExtra(EXTRA_FORCE, isForceToLogin);
        context.startActivity(intent);
    }

    /**
     * Built in onCreate with this activity for both arguments; the activity implements
     * CertificationContract.View, whose certifiSucc it overrides.
     */
    CertifiPresenter mCertiPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCertiPresenter=new CertifiPresenter(this,this);
        // The force flag must be read before setupViews, which uses it to hide or show the back
        // button.
        mIsForceCert = getIntent().getBooleanExtra(EXTRA_FORCE, false);
        mCertTime = getIntent().getIntExtra(EXTRA_TIME, 0);

        setContentView(layout("ln4_cert"));
        setupViews();
        setupListener();

        mDialogBuilder = new AlertDialog.Builder(this);
        mDialogBuilder.setTitle(string("ln4_cert_title"));
        mDialogBuilder.setMessage(mCertTime == 1 ? string("ln4_cert_warning_login") : string("ln4_cert_warning_py"));
        // Not cancelable, so back or an outside touch cannot dismiss the confirmation; only its
        // buttons close it.
        mDialogBuilder.setCancelable(false);

    }

    /**
     * Binds the form views by resource name through id(...); in forced mode the back button is
     * gone, so the header offers no way out.
     */
    private void setupViews() {
        mBackButton = (ImageButton) findViewById(id("ln4_cert_back_ibtn"));
        mRealNameEdt = (EditText) findViewById(id("ln4_cert_name_edt"));
        mMobileNoEdt = (EditText) findViewById(id("ln4_cert_mobile_edt"));
        mCertTypeSpinner = (Spinner) findViewById(id("ln4_cert_type_spinner"));
        mIdNoEdt = (EditText) findViewById(id("ln4_cert_num_edt"));
        mSubmitBtn = (Button) findViewById(id("ln4_cert_submit_btn"));
        if (mIsForceCert) {
            mBackButton.setVisibility(View.GONE);
        } else {
            mBackButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener instance serves both buttons and tells them apart by view id.
     */
    private void setupListener() {
        CertEventListener event = new CertEventListener();
        mBackButton.setOnClickListener(event);
        mSubmitBtn.setOnClickListener(event);
    }


    /**
     * The isFinishing guard turns any call after super.finish has started into a no-op. Example:
     * certifiSucc sets mState 0 and calls finish, which resets the certResult time to 0, reports
     * certClose(true, ...) and finishes. With mState -1 and forced mode it shows the dialog and
     * returns without finishing, so the activity is not finishing and another call shows another
     * dialog. With mState -1 and not forced it reports certClose(false, false, ...) and finishes.
     */
    @Override
    public void finish() {
        if (!isFinishing()) {
            if (mState == 0) {
                ValroVanContext.certResult.setTime(0);
                CertResult.certClose(true, mIsForceCert, mIsAllowOnline, mCertMsg);
            } else {
                if (mIsForceCert) {
                    // The positive button only dismisses, leaving the form open.
                    mDialogBuilder.setPositiveButton(string("ln4_cert_yes"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }
                    });
                    // The negative button reports a non-certified forced close and calls
                    // super.finish directly, bypassing this override so the dialog is not shown
                    // again.
                    mDialogBuilder.setNegativeButton(string("ln4_cert_no"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            CertResult.certClose(false, true, mIsAllowOnline, mCertMsg);
                            CertActivity.super.finish();
                        }
                    });
                    mDialogBuilder.show();
                    // Returning here keeps the activity alive until the user picks a dialog
                    // button.
                    return;
                } else {
                    CertResult.certClose(false, mIsForceCert, mIsAllowOnline, mCertMsg);
                }
            }
            super.finish();
        }
    }

    /**
     * Records the state and, only for 0, schedules finish through mainHandler instead of calling
     * it in place; other values just change what a later finish reports.
     */
    public void setCertType(int type) {
        mState = type;
        if (type == 0) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    private class CertEventListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == mBackButton.getId()) {
                finish();
            } else if (v.getId() == mSubmitBtn.getId()) {
                // The spinner's selected index, not its label, is sent as the type, e.g. the
                // second entry goes as "1".
                mCertiPresenter.certifi(mRealNameEdt.getText().toString(),
                        mMobileNoEdt.getText().toString(),
                        mIdNoEdt.getText().toString(),
                        String.valueOf(mCertTypeSpinner.getSelectedItemPosition())
                );
            }
        }
    }

    /**
     * mState must be 0 before the finish call so it takes the success branch; isAdult true stores
     * force_cert_status 2, false stores 1.
     */
    @Override
    public void certifiSucc(String smState, boolean isAdult, boolean isAllowInLogin, String certMsg) {
        mState = 0;
        ValroVanContext.certResult.setForce_cert_status(isAdult ? 2 : 1);
        mIsAllowOnline = isAllowInLogin;
        mCertMsg = certMsg;
        finish();
    }

}
