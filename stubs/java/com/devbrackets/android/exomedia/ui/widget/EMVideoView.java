// Stand-in for ExoMedia (not served here): EMVideoView, a video view that plays through the framework's VideoView/MediaPlayer, with VideoControls over it.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class EMVideoView extends FrameLayout {

    private final VideoView videoView;
    private final VideoControls videoControls;
    private MediaPlayer mediaPlayer;
    private float volume = 1f;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public EMVideoView(Context context) {
        this(context, null);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoControls = new VideoControls(context, this);
        addView(videoControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            setVolume(volume);
            videoControls.update();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            videoControls.update();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        // Unhandled errors fall back to the VideoView's own error dialog.
        videoView.setOnErrorListener((mp, what, extra) -> onErrorListener != null && onErrorListener.onError());
    }

    /** The VideoView already keeps the video's aspect ratio inside its bounds; FIT_CENTER centres it. */
    public void setScaleType(ScaleType scaleType) {
        // The scale type passed in is ignored in this stub, and every call only centres the video
        // inside the view, unlike ExoMedia, where the view scales the video by the type it is
        // given.
        LayoutParams params = (LayoutParams) videoView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        videoView.setLayoutParams(params);
    }

    public void setVideoURI(Uri uri) {
        mediaPlayer = null;
        videoView.setVideoURI(uri);
    }

    /** Applied now if the player is prepared, else once it is. */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void start() {
        videoView.start();
        videoControls.update();
    }

    public void pause() {
        videoView.pause();
        videoControls.update();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Stops playback and frees the player; a new setVideoURI is needed to play again. */
    public void release() {
        videoView.stopPlayback();
        mediaPlayer = null;
        videoControls.update();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    int getDuration() {
        return videoView.getDuration();
    }

    void seekTo(int millis) {
        videoView.seekTo(millis);
        videoControls.update();
    }
}
