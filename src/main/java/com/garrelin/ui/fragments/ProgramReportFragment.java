/*
 * Shows and submits a sales report for the schedule whose id is stored under "id_current_schedule"
 * in preferences. initial() reads that id and either shows the tvReportProgram message or asks the
 * presenter for the schedule's details. updataUI() then fills the header, picks which user-count
 * sections show by salesReportTemplateId, and lists the products in rcvSales. The send button runs
 * report(), which checks the text fields and each product's value, builds a JSON array of product
 * ids and amounts, and passes everything to the presenter; reportSuccess() then clears the form. A
 * static instance, a shared progress dialog, and the scheduleReport and mAdapter fields link these
 * steps, so updataUI() must run before a report can be sent.
 */
package com.garrelin.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.RelativeLayout;

import com.garrelin.R;
import com.garrelin.api.response.ReportProgramRespone;
import com.garrelin.presenter.ReportProgramPresenter;
import com.garrelin.presenter.inter.IReportProgramPresenter;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.ui.adapters.ProgramReportSalesAdapter;
import com.garrelin.ui.base.BaseFragment;
import com.garrelin.ui.customview.CustomTextView;
import com.garrelin.ui.interfaces.IReportProgramView;
import com.garrelin.utils.DateUtil;
import com.garrelin.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramReportFragment extends BaseFragment implements IReportProgramView {
    public static final String TAG = "ProgramReportFragment";
    /**
     * Set in onCreate to the most recently created fragment; initial() reaches the activity
     * through it, so onCreate must run before initial().
     */
    public static ProgramReportFragment instance;
    private IReportProgramPresenter presenter;
    private ProgramReportSalesAdapter mAdapter;
    /**
     * Last response passed to updataUI(); report() reads the schedule id and template from here,
     * so it expects updataUI() to have run first.
     */
    private ReportProgramRespone scheduleReport;
    /**
     * Chooses where cancel() leads: true closes this fragment and opens My Schedule, false starts
     * ScheduleDetailsActivity.
     */
    private boolean cancelToMySchedule = true;
    public static final String ARG_PARENT = "ARG_PARENT";
    public static final String TYPE_PARENT_HOME = "HOME";
    /**
     * Compared with MyScheduleFragment.TAG in processBackPressed().
     */
    private String mParent = TYPE_PARENT_HOME;
    /**
     * Spinner shown while the presenter loads or sends; it is built in onCreate, so
     * onShowProgress() needs onCreate to have run.
     */
    private ProgressDialog dialog;

    @BindView(R.id.rcvSales)
    RecyclerView rcvSales;
    @BindView(R.id.tvEventReport)
    CustomTextView tvEventReport;
    @BindView(R.id.tvDateReport)
    CustomTextView tvDateReport;
    @BindView(R.id.tvRetailerReport)
    CustomTextView tvRetailerReport;
    @BindView(R.id.tvOutletReport)
    CustomTextView tvOutletReport;
    @BindView(R.id.edtContactExitUser)
    EditText edtContactExitUser;
    @BindView(R.id.edtTrialExitUser)
    EditText edtTrialExitUser;
    @BindView(R.id.edtConversionExitUser)
    EditText edtConversionExitUser;
    @BindView(R.id.edtContactNewUser)
    EditText edtContactNewUser;
    @BindView(R.id.edtTrialNewUser)
    EditText edtTrialNewUser;
    @BindView(R.id.edtConversionnewUser)
    EditText edtConversionnewUser;
    @BindView(R.id.edtCustomerFeedback)
    EditText edtCustomerFeedback;
    @BindView(R.id.edtCompertitorActivities)
    EditText edtCompertitorActivities;
    @BindView(R.id.edtIncident)
    EditText edtIncident;
    @BindView(R.id.btnSendReport)
    RelativeLayout btnSendReport;

    @BindView(R.id.llNewUser)
    View llNewUser;

    @BindView(R.id.llExitUser)
    View llExitUser;

    @BindView(R.id.llRootReport)
    View llRootReport;
    @BindView(R.id.tvReportProgram)
    TextView tvReportProgram;

    public static ProgramReportFragment getInstance() {
        return instance;
    }

    @OnClick(R.id.btnCancelReport)
    void cancel() {
        if (cancelToMySchedule) {
            BaseFragment.removeFragment(getActivity().getSupportFragmentManager(), ProgramReportFragment.class);
            getMainActivity().openMySchedule();
        } else {
            Intent intent = new Intent(getMainActivity(), ScheduleDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnSendReport)
    void sendReport() {
        this.report();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so its results can come back through the
        // IReportProgramView methods below.
        presenter = new ReportProgramPresenter(this, getActivity());
        presenter.onCreate();
        instance = this;
        dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so the user cannot dismiss it with back while a request is pending; in
        // this class only onHideProgress() closes it.
        dialog.setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("", "");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view runs initial(), which loads the schedule again.
        initial();
    }

    @Override
    protected void bindEventHandlers() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.program_report_fragment;
    }

    @Override
    protected void reloadWhenOpened() {
        Log.e("", "");
        // Reopening repeats the load, so the form follows whatever schedule id is stored now.
        initial();
    }

    void initial() {
        rcvSales.setNestedScrollingEnabled(false);
        // A missing key yields "" through defaultValue, which the check below handles the same way
        // as null.
        String id_schedule = Utils.getPrefManager(ProgramReportFragment.getInstance().getActivity()).get("id_current_schedule").defaultValue("").go();
        // No stored schedule: show the tvReportProgram message in place of the form and skip the
        // request.
        if (id_schedule == null || id_schedule.length() < 1) {
            tvReportProgram.setVisibility(View.VISIBLE);
            llRootReport.setVisibility(View.GONE);
            return;
        }
        tvReportProgram.setVisibility(View.GONE);
        // The form stays hidden until updataUI() fills it and makes llRootReport visible.
        llRootReport.setVisibility(View.GONE);
        presenter.getScheduleDetail(id_schedule);
        onShowProgress();
        rcvSales.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvSales.setLayoutManager(linearLayoutManager);
        // setFilters replaces any earlier filters, so running initial() again on reload does not
        // stack them. Only the six count fields get the six-character cap; the free-text fields
        // have none.
        edtTrialExitUser.setFilters(new InputFilter[]{getFilter()});
        edtContactExitUser.setFilters(new InputFilter[]{getFilter()});
        edtConversionExitUser.setFilters(new InputFilter[]{getFilter()});
        edtConversionnewUser.setFilters(new InputFilter[]{getFilter()});
        edtTrialNewUser.setFilters(new InputFilter[]{getFilter()});
        edtContactNewUser.setFilters(new InputFilter[]{getFilter()});
    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        // Guards against a call before onCreate has built the dialog.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void gotoTokenExp() {

    }

    @Override
    public void updataUI(ReportProgramRespone response) {
        this.scheduleReport = response;
        Log.e("", "");
        tvDateReport.setText(DateUtil.formatDate(getActivity(), response.data.date, DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
        tvEventReport.setText(response.data.programName);
        tvRetailerReport.setText(response.data.retailerName);
        tvOutletReport.setText(response.data.storeName);
        // Template "1" shows only the existing-user counts; any other id also shows the new-user
        // block, and report() checks and sends to match.
        if (response.data.salesReportTemplateId.equals("1")) {
            llExitUser.setVisibility(View.VISIBLE);
            llNewUser.setVisibility(View.GONE);
        } else {
            llExitUser.setVisibility(View.VISIBLE);
            llNewUser.setVisibility(View.VISIBLE);
        }
        // Clears every product's productSkuCode, and report() refuses to send while any is empty,
        // so each product needs a value after every load. The adapter receives this same list, and
        // report() reads it back through getData().
        for (ReportProgramRespone.ScheduleProductRespone p : response.data.listProduct)
            p.productSkuCode = "";
        mAdapter = new ProgramReportSalesAdapter(getActivity(), response.data.listProduct);
        rcvSales.setAdapter(mAdapter);
        // Hides the spinner that initial() showed, then reveals the form.
        this.onHideProgress();
        llRootReport.setVisibility(View.VISIBLE);
    }

    private void report() {
        // An empty schedule id ends the send silently, with no message.
        String schedule_id = scheduleReport.data.id;
        if (schedule_id == null || schedule_id.length() < 1){
            return;
        }
        String contact_new_user = null;
        String trial_new_user = null;
        String conversion_new_user = null;
        // New-user fields are shown and read for every template but "1". For "1" they stay null.
        if (!scheduleReport.data.salesReportTemplateId.equals("1")) {
            contact_new_user = edtContactNewUser.getText().toString().trim();
            conversion_new_user = edtConversionnewUser.getText().toString().trim();
            trial_new_user = edtTrialNewUser.getText().toString().trim();
        }
        String contact_exit_user = edtContactExitUser.getText().toString().trim();
        String conversion_exit_user = edtConversionExitUser.getText().toString().trim();
        String trial_exit_user = edtTrialExitUser.getText().toString().trim();
        String customer_feedback = edtCustomerFeedback.getText().toString().trim();
        String competitor_activities = edtCompertitorActivities.getText().toString().trim();
        String incident = edtIncident.getText().toString().trim();
        JSONArray action_report = parseJSonArray(mAdapter.getData());
        if (scheduleReport.data.salesReportTemplateId.equals("1")) {
            // allFilled() is true only when every text is non-empty, so any blank field shows the
            // snackbar instead.
            if (!allFilled(schedule_id, contact_exit_user, conversion_exit_user, trial_exit_user, customer_feedback, competitor_activities, incident, parseJSonArray(mAdapter.getData())))
                Utils.showSnackBarInview(llRootReport, getString(R.string.value_is_not_null));
            else {
                // Runs only after the text checks pass. Example: products with values "4" and ""
                // stop at the second one with a toast, and nothing is sent.
                for (ReportProgramRespone.ScheduleProductRespone p : this.mAdapter.getData()) {
                    if (p.productSkuCode == null || p.productSkuCode.equals("")) {
                        showAToast(getString(R.string.Please_write_enough_Sales));
                        return;
                    }
                }
                // Template "1" sends "" for the three new-user counts, not the null locals.
                this.presenter.reportProgramSchedule(schedule_id, contact_exit_user, conversion_exit_user, trial_exit_user, customer_feedback, competitor_activities, incident, parseJSonArray(mAdapter.getData()), "", "", "");
                // The spinner is shown after the request is issued; reportSuccess() hides it.
                onShowProgress();
            }
        } else {
            // Here the existing-user trio is checked separately, and allFilled() covers the
            // new-user trio and the free-text fields.
            boolean isRequire = !contact_exit_user.isEmpty() && !conversion_exit_user.isEmpty() && !trial_exit_user.isEmpty();
            if (isRequire && allFilled(schedule_id, contact_new_user, conversion_new_user, trial_new_user, customer_feedback, competitor_activities, incident, parseJSonArray(mAdapter.getData()))) {
                for (ReportProgramRespone.ScheduleProductRespone p : this.mAdapter.getData()) {
                    if (p.productSkuCode == null || p.productSkuCode.equals("")) {
                        showAToast(getString(R.string.Please_write_enough_Sales));
                        return;
                    }
                }
                // Sends all six counts, the three free-text fields and one JSON object per
                // product.
                this.presenter.reportProgramSchedule(schedule_id, contact_exit_user, conversion_exit_user, trial_exit_user, customer_feedback, competitor_activities, incident, parseJSonArray(mAdapter.getData()), contact_new_user, conversion_new_user, trial_new_user);
                onShowProgress();
            } else
                Utils.showSnackBarInview(llRootReport, getString(R.string.value_is_not_null));
        }
    }

    /**
     * Checks its arguments by position: the names say new-user, yet the template "1" branch passes
     * the existing-user trio through them. Any null or empty text makes the result false.
     */
    private boolean allFilled(String schedule_id, String contact_new_user, String conversion_new_user, String trial_new_user, String customer_feedback, String competitor_activities, String incident, JSONArray jsonArray) {
        return isFilled(schedule_id) && isFilled(contact_new_user) && isFilled(conversion_new_user) && isFilled(trial_new_user) && isFilled(customer_feedback) && isFilled(competitor_activities) && isFilled(incident) && jsonArray != null;
    }

    /**
     * True for a present, non-empty string. For example, "" gives false
     * and "12" gives true.
     */
    private boolean isFilled(String value) {
        return value != null && value.length() >= 1;
    }

    @Override
    public void reportSuccess() {
        Log.e("", "");
        // Clears all nine text fields, including the new-user ones that template "1" hides;
        // product values stay until the next load rebuilds the list.
        edtContactExitUser.setText("");
        edtConversionExitUser.setText("");
        edtTrialExitUser.setText("");
        edtContactNewUser.setText("");
        edtConversionnewUser.setText("");
        edtTrialNewUser.setText("");
        edtCustomerFeedback.setText("");
        edtCompertitorActivities.setText("");
        edtIncident.setText("");
        // Swaps the form for the tvReportProgram message, the same state initial() shows when no
        // schedule is stored.
        llRootReport.setVisibility(View.GONE);
        tvReportProgram.setVisibility(View.VISIBLE);
        this.onHideProgress();
    }

    private JSONArray parseJSonArray(ArrayList<ReportProgramRespone.ScheduleProductRespone> listProduct) {
        Log.e("", "");
        // Builds one object per product, keyed by the product_id and actual_sale_number string
        // resources, holding the product's id and its productSkuCode. Example: two products give a
        // two-element array, and an empty list gives []. An exception stops the loop and returns
        // the elements added so far.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < listProduct.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(getString(R.string.product_id), listProduct.get(i).id);
                jsonObject.put(getString(R.string.actual_sale_number), listProduct.get(i).productSkuCode);
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    @Override
    public boolean processBackPressed() {
        if (mParent.equals(MyScheduleFragment.TAG))
            getMainActivity().openMySchedule();
        else
            getMainActivity().openMySchedule();
        // Removes this fragment after opening My Schedule; returning true marks the back press as
        // handled.
        removeFragment(getMainActivity().getSupportFragmentManager(), ProgramReportFragment.class);
        return true;
    }

    // Blocks further input once the field already holds 6 characters.
    private InputFilter getFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // dest is the text before the edit. Returning "" rejects the insertion. A deletion
                // at 6 characters still works, since its replacement is already empty. Pasting
                // "123" into a 5-character field keeps "1", the room left.
                if (dest.toString().length() == 6)
                    return "";
                return new InputFilter.LengthFilter(6).filter(source, start, end, dest, dstart, dend);
            }
        };
    }

}
