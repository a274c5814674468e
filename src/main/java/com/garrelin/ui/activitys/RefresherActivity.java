/*
 * Shows a refresher training video for one schedule entry passed in the launching intent, and lets
 * the user confirm having watched it. onCreate unwraps the entry into mData. initComponents builds
 * the presenter and hides the content when no usable reminder of type "5" exists.
 * bindEventHandlers takes that reminder's YouTube id and plays it in the embedded YouTube player.
 * Reaching the last second of an entry with status "4" shows the confirm bar, and clickConfirm
 * then asks the presenter to move the entry to status "5", with results coming back through the
 * IRefresherView callbacks.
 */
package com.garrelin.ui.activitys;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commit451.youtubeextractor.YouTubeExtraction;
import com.commit451.youtubeextractor.YouTubeExtractor;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.media.VideoApi;
import com.garrelin.presenter.RefresherPresenter;
import com.garrelin.presenter.inter.IRefresherPresenter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.interfaces.IRefresherView;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsSeekListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

public class RefresherActivity extends BaseActivity implements IRefresherView {
    /**
     * Schedule entry from the intent: its reminder list picks the video, and its status string
     * decides the confirm bar and the confirm button's checks.
     */
    private MyScheduleDetailResponse.DataBean mData;

    final String youTubeUrlRegEx = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/";
    /**
     * Tried in order by extractVideoIdFromUrl on the url with its domain stripped, and group 1 of
     * the first match is the id. The last pattern takes a bare id at the start and can match an
     * empty string, so it always matches.
     */
    final String[] videoIdRegex = {"\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)", "^([A-Za-z0-9\\-\\_]*)"};
    @BindView(R.id.detailThumbnailView)
    ImageView detailThumbnailView;
    @BindView(R.id.playVideoButton)
    FloatingActionButton playVideoButton;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvShowMore)
    TextView tvShowmore;
    @BindView(R.id.viewConfirm)
    LinearLayout viewConfirm;
    @BindView(R.id.confirm)
    Button confim;
    @BindView(R.id.goBack)
    Button goBack;
    @BindView(R.id.rootRefresher)
    View rootRefresher;
    @BindView(R.id.video_play_activity_video_view)
    EMVideoView mVideoView;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.rlNoVideoAvailable)
    RelativeLayout rlNoVideoAvailable;
    @BindView(R.id.detailMainContent)
    View detailMainContent;
    /**
     * Created in initComponents and used by clickConfirm and onDestroy.
     */
    private IRefresherPresenter presenter;
    /**
     * Built in onCreate; onShowProgress calls it without a null check.
     */
    private ProgressDialog dialog;
    /**
     * Disposed in onDestroy, and in bindEventHandlers if already set.
     */
    private Disposable disposeExtractVideo;

    /**
     * Runs when native playback ends: for an entry with status "4" it shows the confirm bar, then
     * it always releases the player.
     */
    private OnCompletionListener mOnCompletionListener = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            if (mData.status.equals("4")) {
                if (Integer.parseInt(mData.status) >= 5) {
                    viewConfirm.setVisibility(View.GONE);
                } else {
                    viewConfirm.setVisibility(View.VISIBLE);
                }
            }
            mVideoView.release();
        }
    };

    /**
     * Returns early if the view field has been cleared; otherwise sets full volume once the media
     * is ready.
     */
    private OnPreparedListener mOnPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            if (mVideoView == null) {
                return;
            }
            mVideoView.setVolume(1.0f);
        }
    };

    /**
     * Logs the error and returns true for every error.
     */
    private OnErrorListener mOnErrorListener = new OnErrorListener() {
        @Override
        public boolean onError() {
            Log.d("ERROR", "There was an error. Oh no!");
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unwrapped before super.onCreate so mData is set before any base-class setup runs.
        mData = Parcels.unwrap(getIntent().getParcelableExtra(Utils.ARG_REFRESHER));
        super.onCreate(savedInstanceState);
        // The spinner cannot be cancelled by the user, so only onHideProgress closes it.
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.please_wait));
        dialog.setCancelable(false);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_refresher;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only the EMVideoView; the YouTube player is added as a lifecycle observer in
        // bindEventHandlers.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending extraction, then frees both players and the presenter.
        // youTubePlayerView and presenter are used without null checks, so both must have been set
        // up by this point.
        if (disposeExtractVideo != null && !disposeExtractVideo.isDisposed()) {
            disposeExtractVideo.dispose();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        youTubePlayerView.release();
        presenter.onDestroy();
    }

    @Override
    @SuppressLint({"RestrictedApi", "NewApi"})
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setTitle(getResources().getString(R.string.refresher));
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        presenter = new RefresherPresenter(this, this);
        presenter.onCreate();

        initial();
    }

    /**
     * Looks only at the first reminder of type "5". If its url is null or empty, or the list is
     * null or empty, the video content and confirm bar are hidden and the no-video panel is shown.
     * If reminders exist but none has type "5", the layout stays as inflated.
     */
    private void initial() {
        if (mData.reminder != null && mData.reminder.size() > 0) {
            for (int i = 0; i < mData.reminder.size(); i++) {
                if (mData.reminder.get(i).type.equals("5")) {
                    String url = mData.reminder.get(i).url;
                    if (url == null || url.length() < 1) {
                        viewConfirm.setVisibility(View.GONE);
                        detailMainContent.setVisibility(View.GONE);
                        rlNoVideoAvailable.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        } else {
            viewConfirm.setVisibility(View.GONE);
            detailMainContent.setVisibility(View.GONE);
            rlNoVideoAvailable.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void bindEventHandlers() {

        // Tie the player to the activity lifecycle.
        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(youTubePlayerView);


        // Uses the same first type "5" reminder as initial. Because the last id pattern always
        // matches, videoId is null only for a null url, and then the method returns before setting
        // any text or listener.
        if (mData.reminder != null && mData.reminder.size() > 0) {

            for (int i = 0; i < mData.reminder.size(); i++) {
                if (mData.reminder.get(i).type.equals("5")) {
                    String videoId = extractVideoIdFromUrl(mData.reminder.get(i).url);
                    if (videoId == null) return;

                    tvCategory.setText(mData.reminder.get(i).category);
                    // categoryDescription is parsed as HTML, so its tags become styled text.
                    tvDes.setText(Html.fromHtml(mData.reminder.get(i).categoryDescription));

                    YouTubeExtractor.Companion.create();
                    if (disposeExtractVideo != null) {
                        disposeExtractVideo.dispose();
                    }

                    //load video from youtube
                    youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        float totalTime = 0;

                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                            // 0 is the start position in seconds.
                            youTubePlayer.loadVideo(videoId, 0);
                        }

                        @Override
                        public void onVideoDuration(@NotNull YouTubePlayer youTubePlayer, float duration) {
                            super.onVideoDuration(youTubePlayer, duration);
                            totalTime = duration;
                            Log.d("----duration: ", "" + duration);
                        }

                        @Override
                        public void onCurrentSecond(@NotNull YouTubePlayer youTubePlayer, float second) {
                            super.onCurrentSecond(youTubePlayer, second);
                            Log.d("----second: ", "" + second);
                            // Both values are truncated to whole seconds, e.g. 212.3 and 212.6
                            // both become 212, so the check passes throughout the final partial
                            // second. It waits until the duration is known.
                            if (totalTime > 0 && (int) second == (int) totalTime) {

                                // Same rule as mOnCompletionListener: an entry with status "4"
                                // shows the confirm bar.
                                if (mData.status.equals("4")) {
                                    if (Integer.parseInt(mData.status) >= 5) {
                                        viewConfirm.setVisibility(View.GONE);
                                    } else {
                                        viewConfirm.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError error) {
                            super.onError(youTubePlayer, error);
                            Log.d("ERROR","There was an error. Oh no!");
                        }
                    });


                    break;
                }
            }
        } else {
            // With no reminders a placeholder fills the description; initial has already hidden
            // the main content.
            tvDes.setText("Data null");
        }

    }


    /**
     * Prints the stack trace, shows a toast and releases the native player.
     */
    private void onError(Throwable t) {
        t.printStackTrace();
        Toast.makeText(this, "It failed to extract. So sad", Toast.LENGTH_SHORT).show();
        mVideoView.release();
        mVideoView.isPlaying();

    }


    /**
     * Shows the first thumbnail if there is one and plays the first video stream in the
     * EMVideoView; with no streams it only shows a not-found toast. The view is swapped for the
     * one VideoApi returns before the listeners and controls are attached, and if that is null
     * nothing is attached.
     */
    private void bindVideoResult(YouTubeExtraction result) {
        if (result.getThumbnails().size() > 0) {
            Glide.with(this).load(result.getThumbnails().get(0).getUrl()).into(detailThumbnailView);
        }

        if (result.getVideoStreams().size() > 0) {
            Log.d("OnSuccess", "Got a result with the best url: " + result.getVideoStreams().get(0).getUrl());
            mVideoView.setScaleType(ScaleType.FIT_CENTER);
            mVideoView.setVideoURI(Uri.parse(result.getVideoStreams().get(0).getUrl()));

            mVideoView = new VideoApi(mVideoView).getVideoView();
            if (mVideoView == null) return;
            mVideoView.setOnPreparedListener(mOnPreparedListener);
            mVideoView.setOnCompletionListener(mOnCompletionListener);
            mVideoView.setOnErrorListener(mOnErrorListener);

            // Configure the video controls
            VideoControls videoControls = mVideoView.getVideoControls();
            // Hides the previous, next and fast-forward buttons and keeps rewind; the seek
            // listener returns true from both seek callbacks.
            if (videoControls != null) {
                videoControls.setPreviousButtonRemoved(true);
                videoControls.setNextButtonRemoved(true);
                videoControls.setFastForwardButtonRemoved(true);
                videoControls.setRewindButtonRemoved(false);
                videoControls.setSeekListener(new VideoControlsSeekListener() {
                    @Override
                    public boolean onSeekStarted() {
                        return true;
                    }

                    @Override
                    public boolean onSeekEnded(int seekTime) {
                        return true;
                    }
                });
            }

        } else {
            Toast.makeText(this, R.string.Not_found_video, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.playVideoButton) public void play() {
    }

    /**
     * Needs a non-empty id and a status below 5 before sending status "5" to the presenter; each
     * failed check shows a snackbar instead. A status that is not a number makes parseInt throw
     * NumberFormatException.
     */
    @OnClick(R.id.confirm) public void clickConfirm() {
        if (mData.id == null || mData.id.length() < 1) {
            Utils.showSnackBarInview(rootRefresher, "Id Job is null");
            return;
        }
        // Status 5 or later means the refresher is confirmed already.
        if (Integer.parseInt(mData.status) >= 5) {
            Utils.showSnackBarInview(rootRefresher, getString(R.string.you_have_confirm));
            return;
        }
        presenter.confirm(mData.id, "5");
    }

    @OnClick(R.id.goBack) public void goBack() {
        finish();
    }

    @Override
    public void setTitle(String title) {
        // Empty titles are ignored so the toolbar text is never cleared; initToolbar sets the
        // refresher title through this method.
        if (StringUtil.isEmptyString(title)) {
            return;
        }
        tvToolbar.setText(title);
    }

    @Override
    public void exit(String state) {
        // Stores the state string under the "state_schedule" preference key before closing.
        Utils.getPrefManager(this).set("state_schedule").value(state).go();
        finish();
    }

    @Override
    public void gotoTokenExp() {
        // Clears the stored profile and the in-memory token and profile, then opens the login
        // screen with NEW_TASK and CLEAR_TASK so the back stack is removed and Back cannot return
        // here.
        ShareReferenceManager.clearProfile();
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent intent = new Intent(RefresherActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        // Guarded so a call made when no dialog is showing does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onShowMessage(String message) {
        Utils.showSnackBarInview(rootRefresher, message);
    }

    public String extractVideoIdFromUrl(String url) {
        // A reminder without a url has no video.
        if (url == null) return null;
        String youTubeLinkWithoutProtocolAndDomain = youTubeLinkWithoutProtocolAndDomain(url);

        for (String regex : videoIdRegex) {
            Pattern compiledPattern = Pattern.compile(regex);
            Matcher matcher = compiledPattern.matcher(youTubeLinkWithoutProtocolAndDomain);

            if (matcher.find()) {
                return matcher.group(1);
            }
        }

        return null;
    }

    /**
     * Removes the scheme and YouTube host prefix when present; any other url comes back unchanged.
     */
    private String youTubeLinkWithoutProtocolAndDomain(String url) {
        Pattern compiledPattern = Pattern.compile(youTubeUrlRegEx);
        Matcher matcher = compiledPattern.matcher(url);

        if (matcher.find()) {
            return url.replace(matcher.group(), "");
        }
        return url;
    }
}
