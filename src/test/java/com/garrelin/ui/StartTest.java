/*
 * Checks the app's start and sign-in flow under Robolectric. A right sign-in must store the
 * profile and a token and reach MainActivity. A wrong one must show the rejection message as a
 * toast and store nothing. A start through startLoggedIn must have a token and show a
 * MyScheduleFragment.
 */
package com.garrelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.ui.activitys.LoginActivity;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.fragments.MyScheduleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class StartTest extends AppTest {

    @Test
    public void withoutProfileTheStartOpensLoginAndALoginOpensMain() throws Exception {
        // A launch given null yields a LoginActivity here. The mobile number is typed into the
        // password field, so IC and MOBILE together are the credentials, as the rejection message
        // in the next test also names them.
        LoginActivity login = (LoginActivity) launch(null);
        ((EditText) login.findViewById(R.id.edtUserLogin)).setText(IC);
        ((EditText) login.findViewById(R.id.edtPasswordLogin)).setText(MOBILE);
        login.findViewById(R.id.btnLogin).performClick();

        MainActivity main = next(MainActivity.class);
        assertNotNull(ShareReferenceManager.getMyProfileFromPrefs());
        assertTrue(AccountInteractor.INTERACTOR.getToken().startsWith("tok-"));
        // MainActivity's title must read the my_schedule string, so the schedule is the first page
        // shown after signing in.
        assertEquals(main.getString(R.string.my_schedule),
                ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aWrongMobileShowsTheServersMessage() throws Exception {
        LoginActivity login = (LoginActivity) launch(null);
        ((EditText) login.findViewById(R.id.edtUserLogin)).setText(IC);
        ((EditText) login.findViewById(R.id.edtPasswordLogin)).setText("99999999");
        // The password field holds a number other than MOBILE, so this sign-in must be refused.
        login.findViewById(R.id.btnLogin).performClick();

        // waitFor is given the toast lookup so that the comparison below reads a toast that has
        // appeared, not an empty one.
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("IC number or mobile number is incorrect", ShadowToast.getTextOfLatestToast());
        // A refused sign-in must leave no profile in the preferences.
        assertEquals(null, ShareReferenceManager.getMyProfileFromPrefs());
    }

    @Test
    public void withAStoredProfileTheStartOpensMySchedule() throws Exception {
        MainActivity main = startLoggedIn();
        assertNotNull(AccountInteractor.INTERACTOR.getToken());
        // The fragment is found by its class name used as tag, and the value waitFor returns is
        // what must be non-null.
        assertNotNull(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MyScheduleFragment.class.getName())));
    }
}
