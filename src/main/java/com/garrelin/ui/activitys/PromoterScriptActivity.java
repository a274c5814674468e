/*
 * Screen for a schedule's promoter script. The schedule arrives in the intent as a
 * Parceler-wrapped DataBean. initComponents either fills a PromoterScriptAdapter list with the
 * reminders of type "6" or shows the empty text. Confirm passes the schedule id and "6" to
 * PromoterScriptPresenter and then waits for one of the view callbacks implemented here: exit
 * closes the screen, confirmFail shows a message, and gotoTokenExp ends the session and opens
 * login. A progress dialog covers the screen from the request until one of those callbacks hides
 * it.
 */
package com.garrelin.ui.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.PromoterScriptPresenter;
import com.garrelin.presenter.inter.IPromoterScriptPresenter;
import com.garrelin.ui.adapters.PromoterScriptAdapter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.interfaces.IPromoterScriptView;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Shows the promoter script of one schedule (its reminders of type "6") and lets the promoter
 * confirm it, moving the schedule from status 5 to 6.
 */
public class PromoterScriptActivity extends BaseActivity implements IPromoterScriptView {

    private View rootPromoterScript;
    private RecyclerView rcvPromoterScript;
    private View tvNoPromoterScript;
    private View viewButtonScript;
    private IPromoterScriptPresenter presenter;
    private MyScheduleDetailResponse.DataBean mData;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unwrapped before super.onCreate because initComponents reads mData.
        mData = Parcels.unwrap(getIntent().getParcelableExtra(Utils.ARG_PROMOTER_SCRIPT));
        super.onCreate(savedInstanceState);
        // The presenter is built after super.onCreate, so it is still null while initComponents
        // and bindEventHandlers run; only the click handlers, which fire later, reach it.
        presenter = new PromoterScriptPresenter(this, this);
        presenter.onCreate();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_promoter_script;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The action bar's own title is blanked, and the visible title goes to tvToolbar through
        // the setTitle override below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setTitle(getResources().getString(R.string.promoter_script));
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        rootPromoterScript = findViewById(R.id.rootPromoterScript);
        rcvPromoterScript = findViewById(R.id.rcvPromoterScript);
        tvNoPromoterScript = findViewById(R.id.tvNoPromoterScript);
        viewButtonScript = findViewById(R.id.viewButtonScript);

        // Once the script is confirmed (status 6 or more) the confirm/back row is hidden.
        if (Integer.parseInt(mData.status) >= 6) {
            // Example: status "5" keeps the buttons, while "6" or "7" hides them; a null or
            // non-numeric status makes parseInt throw NumberFormatException here.
            viewButtonScript.setVisibility(View.GONE);
        }
        // Only reminders whose type is exactly "6" belong to the script, and they keep the order
        // of mData.reminder.
        List<MyScheduleDetailResponse.DataBean.ReminderBean> scripts = new ArrayList<>();
        if (mData.reminder != null) {
            for (MyScheduleDetailResponse.DataBean.ReminderBean reminder : mData.reminder) {
                if ("6".equals(reminder.type)) {
                    scripts.add(reminder);
                }
            }
        }
        // With no script reminders, or a null reminder list, the empty text takes the list's place
        // and no layout manager or adapter is set.
        if (scripts.isEmpty()) {
            tvNoPromoterScript.setVisibility(View.VISIBLE);
            rcvPromoterScript.setVisibility(View.GONE);
        } else {
            rcvPromoterScript.setLayoutManager(new LinearLayoutManager(this));
            rcvPromoterScript.setAdapter(new PromoterScriptAdapter(this, scripts));
        }
    }

    @Override
    protected void bindEventHandlers() {
        // Handlers are set after initComponents and stay wired even when the button row was hidden
        // for a confirmed script.
        findViewById(R.id.btnConfirmScrip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.btnGoBackScript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });
    }

    /**
     * Sends "6" only at status "5"; any later status shows the already-confirmed message.
     */
    private void confirm() {
        // An empty or null id stops before any request and before the progress dialog opens.
        if (mData.id == null || mData.id.length() < 1) {
            Utils.showSnackBarInview(rootPromoterScript, "Id Job is null");
            return;
        }
        // status is compared as text: "5" lets the request go out, and "6" shows you_have_confirm.
        if (!mData.status.equals("5")) {
            Utils.showSnackBarInview(rootPromoterScript, getString(R.string.you_have_confirm));
            return;
        }
        // Shown before the request; exit, confirmFail and gotoTokenExp each hide it.
        onShowProgress();
        presenter.confirm(mData.id, "6");
    }

    @Override
    public void setTitle(String title) {
        // An empty title is ignored and the toolbar text stays as it was; tvToolbar must be bound
        // by this layout.
        if (StringUtil.isEmptyString(title)) {
            return;
        }
        tvToolbar.setText(title);
    }

    @Override
    public void exit(String status) {
        // The status passed in is not used here; closing the screen is the whole result.
        onHideProgress();
        finish();
    }

    @Override
    public void confirmFail(String message) {
        onHideProgress();
        Utils.showSnackBarInview(rootPromoterScript, message);
    }

    @Override
    public void goback() {
        finish();
    }

    @Override
    public void gotoTokenExp() {
        onHideProgress();
        // The stored profile and the in-memory token and profile are all cleared before login, so
        // nothing from the expired session is reused.
        ShareReferenceManager.clearProfile();
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onShowProgress() {
        // Built on first use and then reused; it is not cancelable, so Back cannot dismiss it
        // while the request runs.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setIndeterminate(true);
            dialog.setMessage(getResources().getString(R.string.please_wait));
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        // Does nothing when the dialog was never built or is already hidden, so every callback can
        // call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onShowMessage(String message) {
        Utils.showSnackBarInview(rootPromoterScript, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the screen is gone.
        presenter.onDestroy();
    }
}
