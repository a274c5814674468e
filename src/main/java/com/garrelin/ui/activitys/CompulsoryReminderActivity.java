/*
 * Shows a three-step checklist (refresher, promoter script, FQA) for the schedule item passed in
 * the "arg_reminder" extra, and launches each step through Utils once its turn has come. The
 * item's status string drives everything. displayChecked paints the check icons from mData.status
 * on every resume, and onClick gates the promoter and FQA rows on that status. updateStatus is
 * part of the view interface handed to CompulsoryReminderPresenter; it stores a new status and
 * writes it back into mData, so later resumes and clicks see it. An expired token sends the user
 * to LoginActivity with the task cleared.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.CompulsoryReminderPresenter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.ICompulsoryReminderView;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;

import org.parceler.Parcels;

public class CompulsoryReminderActivity extends BaseActivity implements View.OnClickListener,
        ICompulsoryReminderView, DialogUtils.IDialogWanning {

    /**
     * The three row views get their click listeners in initToolbar, and the three image views show
     * each step's done or pending icon.
     */
    @BindView(R.id.viewRefresher)
    View viewRefresher;
    @BindView(R.id.viewPromoter)
    View viewPromoter;
    @BindView(R.id.viewFqa)
    View viewFqa;
    @BindView(R.id.imgCheckFqa)
    ImageView imgCheckFqa;
    @BindView(R.id.imgCheckPromotor)
    ImageView imgCheckPromotor;
    @BindView(R.id.imgCheckRefresher)
    ImageView imgCheckRefresher;
    /**
     * Parent for the snackbars shown when a step cannot be launched.
     */
    @BindView(R.id.activity_compulsory_reminder)
    View rootView;
    private CompulsoryReminderPresenter presenter;
    /**
     * Schedule item unwrapped from the intent. Its status string gates the steps and is
     * overwritten by updateStatus.
     */
    private MyScheduleDetailResponse.DataBean mData;
    /**
     * Last status passed to updateStatus; null until one is reported.
     */
    private String mStatus;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_compulsory_reminder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mData has to be set here, before the first onResume, because displayChecked reads
        // mData.status there.
        mData = Parcels.unwrap(getIntent()
                .getParcelableExtra("arg_reminder"));
        presenter = new CompulsoryReminderPresenter(this, this);
        presenter.onCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayChecked();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked so that only the custom tvToolbar text set by
        // setTitle is shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.compulsory_reminder_title));
        // These rows are handled by this activity's onClick, not by bound @OnClick methods, so
        // their listeners must be attached here.
        viewFqa.setOnClickListener(this);
        viewRefresher.setOnClickListener(this);
        viewPromoter.setOnClickListener(this);
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEventHandlers() {

    }

    @Override
    public void onClick(View v) {
        // The promoter script opens once the refresher is done (status 5), the FQA once the promoter is done (status 6)
        switch (v.getId()) {
            case R.id.viewRefresher:
                // A null item and any exception thrown while launching both end in the same
                // snackbar, so a failed launch is reported instead of propagating.
                try {
                    if (mData == null) {
                        Utils.showSnackBarInview(rootView, "Function unavailable");
                    } else {
                        Utils.laundRefresher(this, mData);
                    }
                } catch (Exception e) {
                    Utils.showSnackBarInview(rootView, "Function unavailable");
                }
                break;
            case R.id.viewPromoter:
                // Example: status "4" fails all three tests (4 < 6) and shows the err_refresh
                // warning. "5" matches directly, and "7" passes the numeric test because 7 >= 6.
                if (mData.status.equals("5") || (mStatus != null && mStatus.equals("5")) || Integer.parseInt(mData.status) >= 6) {
                    try {
                        if (mData == null) {
                            Utils.showSnackBarInview(rootView, "Function unavailable");
                        } else {
                            Utils.laundPromoterScript(this, mData);
                        }
                    } catch (Exception e) {
                        Utils.showSnackBarInview(rootView, "Function unavailable");
                    }
                } else {
                    DialogUtils.dialogWanning(this, getResources().getString(R.string.err_refresh));
                }
                break;
            case R.id.viewFqa:
                // Same gate one step later: "6" matches, "7" or higher passes the numeric test,
                // and "4" or "5" shows the err_promoter warning.
                if (mData.status.equals("6") || (mStatus != null && mStatus.equals("6")) || Integer.parseInt(mData.status) >= 7) {
                    try {
                        if (mData == null) {
                            Utils.showSnackBarInview(rootView, "Function unavailable");
                        } else {
                            Utils.laundFQA(this, mData);
                        }
                    } catch (Exception e) {
                        Utils.showSnackBarInview(rootView, "Function unavailable");
                    }
                } else {
                    DialogUtils.dialogWanning(this, getResources().getString(R.string.err_promoter));
                }
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        // An empty title leaves the current toolbar text unchanged.
        if (StringUtil.isEmptyString(title)) {
            return;
        }
        tvToolbar.setText(title);
    }

    @Override
    public void updateStatus(String status) {
        mStatus = status;
        // A null status leaves both the icons and mData untouched.
        if (status != null) {
            switch (status) {
                // "4" means nothing is done, and each higher value up to "7" checks one more step.
                // Any other value, such as "3" or "8", falls to default and checks all three.
                case "4":
                    imgCheckRefresher.setImageResource(R.drawable.ic_checkbox_line);
                    imgCheckPromotor.setImageResource(R.drawable.ic_checkbox_line);
                    imgCheckFqa.setImageResource(R.drawable.ic_checkbox_line);
                    break;
                case "5":
                    imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                    imgCheckPromotor.setImageResource(R.drawable.ic_checkbox_line);
                    imgCheckFqa.setImageResource(R.drawable.ic_checkbox_line);
                    break;
                case "6":
                    imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                    imgCheckPromotor.setImageResource(R.drawable.ic_check_green);
                    imgCheckFqa.setImageResource(R.drawable.ic_checkbox_line);
                    break;
                case "7":
                    imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                    imgCheckPromotor.setImageResource(R.drawable.ic_check_green);
                    imgCheckFqa.setImageResource(R.drawable.ic_check_green);
                    break;
                default:
                    imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                    imgCheckPromotor.setImageResource(R.drawable.ic_check_green);
                    imgCheckFqa.setImageResource(R.drawable.ic_check_green);
                    break;
            }
            // Writing the status back keeps mData.status in step with the icons, so the next
            // onResume redraw and the onClick gates use the new value.
            mData.status = mStatus;
        }

    }

    @Override
    public void dialogNo() {

    }

    @Override
    public void gotoTokenExp() {
        // Clears the stored profile and the in-memory credentials before opening login. The flags
        // start LoginActivity in a fresh task, which removes this screen and everything below it
        // from the back stack.
        ShareReferenceManager.clearProfile();
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void dialogYes() {

    }

    /**
     * Runs on every onResume, so the icons reflect any status change made while another screen was
     * in front. The mapping is the same as in updateStatus.
     */
    private void displayChecked() {
        switch (mData.status) {
            case "4":
                imgCheckRefresher.setImageResource(R.drawable.ic_checkbox_line);
                imgCheckPromotor.setImageResource(R.drawable.ic_checkbox_line);
                imgCheckFqa.setImageResource(R.drawable.ic_checkbox_line);
                break;
            case "5":
                imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                imgCheckPromotor.setImageResource(R.drawable.ic_checkbox_line);
                imgCheckFqa.setImageResource(R.drawable.ic_checkbox_line);
                break;
            case "6":
                imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                imgCheckPromotor.setImageResource(R.drawable.ic_check_green);
                imgCheckFqa.setImageResource(R.drawable.ic_checkbox_line);
                break;
            case "7":
                imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                imgCheckPromotor.setImageResource(R.drawable.ic_check_green);
                imgCheckFqa.setImageResource(R.drawable.ic_check_green);
                break;
            default:
                imgCheckRefresher.setImageResource(R.drawable.ic_check_green);
                imgCheckPromotor.setImageResource(R.drawable.ic_check_green);
                imgCheckFqa.setImageResource(R.drawable.ic_check_green);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter.onCreate call made in onCreate and runs after the activity's
        // own teardown.
        presenter.onDestroy();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach this activity through the view interface.
        return this;
    }
}
