/*
 * Shows one job offer and lets the user accept it, reject it or open its place on a map. initial
 * reads the offer id from the "job_offer" bundle extra and asks DetailJobOfferPresenter for the
 * offer. loadData fills the views and stores the response in detailRespone, which reject, map and
 * result handling all need first. Accept and reject each go through a second screen started for a
 * result; onActivityResult passes the choice to the presenter and closes this screen. Going back
 * or up reloads the list in JobOfferFragment.
 */
package com.garrelin.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrelin.R;
import com.garrelin.api.response.JobOfferDetailRespone;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.DetailJobOfferPresenter;
import com.garrelin.presenter.inter.IDetailJobOfferPresenter;
import com.garrelin.ui.adapters.JobofferDetailAdapter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.customview.CustomTextView;
import com.garrelin.ui.fragments.JobOfferFragment;
import com.garrelin.ui.interfaces.IDetailJobOfferView;
import com.garrelin.utils.DateUtil;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;

import java.util.Locale;

public class JobOfferDetailActivity extends BaseActivity implements IDetailJobOfferView {

    @BindView(R.id.tvProgramJobofferDetail)
    CustomTextView tvProgramJobofferDetail;
    @BindView(R.id.tvTypeJobofferDetail)
    CustomTextView tvTypeJobofferDetail;
    @BindView(R.id.tvSetupJobofferDetail)
    CustomTextView tvSetupJobofferDetail;
    @BindView(R.id.tvLocationJobofferDetail)
    CustomTextView tvLocationJobofferDetail;
    @BindView(R.id.tvStatusJobofferDetail)
    CustomTextView tvStatusJobofferDetail;
    @BindView(R.id.tvRetailerJobofferDetail)
    CustomTextView tvRetailerJobofferDetail;
    @BindView(R.id.prbDetailJobOffer)
    ProgressBar prbDetailJobOffer;

    @BindView(R.id.rcvJobOffer)
    RecyclerView rcvJobOffer;
    @BindView(R.id.layoutMain)
    NestedScrollView layoutMain;
    @BindView(R.id.rootJobOfferDetail)
    View rootJobOfferDetail;


    /**
     * Request codes that tell onActivityResult whether DialogActivity (accept) or
     * ReasonRejectActivity (reject) is returning.
     */
    public static int REQUEST_CODE_JOB_OFFER_CONFIRM = 91;

    public static int REQUEST_CODE_REJECT_JOB_OFFER = 92;

    public static String ARG_LIST_REASON_REJECT = "reason_reject";
    /**
     * Weekday names of the offer's dates. They are rebuilt on each reject tap and handed to
     * ReasonRejectActivity.
     */
    private String[] dayNames;

    String id;
    private IDetailJobOfferPresenter presenter;
    private JobOfferDetailRespone detailRespone = null;


    @Override
    protected int getMainLayout() {
        return R.layout.activity_job_offer_detail;
    }

    @Override
    protected void bindEventHandlers() {

    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initial();
    }

    /**
     * The "job_offer" bundle extra must be present, since getString is called on it unchecked. An
     * empty or missing id only shows a message, leaving detailRespone null so the action buttons
     * stay inert.
     */
    void initial() {

        presenter = new DetailJobOfferPresenter(this, this);
        presenter.onCreate();

        Bundle bundle = getIntent().getBundleExtra("job_offer");
        id = bundle.getString("id");

        if (id != null && id.length() >= 1) {
            presenter.getData(id);
        } else {
            Utils.showSnackBarInview(rootJobOfferDetail, "Id Job Offer Detail is null");
        }

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.offer_details));
    }

    @Override
    public void setTitle(String title) {

        if (StringUtil.isEmptyString(title)) return;
        tvToolbar.setText(title);
    }

    @OnClick(R.id.btnAccept)
    void acceptJobOffer() {
        confirmAccept();
    }

    @OnClick(R.id.btnReject)
    void rejectJobOffer() {
        // Nothing happens until loadData has stored detailRespone. If the offer has no date list,
        // dayNames keeps its earlier value.
        if (detailRespone == null) return;
        if (detailRespone.getData() != null && detailRespone.getData().getListDate() != null) {
            // One name per date, formatted as a full weekday ("EEEE") from strings in
            // DateUtil.FORMAT_DATE, so three dates give three names.
            dayNames = new String[detailRespone.getData().getListDate().size()];
            for (int i = 0; i < detailRespone.getData().getListDate().size(); i++)
                dayNames[i] = DateUtil.formatDate(this, detailRespone.getData().getListDate().get(i).getDate(), "EEEE", DateUtil.FORMAT_DATE);
        }

        // The names travel through a static field on ReasonRejectActivity, so the field must be
        // set before that activity starts.
        ReasonRejectActivity.mData = dayNames;
        startActivityForResult(new Intent(this, ReasonRejectActivity.class), REQUEST_CODE_REJECT_JOB_OFFER);
    }


    @OnClick(R.id.btnOpenLocation)
    void loadMap() {
        viewLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Reject sends "0" plus the chosen reason, and accept sends "1". The screen finishes right
        // after the presenter call without waiting for its outcome. An offer that never loaded
        // sends nothing.
        if (resultCode == RESULT_OK && detailRespone != null) {
            if (requestCode == REQUEST_CODE_REJECT_JOB_OFFER) {
                String reason = data.getStringExtra("reason");
                // The chosen reason comes back as the "reason" extra of the result Intent.
                presenter.reject(detailRespone.getData().getId(), "0", reason);

                finish();
            } else if (requestCode == REQUEST_CODE_JOB_OFFER_CONFIRM) {
                presenter.accept(detailRespone.getData().getId(), "1");
                finish();
            }
        } else {
            if (requestCode == REQUEST_CODE_JOB_OFFER_CONFIRM) {

            }
        }
    }

    @Override
    public void loadData(JobOfferDetailRespone respone) {
        rcvJobOffer.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rcvJobOffer.setLayoutManager(mLayoutManager);
        // The list shows one row per offer date.
        JobofferDetailAdapter jobofferDetailAdapter = new JobofferDetailAdapter(this, respone.getData().getListDate());
        rcvJobOffer.setAdapter(jobofferDetailAdapter);
        tvProgramJobofferDetail.setText(respone.getData().getProgramName());
        try {
            // Only this setter is guarded: an exception here is printed and the remaining fields
            // are still filled.
            tvTypeJobofferDetail.setText(respone.getData().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSetupJobofferDetail.setText(respone.getData().getSetup());
        tvLocationJobofferDetail.setText(respone.getData().getStoreName());
        tvStatusJobofferDetail.setText(getStatus(respone.getData().getStatus()));
        tvRetailerJobofferDetail.setText(respone.getData().getRetailerName());
        // Stored last, so the buttons that check detailRespone stay inert until every view has
        // been filled.
        detailRespone = respone;
    }

    @Override
    public void onShowProgress() {
        // Content and spinner are shown in turn, never together.
        layoutMain.setVisibility(View.GONE);
        prbDetailJobOffer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        layoutMain.setVisibility(View.VISIBLE);
        prbDetailJobOffer.setVisibility(View.GONE);
    }

    @Override
    public void onShowMessage(String message) {
        Utils.showSnackBarInview(rootJobOfferDetail, message);
    }

    /**
     * Maps 1 to the offering text and 2 to the accept text. Any other code, such as 3, gives an
     * empty label.
     */
    private String getStatus(int status) {
        if (status == 1) {
            return getString(R.string.offering);
        } else if (status == 2) {
            return getString(R.string.accept);
        }

        return "";
    }

    @Override
    public void viewLocation() {
        String urlMap;
        // An offer that never loaded has no place to show.
        if (detailRespone == null) return;
        String location = detailRespone.getData().getAddress();
        String latitude = detailRespone.getData().getLattitude();
        String longitude = detailRespone.getData().getLongtitude();
        try {
            // Coordinates take precedence over the address. With latitude "10.5" and longitude
            // "106.7", %f gives daddr=10.500000,106.700000, and Locale.ENGLISH keeps the decimal
            // point a dot whatever the device locale.
            if (latitude != null && longitude != null && latitude.length() >= 1 && longitude.length() >= 1) {
                urlMap = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f ", Double.parseDouble(latitude), Double.parseDouble(longitude), "" + detailRespone.getData().getAddress());

            } else if (location != null && location.length() >= 1) {
                // The address is URL-encoded, so '#' or '&' in it stay part of it.
                urlMap = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%s", Uri.encode(location), "");
            } else {
                Utils.showSnackBarInview(rootJobOfferDetail, "Location unavailable");
                urlMap = null;
            }

            // The intent names the Google Maps activity directly. If it cannot be started, or a
            // coordinate is not a number, the catch below only prints the stack trace.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(urlMap));
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void confirmAccept() {
        // The dialog's result returns under REQUEST_CODE_JOB_OFFER_CONFIRM, and only RESULT_OK
        // there sends the acceptance.
        Intent intent = new Intent(this, DialogActivity.class);
        intent.putExtra("message", "Sure you agree?");
        startActivityForResult(intent, REQUEST_CODE_JOB_OFFER_CONFIRM);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void gotoTokenExp() {
        //Clear Account
        ShareReferenceManager.clearProfile();

        // The in-memory token and profile are cleared after the stored profile, so no later
        // request in this process uses the expired session.
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every screen in the task, so back cannot return
        // here from the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("", "");
        // Reloads the offer list through JobOfferFragment's shared instance, so the list is
        // refreshed whenever this screen is left with back.
        JobOfferFragment.getInstance().loadData();
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
        Log.e("", "");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Reload the job offer list when the home button on toolbar is selected
        if (item.getItemId() == android.R.id.home) {
            JobOfferFragment.getInstance().loadData();
        }

        return super.onOptionsItemSelected(item);

    }



}
