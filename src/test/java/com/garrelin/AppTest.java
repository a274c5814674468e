package com.garrelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.garrelin.api.ApiConnector;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.SplashActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh stand-in server state and a fresh process state (the app's
 * singletons) for each test, and the app started as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String IC = "S1234567A";
    protected static final String MOBILE = "91234567";

    protected Application app;

    @Before
    public void freshProcess() throws Exception {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        set(ApiConnector.class, "instance", null, null);
        set(AccountInteractor.class, "bus", AccountInteractor.INTERACTOR, new Bus(ThreadEnforcer.MAIN));
        // Glide keeps one instance per process, tied to an earlier test's Application.
        set(Glide.class, "glide", null, null);
        // ButterKnife's click debouncing is process-wide: a click a test ended on would drop the next.
        set(DebouncingOnClickListener.class, "enabled", null, true);
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        AccountInteractor.INTERACTOR.setPhoneNumber(null);
    }

    private static void set(Class<?> cls, String name, Object target, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs the main looper until the value is non-null (or true), for up to 15 seconds. */
    protected static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the activity that the app has just started, as the system would. */
    protected <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(intent.getComponent());
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The launcher's start: SplashActivity, with the given extras (a notification's), if any. */
    protected Activity launch(Intent extras) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent started = waitFor(() -> shadowOf(app).peekNextStartedActivity());
        return next((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()));
    }

    /** Logs promoter 1 in through the server, so a profile is stored, then starts the app. */
    protected MainActivity startLoggedIn() throws Exception {
        return startLoggedIn(IC, MOBILE);
    }

    protected MainActivity startLoggedIn(String ic, String mobile) throws Exception {
        AccountInteractor.INTERACTOR.initialize();
        AccountInteractor.INTERACTOR.login(ic, mobile, "test-device");
        waitFor(() -> ShareReferenceManager.getMyProfileFromPrefs());
        AccountInteractor.INTERACTOR.setToken(null);
        return (MainActivity) launch(null);
    }
}
