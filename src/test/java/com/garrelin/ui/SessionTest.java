/*
 * Covers how a session ends and how notifications are routed: logout with and without network, a
 * stored token the stub rejects, and notification intents sent to a running MainActivity or used
 * to launch it. Logout and expiry both end on LoginActivity with the stored profile and token
 * cleared, and a confirmed logout also clears the current schedule. A logout without network
 * leaves all of these as they were. The helpers item, storeProfile and text come from
 * MainScreenTest.
 */
package com.garrelin.ui;

import static com.garrelin.ui.MainScreenTest.item;
import static com.garrelin.ui.MainScreenTest.storeProfile;
import static com.garrelin.ui.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.ui.activitys.LoginActivity;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.ui.fragments.JobOfferFragment;
import com.garrelin.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logout, token expiry and notifications, from the app's start. */
public class SessionTest extends AppTest {

    @Test
    public void logoutAfterConfirmingClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = startLoggedIn();
        String token = AccountInteractor.INTERACTOR.getToken();
        // Waits until id_current_schedule is set, so the null check after logout shows that logout
        // cleared it.
        waitFor(() -> Utils.getPrefManager(main).get("id_current_schedule").defaultValue(null).go());
        main.onNavigationItemSelected(item(main, R.id.nav_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logOut), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Confirming with btnYes sends /logOut with the token read before logging out.
        dialog.findViewById(R.id.btnYes).performClick();

        next(LoginActivity.class);
        assertEquals(token, StubServer.lastRequest("/logOut").get("token"));
        assertNull(ShareReferenceManager.getMyProfileFromPrefs());
        assertNull(AccountInteractor.INTERACTOR.getToken());
        assertNull(Utils.getPrefManager(main).get("id_current_schedule").defaultValue(null).go());
    }

    @Test
    public void logoutWithoutNetworkClearsNothing() throws Exception {
        MainActivity main = startLoggedIn();
        String token = AccountInteractor.INTERACTOR.getToken();
        // A null active network makes the app see no connection, so the confirmed logout stops at
        // a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.onNavigationItemSelected(item(main, R.id.nav_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        assertEquals("Check internet", ShadowToast.getTextOfLatestToast());
        assertEquals(token, AccountInteractor.INTERACTOR.getToken());
        assertEquals(token, ShareReferenceManager.getMyProfileFromPrefs().getToken());
        // Nothing reaches the stub, and no login screen starts.
        assertNull(StubServer.lastRequest("/logOut"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenShowsTheDialogThenLogin() throws Exception {
        // Stores a profile whose token the stub refuses, so launch(null) opens MainActivity and
        // its first request brings the token_ex dialog.
        storeProfile("tok-unknown", "0");
        MainActivity main = (MainActivity) launch(null);
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.token_ex), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnYes).performClick();

        next(LoginActivity.class);
        assertNull(ShareReferenceManager.getMyProfileFromPrefs());
        assertNull(AccountInteractor.INTERACTOR.getToken());
        // Confirming the expiry dialog also finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    /**
     * TYPE "1" routes to the job offers list, and TYPE "2" routes to the detail of the schedule
     * whose id is in ID.
     */
    static Intent notification(String type, String id) {
        return new Intent().putExtra("HAS_NOTIFICATION", true).putExtra("TYPE", type).putExtra("ID", id);
    }

    @Test
    public void notificationsOpenJobOffersOrAScheduleWhileRunning() throws Exception {
        MainActivity main = startLoggedIn();
        // Delivered through onNewIntent of the MainActivity that is already running.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, notification("1", null));
        assertEquals(main.getString(R.string.list_offer), text(main, R.id.tvTitle));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(JobOfferFragment.class.getName()).isVisible());

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, notification("2", "102"));
        next(ScheduleDetailsActivity.class);
        waitFor(() -> StubServer.lastRequest("/getScheduleDetail"));
        assertTrue(StubServer.lastRequest("/getScheduleDetail").containsValue("102"));
    }

    @Test
    public void notificationsOpenJobOffersOrAScheduleFromAColdStart() throws Exception {
        // Logging in stores the profile, and finishing the activity lets the next launch start
        // MainActivity afresh with the notification intent.
        startLoggedIn().finish();
        MainActivity main = (MainActivity) launch(notification("1", null));
        assertEquals(main.getString(R.string.list_offer), text(main, R.id.tvTitle));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(JobOfferFragment.class.getName()).isVisible());

        // A second launch with TYPE "2" opens the detail of schedule 102.
        launch(notification("2", "102"));
        next(ScheduleDetailsActivity.class);
        waitFor(() -> StubServer.lastRequest("/getScheduleDetail"));
        assertTrue(StubServer.lastRequest("/getScheduleDetail").containsValue("102"));
    }
}
