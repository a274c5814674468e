/*
 * Shows a fullscreen splash layout for two seconds, then hands control to SplashPresenter, which
 * receives this activity and can call back into the ISplashView methods below. Of those methods,
 * gotoLogin and gotoMain start the next screen and finish this one. The delay runs on a
 * java.util.Timer, so presenter.onCreate() is called on the timer's own background thread, not the
 * main thread. onDestroy cancels that timer.
 */
package com.garrelin.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.garrelin.R;
import com.garrelin.presenter.SplashPresenter;
import com.garrelin.presenter.inter.ISplashPresenter;
import com.garrelin.ui.interfaces.ISplashView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity implements ISplashView {

    private static final String TAG = SplashActivity.class.getSimpleName();
    private ISplashPresenter presenter;
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        presenter = new SplashPresenter(this, this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // redirect to another screen
                presenter.onCreate();
            }
        };

        timer = new Timer();
        // Fires once after 2000 ms, because schedule with no period never repeats.
        timer.schedule(task, 2000); // wait 2 sec
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash screen left before the delay ends goes nowhere.
        timer.cancel();
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoLogin() {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        // finish removes the splash from the back stack, so Back from the login screen does not
        // return here.
        finish();
    }

    @Override
    public void gotoMain() {
        // Only flags that are true in the incoming extras are passed on, a notification with its
        // TYPE and ID. A null bundle or missing flags leave the intent without extras.
        Bundle incomingExtras = getIntent().getExtras();
        Bundle forwardedExtras = new Bundle();
        Intent intent = new Intent(this, MainActivity.class);
        if (incomingExtras != null && incomingExtras.getBoolean("HAS_NOTIFICATION")) {
            forwardedExtras.putBoolean("HAS_NOTIFICATION", true);
            forwardedExtras.putString("TYPE", incomingExtras.getString("TYPE"));
            forwardedExtras.putString("ID", incomingExtras.getString("ID"));
            intent.putExtras(forwardedExtras);
        }
        // Because of the else-if, HAS_JOB wins over HAS_DETAIL. This branch reuses
        // forwardedExtras, so any notification keys go along again, and putExtras merges into what
        // the intent already holds.
        if (incomingExtras != null && incomingExtras.getBoolean("HAS_JOB")) {
            forwardedExtras.putBoolean("HAS_JOB", true);
            intent.putExtras(forwardedExtras);
        } else if (incomingExtras != null && incomingExtras.getBoolean("HAS_DETAIL")) {
            // A separate bundle carries the ID under the lowercase key "id", and merging it with
            // putExtras keeps any notification extras added above. Example: HAS_NOTIFICATION and
            // HAS_DETAIL both true yield HAS_NOTIFICATION, TYPE, ID, HAS_DETAIL and id.
            Bundle detailExtras = new Bundle();
            detailExtras.putBoolean("HAS_DETAIL", true);
            detailExtras.putString("id", incomingExtras.getString("ID"));
            intent.putExtras(detailExtras);
            Log.d(TAG, "gotoMain: " + incomingExtras.getString("ID"));
        }
        startActivity(intent);
        finish();
    }
}
