/*
 * Checks the main screen: every drawer entry swaps in its fragment and title, the offers badge
 * follows the server's unread count, the profile and back navigation work, a language chosen in
 * settings survives a fresh start, and the hotline entry dials only while the call permission is
 * granted. Tests start either from a profile saved directly with storeProfile or by logging in.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.api.response.MyProfileResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.fragments.JobOfferFragment;
import com.garrelin.ui.fragments.MyScheduleFragment;
import com.garrelin.ui.fragments.OnlineTrainingFragment;
import com.garrelin.ui.fragments.ProfileFragment;
import com.garrelin.ui.fragments.ProgramReportFragment;
import com.garrelin.ui.fragments.ScheduleHistoryFragment;
import com.garrelin.ui.fragments.SettingFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Locale;

/** The main screen's drawer, profile, language and hotline, from the app's start. */
public class MainScreenTest extends AppTest {

    static MenuItem item(MainActivity main, int id) {
        // Entries are looked up in the drawer's menu by id so they can be passed to
        // onNavigationItemSelected as a tap would pass them.
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A profile stored as login stores it, with this token and count of unread offers. */
    static void storeProfile(String token, String newOffer) {
        // Gson parses hand-built JSON into the profile type before saving; for example, token
        // tok-test-1 and newOffer 5 give {"id":"1","token":"tok-test-1","new_offer":"5"}.
        ShareReferenceManager.saveMyProfile(new Gson().fromJson("{\"id\":\"1\",\"token\":\"" + token
                + "\",\"new_offer\":\"" + newOffer + "\"}", MyProfileResponse.DataMyProfile.class));
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndTheBadgeFollowsTheOffers() throws Exception {
        storeProfile("tok-test-1", "5");
        // Launched without logging in, so the badge can only show 5 by reading the stored profile.
        MainActivity main = (MainActivity) launch(null);
        TextView badge = item(main, R.id.nav_job).getActionView().findViewById(R.id.unread_indicator);
        assertEquals("5", badge.getText().toString());

        // Each row pairs a drawer entry with the title it must set and the fragment class whose
        // name tags it.
        Object[][] items = {{R.id.nav_job, R.string.list_offer, JobOfferFragment.class},
                {R.id.nav_profile, R.string.profile, ProfileFragment.class},
                {R.id.nav_schedule_history, R.string.schedule_history, ScheduleHistoryFragment.class},
                {R.id.nav_program_reporting, R.string.program_reporting, ProgramReportFragment.class},
                {R.id.nav_training, R.string.online_training, OnlineTrainingFragment.class},
                {R.id.nav_setting, R.string.setting, SettingFragment.class},
                {R.id.nav_my_schedule, R.string.my_schedule, MyScheduleFragment.class}};
        for (Object[] it : items) {
            main.onNavigationItemSelected(item(main, (Integer) it[0]));
            assertEquals(main.getString((Integer) it[1]), text(main, R.id.tvTitle));
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(((Class<?>) it[2]).getName()).isVisible());
            // Opening the offers screen replaces the stored 5 with the server's 2, both on the
            // badge and in the saved profile.
            if (it[2] == JobOfferFragment.class) {
                // offers 201 and 202 are unread
                waitFor(() -> "2".equals(badge.getText().toString()));
                assertEquals("2", ShareReferenceManager.getMyProfileFromPrefs().getNew_offer());
            }
        }
    }

    @Test
    public void profileShowsTheStoredProfileAndBackLeavesIt() throws Exception {
        MainActivity main = startLoggedIn();
        main.onNavigationItemSelected(item(main, R.id.nav_profile));
        assertEquals("Tan Mei Ling", text(main, R.id.tvpNamePromoter));
        assertEquals("10 Bedok North Ave 1, #05-12", text(main, R.id.tvpAddressPromoter));
        assertEquals(MOBILE, text(main, R.id.tvpPhonePromoter));
        assertEquals("meiling@example.com", text(main, R.id.tvpMailPromoter));

        // Back removes the profile fragment rather than finishing the activity, and the title
        // returns to the schedule screen.
        main.onBackPressed();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()));
        assertEquals(main.getString(R.string.my_schedule), text(main, R.id.tvTitle));
    }

    @Test
    public void settingSwitchesToChineseAndTheNextStartKeepsIt() throws Exception {
        MainActivity main = startLoggedIn();
        main.onNavigationItemSelected(item(main, R.id.nav_setting));
        main.findViewById(R.id.rbChinese).performClick();

        // Choosing Chinese recreates the activity; the wait returns the first resumed MainActivity
        // that is not the old one.
        MainActivity again = waitFor(() -> {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (a != main && a instanceof MainActivity) return (MainActivity) a;
            }
            return null;
        });
        // The new instance shows the schedule title in Chinese, and the schedule history's month
        // text uses the Chinese month character.
        assertEquals("我的排班", text(again, R.id.tvTitle));
        again.onNavigationItemSelected(item(again, R.id.nav_schedule_history));
        assertEquals("排班记录", text(again, R.id.tvTitle));
        assertTrue(text(again, R.id.tvMonthScheduleHistory).contains("月"));

        // a new process starts in the device's language, then the app applies the stored one
        Configuration en = new Configuration(app.getResources().getConfiguration());
        // Device configuration and default locale are both forced to English, then the
        // application's onCreate runs again before a new launch.
        en.setLocale(Locale.ENGLISH);
        app.getResources().updateConfiguration(en, null);
        Locale.setDefault(Locale.ENGLISH);
        app.onCreate();
        MainActivity restarted = (MainActivity) launch(null);
        // The title is still Chinese, so the stored choice wins over the English device locale.
        assertEquals("我的排班", text(restarted, R.id.tvTitle));
    }

    @Test
    public void hotlineCallsTheOpsPhoneOnlyWithThePermission() throws Exception {
        MainActivity main = startLoggedIn();
        // Waits until the interactor has a phone number before using the hotline entry.
        waitFor(() -> AccountInteractor.INTERACTOR.getPhoneNumber());
        main.onNavigationItemSelected(item(main, R.id.nav_demo_hotline));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+6560001234", call.getDataString());

        // With CALL_PHONE denied, the same entry shows a snackbar and starts the permission
        // request instead of a call; the final null shows no call intent followed.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        main.onNavigationItemSelected(item(main, R.id.nav_demo_hotline));
        TextView snack = waitFor(() -> main.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Function unavailable", snack.getText().toString());
        // the permission is asked for again; no call is placed
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
