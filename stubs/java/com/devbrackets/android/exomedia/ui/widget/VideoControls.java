// Stand-in for ExoMedia (not served here): the controls bar of EMVideoView (previous, rewind, play/pause, fast-forward, next, seek bar).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.devbrackets.android.exomedia.listener.VideoControlsSeekListener;

public class VideoControls extends LinearLayout {

    private static final int SKIP_MILLIS = 10000;
    private static final int PROGRESS_MILLIS = 1000;

    private final EMVideoView videoView;
    private final ImageButton previousButton;
    private final ImageButton rewindButton;
    private final ImageButton playPauseButton;
    private final ImageButton fastForwardButton;
    private final ImageButton nextButton;
    private final SeekBar seekBar;
    private VideoControlsSeekListener seekListener;
    private final Runnable hideRunnable = () -> setVisibility(GONE);
    private final Runnable progressRunnable = this::update;

    VideoControls(Context context, EMVideoView videoView) {
        super(context);
        this.videoView = videoView;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);

        previousButton = addButton(android.R.drawable.ic_media_previous);
        rewindButton = addButton(android.R.drawable.ic_media_rew);
        playPauseButton = addButton(android.R.drawable.ic_media_play);
        fastForwardButton = addButton(android.R.drawable.ic_media_ff);
        nextButton = addButton(android.R.drawable.ic_media_next);
        // A single video has no previous or next one to go to.
        previousButton.setEnabled(false);
        nextButton.setEnabled(false);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        playPauseButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        rewindButton.setOnClickListener(v -> videoView.seekTo(Math.max(0, videoView.getCurrentPosition() - SKIP_MILLIS)));
        fastForwardButton.setOnClickListener(v -> videoView.seekTo(Math.min(videoView.getDuration(), videoView.getCurrentPosition() + SKIP_MILLIS)));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The value onSeekStarted returns is ignored in this stub, so the video keeps
                // playing while the bar is dragged, unlike ExoMedia, where a false return lets the
                // controls pause the video until the seek ends.
                if (seekListener != null) {
                    seekListener.onSeekStarted();
                }
            }

            /** A seek listener that returns true has handled the seek itself. */
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (seekListener == null || !seekListener.onSeekEnded(bar.getProgress())) {
                    videoView.seekTo(bar.getProgress());
                }
            }
        });
    }

    private ImageButton addButton(int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(0);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setPreviousButtonRemoved(boolean removed) {
        previousButton.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setNextButtonRemoved(boolean removed) {
        nextButton.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setRewindButtonRemoved(boolean removed) {
        rewindButton.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setFastForwardButtonRemoved(boolean removed) {
        fastForwardButton.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setFastForwardButtonEnabled(boolean enabled) {
        fastForwardButton.setEnabled(enabled);
    }

    public void setSeekListener(VideoControlsSeekListener listener) {
        seekListener = listener;
    }

    public void show() {
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        update();
    }

    public void hideDelayed(long delay) {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, delay);
    }

    /** Shows the play state and position; repeats every second while the video plays. */
    void update() {
        boolean playing = videoView.isPlaying();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        seekBar.setMax(Math.max(0, videoView.getDuration()));
        seekBar.setProgress(videoView.getCurrentPosition());
        removeCallbacks(progressRunnable);
        if (playing) {
            postDelayed(progressRunnable, PROGRESS_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressRunnable);
    }
}
