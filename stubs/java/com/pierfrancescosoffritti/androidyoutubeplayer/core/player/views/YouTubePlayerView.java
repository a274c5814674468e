// Stand-in for android-youtube-player (not served here): a player view that plays a video's seconds to the end.
// YouTube's web player can't run here: this view reports ready, then for a loaded video each passing second to
// the end, and its duration once playback has started.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    /** Every video lasts this long here. */
    private static final float DURATION_SECONDS = 3f;
    private static final long TICK_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final YouTubePlayer player = this::play;
    /** Marks the posts of the video being played, so loading another video cancels only those. */
    private final Object playback = new Object();
    private boolean released;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears onReady once the current work on the main thread is done. */
    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (!released) {
                listener.onReady(player);
            }
        });
    }

    /** Stops playback; no more events are reported. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private void play(String videoId, float startSeconds) {
        handler.removeCallbacksAndMessages(playback);
        if (videoId == null || !videoId.matches("[A-Za-z0-9_-]{11}")) {
            handler.postDelayed(() -> {
                for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners)) {
                    l.onError(player, PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST);
                }
            }, playback, 0);
            return;
        }
        handler.postDelayed(() -> {
            tick(startSeconds);
            for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onVideoDuration(player, DURATION_SECONDS);
            }
        }, playback, 0);
    }

    private void tick(float second) {
        float current = Math.min(second, DURATION_SECONDS);
        for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners)) {
            l.onCurrentSecond(player, current);
        }
        if (current < DURATION_SECONDS) {
            handler.postDelayed(() -> tick(current + 1), playback, TICK_MILLIS);
        }
    }
}
