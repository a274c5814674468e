/*
 * Covers sending the program report two ways: from the end card of a checked-out schedule's detail
 * screen, and from the drawer's program-reporting screen, which reports the schedule id stored
 * under id_current_schedule. Both paths fill the same form with fill, send it, and then read the
 * stub server's last /report request. After a send the schedule list reloads without the reported
 * schedule, and the stored id moves to the other checked-out schedule, so 104 and 105 trade
 * places.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleResponse;
import com.garrelin.api.response.ReportProgramRespone;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.ReportProgramDetail;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.ui.adapters.ProgramReportSalesAdapter;
import com.garrelin.ui.fragments.ProgramReportFragment;
import com.garrelin.utils.Utils;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

public class ReportTest extends AppTest {

    @Test
    public void theEndCardOfACheckedOutScheduleOpensTheReportAndSendsIt() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Yields null until schedule 104 is listed, then its position, which is scrolled into view
        // so a holder exists to click.
        int pos = waitFor(() -> ids(list).contains("104") ? ids(list).indexOf("104") : null);
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos)).itemView.performClick();
        ScheduleDetailsActivity detail = next(ScheduleDetailsActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvProgram)).length() > 0);
        detail.findViewById(R.id.card_end).performClick();

        ReportProgramDetail report = next(ReportProgramDetail.class);
        View form = report.findViewById(R.id.llRootReport);
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertEquals("FairMart Tampines Hub", text(form, R.id.tvOutletReport));
        assertEquals("Fresh Milk Tasting", text(form, R.id.tvEventReport));
        // This form has no new-customer block, so contacted_number_new is sent as an empty string.
        assertEquals(View.GONE, form.findViewById(R.id.llNewUser).getVisibility());
        fill(form, "5", "7");
        form.findViewById(R.id.btnSendReport).performClick();

        waitFor(() -> report.isFinishing());
        Map<String, String> sent = StubServer.lastRequest("/report");
        assertEquals("104", sent.get("schedule_id"));
        // 10 is the existing-customer contact count that fill types.
        assertEquals("10", sent.get("contacted_number"));
        assertEquals("", sent.get("contacted_number_new"));
        // product_report is a JSON array string with one object per product in row order: product
        // 11 first with 5 sold, then the second with 7.
        JSONArray products = new JSONArray(sent.get("product_report"));
        assertEquals("11", products.getJSONObject(0).getString("product_id"));
        assertEquals("5", products.getJSONObject(0).getString("actual_sale_number"));
        assertEquals("7", products.getJSONObject(1).getString("actual_sale_number"));
        // The detail that opened the report finishes as well.
        assertTrue(detail.isFinishing());
        // The list reloads without 104; the other checked-out schedule is now the one awaiting its report.
        waitFor(() -> !ids(list).contains("104") && "105".equals(stored(main)));
    }

    @Test
    public void programReportingReportsTheStoredScheduleAndListsReload() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> "105".equals(stored(main)));
        View form = openProgramReporting(main);
        assertEquals("ValueShop Jurong Point", text(form, R.id.tvOutletReport));
        assertEquals(View.VISIBLE, form.findViewById(R.id.llNewUser).getVisibility());
        fill(form, "3", "4");
        ((EditText) form.findViewById(R.id.edtContactNewUser)).setText("6");
        ((EditText) form.findViewById(R.id.edtTrialNewUser)).setText("5");
        ((EditText) form.findViewById(R.id.edtConversionnewUser)).setText("2");
        form.findViewById(R.id.btnSendReport).performClick();

        // On this screen a successful send hides the form and shows tvReportProgram instead of
        // finishing.
        waitFor(() -> form.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvReportProgram).getVisibility());
        Map<String, String> sent = StubServer.lastRequest("/report");
        assertEquals("105", sent.get("schedule_id"));
        assertEquals("6", sent.get("contacted_number_new"));
        assertEquals("4", new JSONArray(sent.get("product_report")).getJSONObject(1).getString("actual_sale_number"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // After 105 is reported, the stored id moves to 104.
        waitFor(() -> !ids(list).contains("105") && "104".equals(stored(main)));
    }

    @Test
    public void anEmptyFieldShowsTheMessageAndSendsNothing() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> "105".equals(stored(main)));
        View form = openProgramReporting(main);
        fill(form, "3", "4"); // template "2": the new-customer fields stay empty
        form.findViewById(R.id.btnSendReport).performClick();

        TextView bar = waitFor(() -> main.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text));
        // One empty required field blocks the send: a snackbar shows value_is_not_null, no request
        // is recorded, and the form stays visible.
        assertEquals(main.getString(R.string.value_is_not_null), bar.getText().toString());
        assertNull(StubServer.lastRequest("/report"));
        assertEquals(View.VISIBLE, form.getVisibility());
    }

    @Test
    public void aRecycledProductRowShowsAndEditsOnlyItsOwnProduct() throws Exception {
        MainActivity main = startLoggedIn();
        waitFor(() -> "105".equals(stored(main)));
        View form = openProgramReporting(main);
        fill(form, "3", "4");
        RecyclerView sales = form.findViewById(R.id.rcvSales);
        // The first laid-out row, which shows product 0's 3, is rebound to product 1 as a recycled
        // row would be.
        RecyclerView.ViewHolder row = sales.getChildViewHolder(sales.getChildAt(0));
        sales.getAdapter().bindViewHolder(row, 1);
        EditText field = row.itemView.findViewById(R.id.edtNumberProduct);
        // It must show product 1's 4 rather than keep 3.
        assertEquals("4", field.getText().toString());
        field.setText("9");
        // Typing into the rebound row changes only product 1; the typed count is kept in
        // productSkuCode, and product 0 still holds 3.
        List<ReportProgramRespone.ScheduleProductRespone> products = ((ProgramReportSalesAdapter) sales.getAdapter()).getData();
        assertEquals("3", products.get(0).productSkuCode);
        assertEquals("9", products.get(1).productSkuCode);
    }

    private View openProgramReporting(MainActivity main) throws Exception {
        main.onNavigationItemSelected(main.<NavigationView>findViewById(R.id.nav_view)
                .getMenu().findItem(R.id.nav_program_reporting));
        // The fragment is found by its class-name tag; the form counts as ready only once it is
        // visible.
        ProgramReportFragment fragment = waitFor(() -> (ProgramReportFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ProgramReportFragment.class.getName()));
        View form = fragment.getView().findViewById(R.id.llRootReport);
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        return form;
    }

    /** Fills the existing-customer fields, the free texts, and the two products' sales. */
    private static void fill(View form, String first, String second) throws Exception {
        ((EditText) form.findViewById(R.id.edtContactExitUser)).setText("10");
        ((EditText) form.findViewById(R.id.edtTrialExitUser)).setText("8");
        ((EditText) form.findViewById(R.id.edtConversionExitUser)).setText("3");
        ((EditText) form.findViewById(R.id.edtCustomerFeedback)).setText("Liked it");
        ((EditText) form.findViewById(R.id.edtCompertitorActivities)).setText("None");
        ((EditText) form.findViewById(R.id.edtIncident)).setText("-");
        RecyclerView sales = form.findViewById(R.id.rcvSales);
        // Both product rows must be laid out before typing, since each count is typed into a row's
        // own field.
        waitFor(() -> sales.getChildCount() == 2);
        ((EditText) sales.getChildAt(0).findViewById(R.id.edtNumberProduct)).setText(first);
        ((EditText) sales.getChildAt(1).findViewById(R.id.edtNumberProduct)).setText(second);
    }

    private static List<String> ids(RecyclerView list) {
        // Raw cast to read each row's schedule; ids come back in list order, so indexOf gives a
        // row's adapter position.
        BaseAdapter<MyScheduleResponse.MyScheduleResponseData> rows = (BaseAdapter) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) ids.add(rows.getItem(i).id);
        return ids;
    }

    private static String stored(MainActivity main) {
        // Reads the schedule id kept under id_current_schedule, or an empty string when none is
        // stored.
        return Utils.getPrefManager(main).get("id_current_schedule").defaultValue("").go();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
