/*
 * Plays one video full-screen in landscape, using the URL in the "video" string of the "arg_video"
 * bundle extra. onCreate sets up the action bar and a system-bar listener; initComponents then
 * loads the URI, swaps in the view from VideoApi and attaches listeners. onPrepared shows the UI
 * and starts playback. showUi and hideUi toggle the action bar, controls and fullscreen flags,
 * with uiIsHidden tracking the current state. A delayed check against lastUiShowTime hides the UI
 * three seconds after the latest show.
 */
package com.garrelin.ui.activitys;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrelin.R;
import com.garrelin.media.VideoApi;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;

public class ViewVideoActivity extends AppCompatActivity {

    @BindView(R.id.video_play_activity_video_view)
    EMVideoView mVideoView;

    private boolean hasSoftKeys;
    private static final long HIDING_DELAY = 3000;
    /**
     * Static, so the time of the latest showUi call is shared by every instance of this activity.
     */
    private static long lastUiShowTime = 0;
    private boolean uiIsHidden;
    private ActionBar actionBar;
    private View decorView;
    private Uri uriVideo;
    private OnCompletionListener mOnCompletionListener = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            // The player is released at the end of playback, and onDestroy calls release again.
            mVideoView.release();
        }
    };
    private OnPreparedListener mOnPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            if (mVideoView == null) {
                return;
            }
            showUi();
            mVideoView.setVolume(1f);
            mVideoView.start();
        }
    };
    private OnErrorListener mOnErrorListener = new OnErrorListener() {
        @Override
        public boolean onError() {
            Log.d("ERROR", "There was an error. Oh no!");
            // Returning true reports the error to the player library as handled.
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_video);
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        hasSoftKeys = checkIfHasSoftKeys();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // SYSTEM_UI_FLAG_VISIBLE means the system bars came back. The UI is shown
                        // again only if it was hidden.
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE && uiIsHidden) {
                            showUi();
                        }
                    }
                });

        // These layout flags let the content extend under the status and navigation bars without
        // hiding them yet; hideUi adds the hiding flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        Bundle b = getIntent().getBundleExtra("arg_video");
        // The caller must supply an arg_video bundle; without one, b is null and this call throws.
        String urlVideo = b.getString("video");
        uriVideo = Uri.parse(urlVideo);
        initComponents();
    }

    protected void initComponents() {
        mVideoView.setScaleType(ScaleType.FIT_CENTER);
        mVideoView.setVideoURI(uriVideo);
        // mVideoView is replaced by whatever VideoApi returns. On null the method stops before any
        // listener is attached, so onPrepared never starts playback.
        mVideoView = new VideoApi(mVideoView).getVideoView();
        if (mVideoView == null) {
            return;
        }
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // Controls may be absent, so their buttons are set only when present: previous and next
        // are removed, while fast-forward and rewind are kept.
        VideoControls controls = mVideoView.getVideoControls();
        if (controls != null) {
            controls.setPreviousButtonRemoved(true);
            controls.setNextButtonRemoved(true);
            controls.setFastForwardButtonRemoved(false);
            controls.setFastForwardButtonEnabled(true);
            controls.setRewindButtonRemoved(false);
        }
        // uiIsHidden starts false, so the first call takes the hideUi branch.
        if (uiIsHidden) {
            showUi();
        } else {
            hideUi();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.destroyDrawingCache();
        mVideoView.release();
    }

    /**
     * Shows action bar and video controls.
     */
    private void showUi() {
        // Any exception is only printed, so a failure partway through leaves the UI partly shown.
        // A video view without controls still gets its hide timer.
        try {
            uiIsHidden = false;
            actionBar.show();
            if (mVideoView.getVideoControls() != null) mVideoView.getVideoControls().show();
            adjustMediaControlMetrics();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Each show posts its own check, and the no-argument Handler uses the calling thread's
            // looper. Example: shows at 0 ms and 1000 ms leave lastUiShowTime at 1000. The check
            // at 3000 ms sees 2000 ms and skips; the one at 4000 ms sees 3000 ms and hides.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // lastUiShowTime is compared with one stored max 3 seconds ago.
                    if ((System.currentTimeMillis() - lastUiShowTime) >= HIDING_DELAY) {
                        hideUi();
                    }
                }
            }, HIDING_DELAY);
            lastUiShowTime = System.currentTimeMillis();
            // The controls get their own 3000 ms hide, separate from the action bar and window
            // flags.
            if (mVideoView.getVideoControls() != null) mVideoView.getVideoControls().hideDelayed(HIDING_DELAY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides action bar and system bars.
     */
    private void hideUi() {
        uiIsHidden = true;
        actionBar.hide();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Adding HIDE_NAVIGATION and FULLSCREEN hides the bars. When the user brings them
            // back, the listener set in onCreate sees SYSTEM_UI_FLAG_VISIBLE and calls showUi.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void adjustMediaControlMetrics() {
        // Margins are in pixels: 20 on the left, right and bottom. When hasSoftKeys holds, the
        // navigation bar's width is added on both sides and its height at the bottom. Example: a
        // 126 px tall bar gives a bottom margin of 146.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (!hasSoftKeys) {
            params.setMargins(20, 0, 20, 20);
        } else {
            int marginSide = getNavigationBarWidth();
            int marginBottom = getNavigationBarHeight();
            params.setMargins(20 + marginSide, 0, 20 + marginSide, 20 + marginBottom);
        }
    }

    /**
     * On API 17 and later the first test alone returns true; below that, getNavigationBarHeight
     * returns 50, so the second test is true.
     */
    private boolean checkIfHasSoftKeys() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                || getNavigationBarHeight() != 0
                || getNavigationBarWidth() != 0;
    }

    private int getNavigationBarHeight() {
        // getRealMetrics counts the whole screen and getMetrics only the area the app may use, so
        // the difference is the height taken by the bar. Example: 1920 real minus 1794 usable
        // gives 126.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = getWindowManager().getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;

            return realHeight - displayHeight;
        } else {
            return 50;
        }
    }

    private int getNavigationBarWidth() {
        // Same subtraction on widths; in landscape the bar can sit at the side, which makes this
        // the nonzero value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = getWindowManager().getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayWidth = displayMetrics.widthPixels;
            return realWidth - displayWidth;
        } else {
            return 50;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow set in onCreate has this id, and it closes the player.
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

}
