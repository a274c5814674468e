// Stand-in for ExoMedia (not served here): told when the user drags the controls' seek bar; true means handled.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsSeekListener {
    boolean onSeekStarted();

    boolean onSeekEnded(int seekTime);
}
