/*
 * Drives the app by hand on Robolectric's main looper. start launches the first activity, and next
 * turns the next activity the app starts into a built, set-up one by polling. run advances time by
 * idling the looper in 20 ms steps with real sleeps, so replies from the server can arrive. print
 * walks the visible view tree depth first and writes each non-empty text.
 */
package com.garrelin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrelin.ui.activitys.LoginActivity;
import com.garrelin.ui.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on this machine, where Robolectric is the host (README): launches SplashActivity
 * from the manifest's launcher intent inside PromoterApplication, against the server named by
 * -Dpromoter.endpoint, and prints what the screen it reaches shows. With -Dic and -Dmobile it logs
 * in on the Login screen and prints the screen that opens. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        assertNotNull("-Dpromoter.endpoint must name the stand-in server", System.getProperty("promoter.endpoint"));
        Application app = RuntimeEnvironment.getApplication();
        // Only the two location permissions are granted here, while AppTest also grants camera,
        // storage and phone-call permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity screen = next(app);
        String ic = System.getProperty("ic");
        // Login runs only when the first screen is Login and -Dic is given; otherwise the first
        // screen itself is printed after the wait.
        if (screen instanceof LoginActivity && ic != null) {
            // Printed before the fields are filled, so the empty fields show their hints in
            // brackets.
            print(screen);
            ((EditText) screen.findViewById(R.id.edtUserLogin)).setText(ic);
            ((EditText) screen.findViewById(R.id.edtPasswordLogin)).setText(System.getProperty("mobile"));
            screen.findViewById(R.id.btnLogin).performClick();
            screen = next(app);
        }
        // Three seconds of looper time let the reached screen load before it is printed.
        run(3000);
        print(screen);
    }

    private static Activity next(Application app) throws Exception {
        // 750 rounds of at least 20 ms each give up after roughly 15 seconds.
        for (int i = 0; i < 750; i++) {
            run(20);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so one without a component is dropped
            // and polling goes on.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        throw new AssertionError("no screen opened");
    }

    private static void run(long millis) throws InterruptedException {
        // millis is covered in 20 ms steps: 3000 gives 150 rounds, and 0 gives none.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, since none of a hidden view's children are shown
        // either.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, and EditText content is bracketed to set input
            // apart from labels.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println((view instanceof EditText ? "[" + shown + "]" : shown.toString()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
