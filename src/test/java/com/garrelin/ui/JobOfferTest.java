/*
 * Drives the job-offer screens end to end against the stub server: the list reached from the
 * drawer, the detail screen opened from a row, and the confirm dialog and reject-reason screens
 * that the detail starts for a result. The helpers chain in one order: openOffers selects the
 * drawer entry and waits for the list, openDetail clicks a row and waits for the detail to fill,
 * open takes the next started screen and keeps its intent in asked, and reply hands that screen's
 * result back with that same intent. Assertions then read the requests the stub server recorded
 * and the badge in the drawer.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.ui.activitys.DialogActivity;
import com.garrelin.ui.activitys.JobOfferDetailActivity;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.ReasonRejectActivity;
import com.garrelin.ui.adapters.JobOfferAdapter;
import com.garrelin.ui.fragments.JobOfferFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import stubserver.StubServer;

public class JobOfferTest extends AppTest {

    @Test
    public void anOfferIsAcceptedAfterConfirmingAndBothListsReload() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView schedules = main.findViewById(R.id.recyclerView);
        // The lambda yields null until the schedule list has rows, so the wait ends on the first
        // nonzero count and keeps it; accepting the offer later must raise that count by exactly
        // two.
        int scheduleCount = waitFor(() -> schedules.getAdapter().getItemCount() > 0 ? schedules.getAdapter().getItemCount() : null);
        RecyclerView offers = openOffers(main, 3);
        // The badge counts the unread offers; row 0 carries the new mark and row 2 does not.
        assertEquals("2", badge(main).getText().toString());
        assertEquals(View.VISIBLE, row(offers, 0).findViewById(R.id.imgNewJobOffer).getVisibility());
        assertEquals(View.GONE, row(offers, 2).findViewById(R.id.imgNewJobOffer).getVisibility());
        assertEquals("FairMart Tampines Hub", text(row(offers, 0), R.id.tvLocationJobOffer));
        assertEquals("10:00  -  18:00", text(row(offers, 0), R.id.tvTimeJobOffer));

        JobOfferDetailActivity detail = openDetail(offers, 0);
        assertEquals("Roadshow", text(detail.getWindow().getDecorView(), R.id.tvTypeJobofferDetail));
        assertEquals(detail.getString(R.string.offering), text(detail.getWindow().getDecorView(), R.id.tvStatusJobofferDetail));
        RecyclerView dates = detail.findViewById(R.id.rcvJobOffer);
        // Offer 201 spans two dates, which are the two schedules that accepting it adds to the
        // schedule list below.
        assertEquals(2, dates.getAdapter().getItemCount());
        assertEquals("10:00 - 18:00", text(row(dates, 0), R.id.tvTimeJobOfferDetail));

        detail.findViewById(R.id.btnAcceptOfferDetail).performClick();
        DialogActivity dialog = open(detail, DialogActivity.class);
        assertEquals("Sure you agree?", text(dialog.getWindow().getDecorView(), R.id.tvMessageDialog));
        // Declining first: the dialog finishes, its result goes back, and once the looper drains
        // no accept request exists and the detail is still open.
        dialog.findViewById(R.id.btnNo).performClick();
        reply(detail, dialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StubServer.lastRequest("/acceptJobOffer"));
        assertTrue(!detail.isFinishing());

        // The second dialog comes from a second started intent, which open takes off the queue
        // afresh.
        detail.findViewById(R.id.btnAcceptOfferDetail).performClick();
        dialog = open(detail, DialogActivity.class);
        dialog.findViewById(R.id.btnOk).performClick();
        reply(detail, dialog);
        // Accepting sends the offer id with action 1; the reject test sends action 0 to the same
        // endpoint.
        Map<String, String> sent = waitFor(() -> StubServer.lastRequest("/acceptJobOffer"));
        assertEquals("201", sent.get("job_offer_id"));
        assertEquals("1", sent.get("action"));
        assertTrue(detail.isFinishing());
        // Both lists reload: the badge drops from 2 to 1, the schedule list grows by the two
        // dates, and the offer stays listed, now with the accepted status.
        waitFor(() -> "1".equals(badge(main).getText().toString()));
        waitFor(() -> schedules.getAdapter().getItemCount() == scheduleCount + 2);
        assertEquals(3, offers.getAdapter().getItemCount());
        detail = openDetail(offers, 0);
        assertEquals(detail.getString(R.string.accept), text(detail.getWindow().getDecorView(), R.id.tvStatusJobofferDetail));
    }

    @Test
    public void aRejectedOfferIsSentWithTheChosenReasonAndLeavesTheList() throws Exception {
        // Row 1 is offer 202.
        RecyclerView offers = openOffers(startLoggedIn(), 3);
        JobOfferDetailActivity detail = openDetail(offers, 1);
        detail.findViewById(R.id.btnRejectOfferDetail).performClick();
        ReasonRejectActivity reasons = open(detail, ReasonRejectActivity.class);
        RecyclerView rows = reasons.findViewById(R.id.rcvReasonReject);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The reason text is read before clicking so the request can be matched against it.
        String day = text(row(rows, 0), R.id.chkReasonReject);
        // Clicking the row ticks its reason; submit finishes the screen with that choice as its
        // result.
        row(rows, 0).performClick();
        reasons.findViewById(R.id.btnSubmitReason).performClick();
        reply(detail, reasons);

        Map<String, String> sent = waitFor(() -> StubServer.lastRequest("/acceptJobOffer"));
        assertEquals("202", sent.get("job_offer_id"));
        assertEquals("0", sent.get("action"));
        assertEquals(day, sent.get("reason_quiz"));
        assertTrue(day.endsWith("day"));
        // A rejected offer leaves the list: three rows become two.
        waitFor(() -> offers.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theStoreLineOpensMapsAtTheOffersCoordinatesAndBackReloadsTheList() throws Exception {
        MainActivity main = startLoggedIn();
        JobOfferDetailActivity detail = openDetail(openOffers(main, 3), 0);
        // The location line starts a view intent aimed at the maps app.
        detail.findViewById(R.id.tvLocationJobofferDetail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        // daddr holds latitude and longitude with six decimals each; trim drops any padding around
        // the pair.
        assertEquals("1.353000,103.940100", maps.getData().getQueryParameter("daddr").trim());
        // The badge falling from 2 to 1 shows that going back fetched the list again.
        detail.onBackPressed();
        waitFor(() -> "1".equals(badge(main).getText().toString()));
    }

    @Test
    public void aPromoterWithoutOffersSeesNoJob() throws Exception {
        // Logs in with another promoter who has no offers, so openOffers waits for an empty list.
        MainActivity main = startLoggedIn("S7654321B", "98765432");
        // The empty view is not inside the RecyclerView but reached from its grandparent, so the
        // lookup starts two levels up.
        View empty = ((View) openOffers(main, 0).getParent().getParent()).findViewById(R.id.empty);
        waitFor(() -> empty.isShown());
        assertEquals(main.getString(R.string.no_job), ((TextView) empty).getText().toString());
        // With no unread offers the badge is hidden rather than showing 0.
        assertEquals(View.GONE, badge(main).getVisibility());
    }

    @Test
    public void aRowOpensItsOwnOfferAndShowsNoRetailerLeftFromTheRowBefore() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView offers = openOffers(main, 3);
        // A listener set on a separate adapter must not change what the shown list's rows do; the
        // click below still opens the detail.
        new JobOfferAdapter(main).setOnItemClickListener((view, position) -> { });
        RecyclerView.ViewHolder holder = offers.findViewHolderForAdapterPosition(0);
        ((JobOfferAdapter) offers.getAdapter()).getItem(1).retailer_name = null;
        offers.getAdapter().bindViewHolder(holder, 1);
        // A null retailer must clear the field instead of leaving row 0's retailer in it.
        assertEquals("", text(holder.itemView, R.id.tvRetailerJobOffer));
        holder.itemView.performClick();
        next(JobOfferDetailActivity.class);
        // The rebound row opens the offer now bound to it: the detail asks for 202, not 201.
        assertEquals("202", waitFor(() -> StubServer.lastRequest("/getDetailJobOffer")).get("job_offer_id"));
    }

    @Test
    public void anOfferThatDidNotLoadIsNeitherRejectedNorAcceptedNorMapped() throws Exception {
        startLoggedIn();
        Bundle offer = new Bundle();
        // No offer has id 299, so the detail's load fails and shows the not-found message.
        offer.putString("id", "299");
        JobOfferDetailActivity detail = Robolectric.buildActivity(JobOfferDetailActivity.class,
                new Intent(app, JobOfferDetailActivity.class).putExtra("job_offer", offer)).setup().get();
        TextView snack = waitFor(() -> detail.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Job offer not found", snack.getText().toString());
        // Without loaded data, neither reject nor the location line starts a screen or a maps
        // intent.
        detail.findViewById(R.id.btnRejectOfferDetail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tvLocationJobofferDetail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Accept still asks for confirmation, but even after OK no request is sent.
        detail.findViewById(R.id.btnAcceptOfferDetail).performClick();
        DialogActivity dialog = open(detail, DialogActivity.class);
        dialog.findViewById(R.id.btnOk).performClick();
        reply(detail, dialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StubServer.lastRequest("/acceptJobOffer"));
    }

    /**
     * Intent of the screen last opened by open; the next reply passes it back so the result lands
     * on the caller's request.
     */
    private Intent asked;

    /**
     * Waits both for the progress bar to hide and for the adapter to hold count rows, so a count
     * of 0 waits for the load to finish instead of passing at once on an empty adapter.
     */
    private RecyclerView openOffers(MainActivity main, int count) throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_job));
        assertEquals(main.getString(R.string.list_offer), text(main.getWindow().getDecorView(), R.id.tvTitle));
        // Fragments are tagged with their class name, which is how this lookup finds the offers
        // fragment.
        View list = main.getSupportFragmentManager().findFragmentByTag(
                JobOfferFragment.class.getName()).getView();
        RecyclerView offers = list.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && offers.getAdapter().getItemCount() == count);
        return offers;
    }

    private JobOfferDetailActivity openDetail(RecyclerView offers, int position) throws Exception {
        row(offers, position).performClick();
        JobOfferDetailActivity detail = next(JobOfferDetailActivity.class);
        // The program name is filled only when the detail data arrives, so non-empty text means
        // the detail has loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvProgramJobofferDetail)).length() > 0);
        return detail;
    }

    /** Starts the screen the caller asked a result of, as the system would. */
    private <T extends Activity> T open(Activity caller, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen; the class check fails if the caller started something else.
        asked = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), asked.getComponent().getClassName());
        // setup runs create, start and resume with the caller's intent, so the screen gets the
        // extras it was started with.
        return Robolectric.buildActivity(cls, asked).setup().get();
    }

    /** Hands the finished screen's result back to the caller. */
    private void reply(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        // receiveResult matches asked against the caller's pending request, so reply must use the
        // intent that open just took.
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Rows are laid out after the adapter fills, so this waits for the holder at that position
        // before returning its view.
        return waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TextView badge(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The count sits in the action view of the offers drawer entry, not in the menu title.
        return nav.getMenu().findItem(R.id.nav_job).getActionView().findViewById(R.id.unread_indicator);
    }
}
