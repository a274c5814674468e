/*
 * Lets a user report one of four problems for the item whose id arrives in the "arg_contact"
 * extra. Each card's tap handler stores a type code from 1 to 4 and sends it, with the id, through
 * ContactsPresenter.contactUs. The presenter shows and hides the progress dialog and messages,
 * then calls onContactUsSent, which shows a success dialog except for types 3 and 4. Those two
 * instead phone the number held by AccountInteractor half a second after the tap.
 */
package com.garrelin.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.ContactsPresenter;
import com.garrelin.presenter.inter.IContactsPresenter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IContactUsView;
import com.garrelin.utils.PermissionUtils;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;

public class ContactOpsCenterActivity extends BaseActivity implements IContactUsView, DialogUtils.IDialogWanning {


    @BindView(R.id.rootContactCentre)
    View rootContactCentre;
    private IContactsPresenter presenter;
    private String id;
    private ProgressDialog dialog;
    /**
     * Type code of the last tap, 0 before any tap, and read later by onContactUsSent.
     */
    private int type = 0;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_contact_ops_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("arg_contact");
        presenter = new ContactsPresenter(this, this);
        presenter.onCreate();
        super.onCreate(savedInstanceState);
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.please_wait));
        // The dialog is cancelable, so the user can dismiss the spinner with back while a request
        // is pending.
        dialog.setCancelable(true);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.contact));
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEventHandlers() {

    }

    @OnClick(R.id.cvUnableBag)
    void clickUnableBag() {
        // type is kept in a field because onContactUsSent reads it when the reply arrives. A later
        // tap before that reply changes which branch runs.
        type = 3;
        // Example: a tap here sends contactUs(id, "3"). The reply then shows no dialog, and the
        // call starts 500 ms after the tap whether or not the reply has arrived.
        sendSms(type + "");
        // Also call the centre shortly after sending the report
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callCentre();
            }
        }, 500);
    }

    @OnClick(R.id.cvRejectedStore)
    void clickRejectStore() {
        // Same flow with type "4": no success dialog, and a call after 500 ms.
        type = 4;
        sendSms(type + "");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callCentre();
            }
        }, 500);
    }

    @OnClick(R.id.cvNoStock)
    void clickNoStock() {
        // Types 1 and 2 only send; onContactUsSent later shows the sms_suc dialog.
        type = 1;
        sendSms(type + "");

    }

    @OnClick(R.id.cvUnableSetup)
    void clickUnableSetup() {
        type = 2;
        sendSms(type + "");

    }

    @Override
    public void setTitle(String title) {
        if (StringUtil.isEmptyString(title)) {
            return;
        }
        tvToolbar.setText(title);
    }

    private void callCentre() {
        // There are two checks. If PermissionUtils refuses, a snackbar is shown; if CALL_PHONE is
        // still not granted, the method returns without dialing and without any message.
        if (PermissionUtils.checkPermissionPhoneCall(this)) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials straight away, unlike ACTION_DIAL, which is why the CALL_PHONE
            // permission is checked.
            callIntent.setData(Uri.parse("tel:" + AccountInteractor.INTERACTOR.getPhoneNumber()));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(callIntent);

        } else {
            Utils.showSnackBarInview(rootContactCentre, "Function unavailable");
        }
    }

    private void sendSms(String type) {
        presenter.contactUs(id, type);
    }

    @Override
    public void onContactUsSent() {
        // Types 3 and 4 show nothing here because their taps also schedule a call. Every other
        // value, including the initial 0, shows sms_suc.
        if (type == 3 || type == 4) {
        } else {
            DialogUtils.dialogWanning(this, getResources().getString(R.string.sms_suc));
        }
    }

    @Override
    public void gotoTokenExp() {
        ShareReferenceManager.clearProfile();
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void dialogNo() {

    }

    @Override
    public void dialogYes() {

    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        // Guarded so that a hide call arriving before the dialog exists does nothing.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Dismissing here keeps a still-showing spinner from outliving the destroyed activity's
        // window.
        dialog.dismiss();
    }
}
