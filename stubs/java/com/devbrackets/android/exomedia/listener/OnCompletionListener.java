// Stand-in for ExoMedia (not served here): told when the video played to its end.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
