// Stand-in for ExoMedia (not served here): told when the video can't be played; true means handled.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError();
}
