/*
 * Shows one scheduled program report and submits the user's entries for it. onCreate builds the
 * presenter, then initial() reads the "id_schedule_report" intent extra and asks the presenter for
 * that schedule. The detail arrives through the updataUI callback, which fills the header views,
 * sets up the product list and reveals the form. A send click runs report(), which checks the
 * trimmed inputs and every product row, then passes them to presenter.reportProgramSchedule with
 * the products as a JSONArray. reportSuccess and gotoTokenExp both close the screen; gotoTokenExp
 * first clears the stored login state.
 */
package com.garrelin.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.RelativeLayout;

import com.garrelin.R;
import com.garrelin.api.response.ReportProgramRespone;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.ReportProgramPresenter;
import com.garrelin.presenter.inter.IReportProgramPresenter;
import com.garrelin.ui.adapters.ProgramReportSalesAdapter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.customview.CustomTextView;
import com.garrelin.ui.interfaces.IReportProgramView;
import com.garrelin.utils.DateUtil;
import com.garrelin.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportProgramDetail extends BaseActivity implements IReportProgramView {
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

    /**
     * Group holding the three existing-user inputs; updataUI makes it visible for every template.
     */
    @BindView(R.id.llExitUser)
    View llExitUser;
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

    /**
     * Container of the whole form. It stays GONE until updataUI has filled it, and it is the
     * anchor for every snackbar on this screen.
     */
    @BindView(R.id.llRootReport)
    View llRootReport;
    /**
     * Placeholder shown in place of the form when no schedule id was passed and after a successful
     * report.
     */
    @BindView(R.id.tvReportProgram)
    TextView tvReportProgram;

    /**
     * Created in onCreate before initial(), because initial() already calls it.
     */
    private IReportProgramPresenter presenter;
    /**
     * Built by updataUI over the loaded product list; report() reads the rows back through
     * getData().
     */
    private ProgramReportSalesAdapter mAdapter;
    /**
     * Loaded schedule detail. report() reads its id and template id, so report() requires updataUI
     * to have run first.
     */
    private ReportProgramRespone scheduleReport;

    @Override
    protected void initComponents(Bundle savedInstanceState) {

    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_report_program_detail;
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initial() runs, because initial() requests the schedule
        // detail from it.
        presenter = new ReportProgramPresenter(this, this);
        presenter.onCreate();
        initial();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setTitle(getResources().getString(R.string.program_reporting));
    }

    @Override
    public void setTitle(String title) {
        // An empty title is ignored, so the toolbar keeps its current text.
        if (title.isEmpty()) return;
        tvToolbar.setText(title);
    }

    @Override
    public void onShowMessage(String message) {
        // Messages from the presenter appear as a snackbar anchored to the form container.
        Utils.showSnackBarInview(llRootReport, message);
    }


    @Override
    protected void bindEventHandlers() throws ParseException {

    }


    private void initial() {
        this.rcvSales.setNestedScrollingEnabled(false);
        String id_schedule_report = getIntent().getStringExtra("id_schedule_report");
        // A missing or empty id shows the placeholder and returns before any request is made. In
        // that case the count fields never get the length filter.
        if (id_schedule_report == null || id_schedule_report.length() < 1) {
            tvReportProgram.setVisibility(View.VISIBLE);
            llRootReport.setVisibility(View.GONE);
            return;
        }
        tvReportProgram.setVisibility(View.GONE);
        // The form stays hidden while the detail loads; updataUI makes it visible once the data is
        // in.
        llRootReport.setVisibility(View.GONE);
        this.presenter.getScheduleDetail(id_schedule_report);
        // Each count field gets its own filter instance. setFilters replaces the field's whole
        // filter array, so any filters the field already had are dropped.
        edtContactExitUser.setFilters(new InputFilter[]{getFilter()});
        edtConversionExitUser.setFilters(new InputFilter[]{getFilter()});
        edtTrialExitUser.setFilters(new InputFilter[]{getFilter()});
        edtContactNewUser.setFilters(new InputFilter[]{getFilter()});
        edtTrialNewUser.setFilters(new InputFilter[]{getFilter()});
        edtConversionnewUser.setFilters(new InputFilter[]{getFilter()});
    }

    @Override
    public void updataUI(ReportProgramRespone scheduleRepor) {
        // Kept for report(), which reads the id and template id from it.
        this.scheduleReport = scheduleRepor;
        Log.e("", "");
        tvDateReport.setText(DateUtil.formatDate(this, scheduleRepor.data.date, DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
        tvEventReport.setText(scheduleRepor.data.programName);
        tvRetailerReport.setText(scheduleRepor.data.retailerName);
        tvOutletReport.setText(scheduleRepor.data.storeName);

        // template "1" shows only the existing-user fields, others show new-user fields as well
        if (scheduleRepor.data.salesReportTemplateId.equals("1")) {
            // The existing-user group is visible in both branches; only llNewUser differs between
            // them.
            llExitUser.setVisibility(View.VISIBLE);
            llNewUser.setVisibility(View.GONE);
        } else {
            llExitUser.setVisibility(View.VISIBLE);
            llNewUser.setVisibility(View.VISIBLE);
        }
        rcvSales.setHasFixedSize(true);
        this.rcvSales.setLayoutManager(new LinearLayoutManager(this));
        // Every product's productSkuCode is blanked, so report() refuses to send until each row
        // has a value again. The rows are reset each time updataUI runs.
        Iterator<ReportProgramRespone.ScheduleProductRespone> itr = scheduleRepor.data.listProduct.iterator();
        while (itr.hasNext()) {
            itr.next().productSkuCode = "";
        }
        mAdapter = new ProgramReportSalesAdapter(this, scheduleRepor.data.listProduct);
        this.rcvSales.setAdapter(mAdapter);
        llRootReport.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnCancelReport)
    void cancel() {
        finish();
    }

    @OnClick(R.id.btnSendReport)
    void sendReport() {
        this.report();
    }

    private void report() {
        // A missing or empty schedule id ends the send silently, with no message shown.
        String id = scheduleReport.data.id;
        if (id == null || id.length() < 1) {
            return;
        }
        String contactNewUser = null;
        String conversionNewUser = null;
        String trialNewUser = null;
        // Every template but "1" shows and reads the new-user fields. For "1" they stay null.
        if (!scheduleReport.data.salesReportTemplateId.equals("1")) {
            contactNewUser = edtContactNewUser.getText().toString().trim();
            conversionNewUser = edtConversionnewUser.getText().toString().trim();
            trialNewUser = edtTrialNewUser.getText().toString().trim();
        }
        // Inputs are trimmed, so a field holding only spaces counts as empty in isFilled.
        String contactExitUser = edtContactExitUser.getText().toString().trim();
        String conversionExitUser = edtConversionExitUser.getText().toString().trim();
        String trialExitUser = edtTrialExitUser.getText().toString().trim();

        String customerFeedback = edtCustomerFeedback.getText().toString().trim();
        String competitorActivities = edtCompertitorActivities.getText().toString().trim();
        String incident = edtIncident.getText().toString().trim();
        this.parseJSonArray(mAdapter.getData());
        if (scheduleReport.data.salesReportTemplateId.equals("1")) {

            // The existing-user values fill allFilled's new-user parameter slots. For template "1"
            // the new-user values are sent as "".
            boolean filled = allFilled(id, contactExitUser, conversionExitUser, trialExitUser, customerFeedback, competitorActivities, incident, parseJSonArray(mAdapter.getData()));
            // Passing the field check is not enough. Every product row must also have a non-empty
            // productSkuCode; otherwise the same not-null message is shown and nothing is sent.
            if (filled) {
                for (ReportProgramRespone.ScheduleProductRespone item :
                        mAdapter.getData()) {
                    if (item.productSkuCode == null || item.productSkuCode.equals("")) {
                        Utils.showSnackBarInview(llRootReport, getString(R.string.value_is_not_null));
                        return;
                    }
                }
                // The argument order is id, contact, conversion, trial, feedback, competitor
                // activities, incident and products, then the three new-user values in the same
                // contact, conversion, trial order.
                presenter.reportProgramSchedule(id, contactExitUser, conversionExitUser, trialExitUser,
                        customerFeedback, competitorActivities, incident, parseJSonArray(mAdapter.getData()), "", "", "");
                onShowProgress();
            } else {
                Utils.showSnackBarInview(llRootReport, getString(R.string.value_is_not_null));
            }

        } else {

            // False if any existing-user field is empty; otherwise allFilled over the new-user and
            // shared fields.
            boolean filled = contactExitUser.isEmpty() || conversionExitUser.isEmpty() || trialExitUser.isEmpty() ? false : allFilled(id, contactNewUser, conversionNewUser, trialNewUser, customerFeedback, competitorActivities, incident, parseJSonArray(mAdapter.getData()));
            // Example: template "2" with existing-user contact "3", conversion "" and trial "1"
            // gives false without calling allFilled, so the snackbar below appears.
            if (filled) {
                for (ReportProgramRespone.ScheduleProductRespone item :
                        mAdapter.getData()) {
                    if (item.productSkuCode == null || item.productSkuCode.equals("")) {
                        Utils.showSnackBarInview(llRootReport, getString(R.string.value_is_not_null));
                        return;
                    }
                }
                // The three new-user values go last, in contact, conversion, trial order, matching
                // the template "1" call.
                presenter.reportProgramSchedule(id, contactExitUser, conversionExitUser, trialExitUser,
                        customerFeedback, competitorActivities, incident, parseJSonArray(mAdapter.getData()), contactNewUser, conversionNewUser, trialNewUser);
                onShowProgress();
            } else {
                Utils.showSnackBarInview(llRootReport, getString(R.string.value_is_not_null));
            }
        }
    }

    /**
     * True only when id and all six text values are non-empty and listProduct is non-null. An
     * empty product list passes, because parseJSonArray returns an empty array and the row loops
     * in report() then have nothing to reject.
     */
    private boolean allFilled(String id, String contactNewUser, String conversionNewUser, String trialNewUser, String customerFeedback, String competitorActivities, String incident, JSONArray listProduct) {
        return isFilled(id) && isFilled(contactNewUser) && isFilled(conversionNewUser) && isFilled(trialNewUser) && isFilled(customerFeedback)
                && isFilled(competitorActivities) && isFilled(incident) && listProduct != null;
    }

    /**
     * Checks length only, with no trimming; the callers in report() pass values that are already
     * trimmed.
     */
    private boolean isFilled(String value) {
        return value != null && value.length() >= 1;
    }

    /**
     * On success the "id_current_schedule" preference entry is removed before the activity
     * finishes, and the form is swapped for the placeholder.
     */
    @Override
    public void reportSuccess() {
        Log.e("", "");
        llRootReport.setVisibility(View.GONE);
        tvReportProgram.setVisibility(View.VISIBLE);
        Utils.getPrefManager(this).remove("id_current_schedule").confirm();
        finish();
    }

    @Override
    public void gotoTokenExp() {
        ShareReferenceManager.clearProfile();
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent i = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so Back
        // cannot return here from LoginActivity.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Builds one JSON object per product, keyed by the strings R.string.product_id and
     * R.string.actual_sale_number, holding the row id and its productSkuCode; two rows give a
     * two-element array. A null productSkuCode leaves that key out, because JSONObject.put with a
     * null value removes the mapping. Any exception, such as a null list, is caught and the
     * objects added so far are returned, so the result is never null.
     */
    private JSONArray parseJSonArray(ArrayList<ReportProgramRespone.ScheduleProductRespone> list_product) {
        Log.e("", "");
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < list_product.size(); i++) {
                JSONObject productJson = new JSONObject();
                productJson.put(getString(R.string.product_id), list_product.get(i).id);
                productJson.put(getString(R.string.actual_sale_number), list_product.get(i).productSkuCode);
                jsonArray.put(productJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    // rejects further input once the field already holds 6 characters
    private InputFilter getFilter() {
        return new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" discards the incoming text, including a replacement of selected
                // characters. Below 6, a paste is cut to the room left.
                if (dest.toString().length() == 6) {
                    // Deleting still works at 6 characters, because the replacement text for a
                    // deletion is already empty.
                    return "";
                }
                // LengthFilter(6) returns null to accept the input unchanged, or the part that
                // fits. Example: with dest "1234", nothing selected and "56789" pasted, there is
                // room for 2 characters, so "56" is inserted.
                return new InputFilter.LengthFilter(6).filter(source, start, end, dest, dstart, dend);
            }

        };
    }
}
