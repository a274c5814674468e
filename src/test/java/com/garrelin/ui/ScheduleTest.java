/*
 * Checks the schedule screens from a logged-in start against the stub server: the My Schedule list
 * and the detail its rows open, and the empty list for an account with no schedules. It also
 * covers the history list and its month picker, opening a store's location in a maps app, and when
 * a schedule day counts as expired. Rows are reached by position, so the assertions depend on the
 * order the stub returns: position 1 is today's schedule 102, and position 5 is yesterday's. row()
 * forces a layout at a fixed size so view holders exist for the rows being checked.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.ui.activitys.LoginActivity;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.ui.adapters.holder.MyScheduleViewHolder;
import com.garrelin.utils.Utils;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer;

public class ScheduleTest extends AppTest {

    /** Today plus the offset in days, as the screens show a date. */
    private static String day(int offset) {
        // Uses the device clock. Calendar.add rolls across month and year ends, so day(-1) on the
        // first of a month gives the last day of the month before.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** The row of My Schedule at the position, once the list has loaded and laid it out. */
    private MyScheduleViewHolder row(MainActivity main, int position) throws Exception {
        // Waits until the list exists and its adapter has rows.
        RecyclerView list = waitFor(() -> {
            RecyclerView r = main.findViewById(R.id.recyclerView);
            return r != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        list.scrollToPosition(position);
        // Measures and lays the list out at 480 by 800 on every attempt, so the scrolled-to
        // position can be bound and found as a view holder.
        return waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return (MyScheduleViewHolder) list.findViewHolderForAdapterPosition(position);
        });
    }

    /**
     * Taps the row at position and returns the ScheduleDetailsActivity it starts, once
     * viewContainer is visible.
     */
    private ScheduleDetailsActivity openDetail(MainActivity main, int position) throws Exception {
        row(main, position).itemView.performClick();
        ScheduleDetailsActivity detail = next(ScheduleDetailsActivity.class);
        waitFor(() -> detail.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Schedule history from the drawer, once its list has loaded. */
    private static RecyclerView openHistory(MainActivity main) throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the drawer's handler directly with the history menu item, without opening the
        // drawer.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_schedule_history));
        return waitFor(() -> {
            RecyclerView r = main.findViewById(R.id.rcvSchedeulHistory);
            return r != null && r.getAdapter() != null ? r : null;
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the activity that a tap on the store address starts, or null when it starts none.
     * Idling first runs anything the click posted.
     */
    private Intent clickStore(ScheduleDetailsActivity detail) throws Exception {
        detail.findViewById(R.id.tvLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void myScheduleListsTheSchedulesAndARowOpensItsDetail() throws Exception {
        MainActivity main = startLoggedIn();
        MyScheduleViewHolder today = row(main, 1);
        // The list request carries the logged-in token.
        assertEquals(AccountInteractor.INTERACTOR.getToken(), StubServer.lastRequest("/getListMySchedule").get("token"));
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(day(0), today.tvTitleDate.getText().toString());
        assertEquals("09:00 - 18:00", today.tvDate.getText().toString());
        assertEquals("FairMart Tampines Hub", today.tvLocation.getText().toString());
        // Today's date heading is white, while a past day's heading, at row 5, is gray.
        assertEquals(ContextCompat.getColor(main, R.color.colorWhite), today.tvTitleDate.getCurrentTextColor());
        MyScheduleViewHolder yesterday = row(main, 5);
        assertEquals(day(-1), yesterday.tvTitleDate.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.colorGray), yesterday.tvTitleDate.getCurrentTextColor());
        // the last status-12 schedule awaits its report
        assertEquals("105", Utils.getPrefManager(main).get("id_current_schedule").defaultValue("").go());

        ScheduleDetailsActivity detail = openDetail(main, 1);
        // Row 1 opens schedule 102.
        assertEquals("102", StubServer.lastRequest("/getScheduleDetail").get("schedule_id"));
        assertEquals("Fresh Milk Tasting", text(detail, R.id.tvProgram));
        assertEquals(day(0), text(detail, R.id.tvDate));
        assertEquals("09:00 - 18:00", text(detail, R.id.tvTime));
        assertEquals("FairMart", text(detail, R.id.tvRetailer));
        assertEquals("FairMart Tampines Hub", text(detail, R.id.tvLocation));
        ImageView checkIn = detail.findViewById(R.id.imgCheckIn);
        // Before check-in, the step shows the check_in icon rather than a photo.
        assertEquals(R.drawable.check_in, shadowOf(checkIn.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withNoSchedulesMyScheduleShowsItsEmptyText() throws Exception {
        // With no profile stored, launch(null) opens the login screen, and this account has no
        // schedules on the stub.
        LoginActivity login = (LoginActivity) launch(null);
        ((EditText) login.findViewById(R.id.edtUserLogin)).setText("S7654321B");
        ((EditText) login.findViewById(R.id.edtPasswordLogin)).setText("98765432");
        login.findViewById(R.id.btnLogin).performClick();
        MainActivity main = next(MainActivity.class);

        TextView empty = waitFor(() -> {
            TextView t = main.findViewById(R.id.empty);
            return t != null && t.getVisibility() == View.VISIBLE ? t : null;
        });
        assertEquals(main.getString(R.string.my_schedule_null), empty.getText().toString());
        // The empty text takes the list's place, and the list is set to GONE.
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void historyShowsTheChosenMonth() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView list = openHistory(main);
        assertEquals(AccountInteractor.INTERACTOR.getToken(), StubServer.lastRequest("/getListHistory").get("token"));
        assertEquals(main.getString(R.string.schedule_history), text(main, R.id.tvTitle));
        Calendar month = Calendar.getInstance();
        SimpleDateFormat label = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        // History opens on the current month, labelled with the full month name and year in
        // English.
        assertEquals(label.format(month.getTime()), text(main, R.id.tvMonthScheduleHistory));
        assertEquals(1, list.getAdapter().getItemCount());

        main.findViewById(R.id.rlMonthScheduleHistory).performClick();
        ListView months = main.findViewById(R.id.lvMonthScheduleHistory);
        // The picker lists four months, newest first: index 0 is the current month and index 3 is
        // three months back.
        assertEquals(4, months.getAdapter().getCount());
        month.add(Calendar.MONTH, -3);
        assertEquals(label.format(month.getTime()), months.getAdapter().getItem(3));
        // Index 1 is the previous month: the calendar goes back three months and then forward two,
        // a net of one, and that month holds two schedules.
        months.performItemClick(null, 1, 0);
        month.add(Calendar.MONTH, 2);
        assertEquals(label.format(month.getTime()), text(main, R.id.tvMonthScheduleHistory));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.tvNoScheDuleHistory).getVisibility());
    }

    @Test
    public void aMonthWithNothingShowsTheEmptyView() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView list = openHistory(main);
        ((ListView) main.findViewById(R.id.lvMonthScheduleHistory)).performItemClick(null, 2, 0);
        // Index 2, two months back, is picked without opening the picker and holds no schedules,
        // so the empty view shows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNoScheDuleHistory).getVisibility());
        assertEquals(main.getString(R.string.no_schedule_history), text(main, R.id.tvNoScheDuleHistory));
    }

    @Test
    public void theStoreOpensInMapsByCoordinatesOrAddress() throws Exception {
        MainActivity main = startLoggedIn();
        Intent maps = clickStore(openDetail(main, 1));
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        // Row 1 has coordinates, which go to the maps package as daddr with six decimals. The data
        // string is trimmed before the comparison.
        assertEquals("http://maps.google.com/maps?daddr=1.353000,103.940100", maps.getDataString().trim());

        maps = clickStore(openDetail(main, 2));
        // Row 2 has no coordinates, so its address text is sent as daddr instead.
        assertEquals("daddr=63 Jurong West Central 3, Singapore 648331", maps.getData().getQuery());
    }

    @Test
    public void aStoreWithoutLocationShowsLocationUnavailable() throws Exception {
        MainActivity main = startLoggedIn();
        ScheduleDetailsActivity detail = openDetail(main, 7);
        // Row 7 has neither, so no activity starts and a snackbar appears in its place.
        assertNull(clickStore(detail));
        TextView snack = waitFor(() -> detail.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Location unavailable", snack.getText().toString());
    }

    @Test
    public void aScheduleDayExpiresAtItsEndTime() throws Exception {
        MyScheduleDetailResponse.DataBean day = new MyScheduleDetailResponse.DataBean();
        day.date = "2026-05-14";
        day.startTime = "09:00:00";
        day.endTime = "18:00:00";
        day.system_time = "2026-05-14 17:59:00";
        // On the same date, 17:59 against an 18:00 end is not expired, but 18:00 exactly is, so
        // expiry begins at the end time itself.
        assertFalse(day.isExp());
        day.system_time = "2026-05-14 18:00:00";
        assertTrue(day.isExp());
    }
}
