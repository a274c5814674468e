/*
 * Walks the compulsory reminders of schedule 101 against the stub server: the refresher video,
 * then the promoter script, then the FAQs are confirmed in turn, each confirmation moving the
 * schedule's stored status from 4 to 5, 6 and 7 and turning its check icon green. openReminders
 * reaches the reminder screen through the schedule detail; confirmed clicks a step's button and
 * checks both the recorded request and the server's stored status. Steps opened out of order show
 * an error dialog and change nothing.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.ui.activitys.CompulsoryReminderActivity;
import com.garrelin.ui.activitys.FQAsActivity;
import com.garrelin.ui.activitys.PromoterScriptActivity;
import com.garrelin.ui.activitys.RefresherActivity;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.utils.Utils;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import stubserver.StubServer;

public class ReminderTest extends AppTest {

    private CompulsoryReminderActivity openReminders() throws Exception {
        Activity main = startLoggedIn();
        // Opens the detail for schedule 101 directly and waits for its container to show before
        // the reminder card is clicked.
        Utils.launchScheduleDetails(main, "101");
        ScheduleDetailsActivity detail = next(ScheduleDetailsActivity.class);
        waitFor(() -> detail.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.card_reminder).performClick();
        return next(CompulsoryReminderActivity.class);
    }

    private static int icon(Activity a, int id) {
        // Drawables are compared by the resource id Robolectric's shadow records for them.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void confirmed(Activity step, int buttonId, String status) throws Exception {
        step.findViewById(buttonId).performClick();
        // The step screen finishes once the confirmation goes through; only then are the stored
        // status and the request's status compared.
        waitFor(step::isFinishing);
        assertEquals(status, StubServer.status("101"));
        assertEquals(status, StubServer.lastRequest("/confirmReminder").get("status"));
    }

    @Test
    public void theRefresherThenTheScriptThenTheFaqsAreConfirmedInTurn() throws Exception {
        CompulsoryReminderActivity reminders = openReminders();
        // An unconfirmed step shows the outlined checkbox.
        assertEquals(R.drawable.ic_checkbox_line, icon(reminders, R.id.imgCheckRefresher));

        reminders.findViewById(R.id.viewRefresher).performClick();
        RefresherActivity refresher = next(RefresherActivity.class);
        assertEquals("Refresher: product knowledge", text(refresher.findViewById(R.id.tvCategory)));
        // The confirm view stays hidden while the video plays and shows after four seconds.
        shadowOf(Looper.getMainLooper()).idle(); // the video starts
        assertEquals(View.GONE, refresher.findViewById(R.id.viewConfirm).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, refresher.findViewById(R.id.viewConfirm).getVisibility());
        confirmed(refresher, R.id.confirm, "5");
        assertEquals(R.drawable.ic_check_green, icon(reminders, R.id.imgCheckRefresher));

        reminders.findViewById(R.id.viewPromoter).performClick();
        PromoterScriptActivity script = next(PromoterScriptActivity.class);
        assertEquals(2, ((RecyclerView) script.findViewById(R.id.rcvPromoterScript)).getAdapter().getItemCount());
        confirmed(script, R.id.btnConfirmScrip, "6");
        assertEquals(R.drawable.ic_check_green, icon(reminders, R.id.imgCheckPromotor));

        reminders.findViewById(R.id.viewFqa).performClick();
        FQAsActivity faqs = next(FQAsActivity.class);
        RecyclerView list = faqs.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("1. Where is the milk made?", text(list.getChildAt(0).findViewById(R.id.tvCatagory)));
        list.getChildAt(0).performClick();
        // Clicking a question expands it; after 100 ms its answer is the list's second child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("At our local dairy farm.", text(list.getChildAt(1)));
        confirmed(faqs, R.id.btnYes, "7");
        assertEquals(R.drawable.ic_check_green, icon(reminders, R.id.imgCheckFqa));
    }

    @Test
    public void aRefresherReminderWithoutAUrlShowsNoVideo() throws Exception {
        MyScheduleDetailResponse.DataBean job = new MyScheduleDetailResponse.DataBean();
        job.id = "101";
        // Status 4 with one reminder of type 5 and no URL: the refresher shows its no-video view
        // instead of a player.
        job.status = "4";
        MyScheduleDetailResponse.DataBean.ReminderBean video = new MyScheduleDetailResponse.DataBean.ReminderBean();
        video.type = "5";
        // The job is wrapped with Parceler under arg_refresher, the extra the refresher is started
        // with.
        job.reminder = Collections.singletonList(video);
        RefresherActivity refresher = Robolectric.buildActivity(RefresherActivity.class,
                new Intent(app, RefresherActivity.class).putExtra("arg_refresher", Parcels.wrap(job))).setup().get();
        assertEquals(View.VISIBLE, refresher.findViewById(R.id.rlNoVideoAvailable).getVisibility());
    }

    @Test
    public void aStepOutOfOrderShowsItsMessage() throws Exception {
        CompulsoryReminderActivity reminders = openReminders();
        // At status 4 the FAQs are refused with the script message and the script with the
        // refresher message.
        reminders.findViewById(R.id.viewFqa).performClick();
        assertEquals(reminders.getString(R.string.err_promoter), text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));

        reminders.findViewById(R.id.viewPromoter).performClick();
        assertEquals(reminders.getString(R.string.err_refresh), text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));
        // No step screen started and the status stayed 4.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("4", StubServer.status("101"));
    }
}
