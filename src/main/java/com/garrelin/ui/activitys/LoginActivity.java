/*
 * Login screen that checks the IC number and phone fields locally and passes them to a
 * LoginPresenter only when both checks pass and the device has internet. The presenter is created
 * and started in onCreate and stopped in onDestroy. It reports back through the ILoginView methods
 * here: progress show and hide, toast messages, and goToHome. The view fields and the login click
 * are attached by LoginActivity_ViewBinding.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrelin.R;
import com.garrelin.endlessrecyclerview.utils.Utils;
import com.garrelin.presenter.LoginPresenter;
import com.garrelin.presenter.inter.ILoginPresenter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.ILoginView;
import com.garrelin.utils.ValidateUtil;

public class LoginActivity extends BaseActivity implements ILoginView, DialogUtils.IActionDialog {
    private ILoginPresenter presenter;
    private ProgressDialog progressDialog;
    @BindView(R.id.rootLogin)
    View rootLogin;
    @BindView(R.id.edtUserLogin)
    EditText edtUserLogin;
    @BindView(R.id.edtPasswordLogin)
    EditText edtPasswordLogin;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Built once and reused; the show and hide methods below both check for null in case they
        // run before this.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setTitle(null);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    protected void bindEventHandlers() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only from here on; login and onDestroy both call it.
        presenter = new LoginPresenter(this);
        presenter.onCreate();

    }

    @OnClick(R.id.btnLogin)
    void login() {
        // Without internet nothing is validated; a dialog with the network message is shown
        // instead.
        if (Utils.hasInternet(this)) {
            boolean valiIc = isValidateIcNumber(edtUserLogin.getText().toString());
            boolean valiPhone = isValidPhone(edtPasswordLogin.getText().toString());
            if (valiIc & valiPhone)
                presenter.login(edtUserLogin.getText().toString(), edtPasswordLogin.getText().toString());
            else {
                // Messages are picked in order: an IC value that is too short first; otherwise a
                // password under 6 characters, e.g. "12345"; otherwise a value of 6 or more
                // characters that ValidateUtil.isValidMobile rejects.
                if (!valiIc) {
                    com.garrelin.utils.Utils.showSnackBarInview(rootLogin, "IC number is not null");
                } else if (edtPasswordLogin.getText().toString().length() < 6) {
                    com.garrelin.utils.Utils.showSnackBarInview(rootLogin, "Phone number is not null or at least 6 characters");
                } else
                    com.garrelin.utils.Utils.showSnackBarInview(rootLogin, "Enter a valid phone number");
            }
        } else {
            DialogUtils.dialogOut(LoginActivity.this, getResources().getString(R.string.check_network));
        }
    }

    @Override
    public void goToHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back from
        // MainActivity does not return here.
        finish();
    }

    @Override
    public void onShowProgress() {
        // Skips show when the dialog is already visible, so repeated calls leave a single dialog.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        if (progressDialog != null)
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
    }

    @Override
    public void onShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void actionYes() {

    }

    /**
     * Accepts any string of 6 or more characters; null or a shorter string returns false, and the
     * content is not checked.
     */
    private boolean isValidateIcNumber(String number) {
        if (number != null && number.length() >= 6) {
            return true;
        }
        return false;
    }

    /**
     * The length is checked here first, so ValidateUtil.isValidMobile only sees strings of 6 or
     * more characters.
     */
    private boolean isValidPhone(String phone) {
        if (phone != null && phone.length() >= 6) {
            return ValidateUtil.isValidMobile(phone);
        }
        return false;
    }
}
