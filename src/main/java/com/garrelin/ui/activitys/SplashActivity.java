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

        // The presenter must exist before the timer fires, because the task calls
        // presenter.onCreate() after the delay.
        presenter = new SplashPresenter(this, this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The task runs on the Timer's own thread, not the UI thread, 2000 ms after onCreate.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // redirect to another screen
                presenter.onCreate();
            }
        };

        timer = new Timer();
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
        finish();
    }

    @Override
    public void gotoMain() {
        // Only flags that are true in the incoming extras are passed on, a notification with its
        // TYPE and ID. A null bundle or missing flags leave the intent without extras.
        Bundle bundle1 = getIntent().getExtras();
        Bundle bundle2 = new Bundle();
        Intent intent = new Intent(this, MainActivity.class);
        if (bundle1 != null && bundle1.getBoolean("HAS_NOTIFICATION")) {
            bundle2.putBoolean("HAS_NOTIFICATION", true);
            bundle2.putString("TYPE", bundle1.getString("TYPE"));
            bundle2.putString("ID", bundle1.getString("ID"));
            intent.putExtras(bundle2);
        }
        if (bundle1 != null && bundle1.getBoolean("HAS_JOB")) {
            bundle2.putBoolean("HAS_JOB", true);
            intent.putExtras(bundle2);
        } else if (bundle1 != null && bundle1.getBoolean("HAS_DETAIL")) {
            Bundle bundle3 = new Bundle();
            bundle3.putBoolean("HAS_DETAIL", true);
            bundle3.putString("id", bundle1.getString("ID"));
            intent.putExtras(bundle3);
            Log.d(TAG, "gotoMain: " + bundle1.getString("ID"));
        }
        startActivity(intent);
        finish();
    }
}
