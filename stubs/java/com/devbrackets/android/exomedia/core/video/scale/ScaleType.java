// Stand-in for ExoMedia (not served here): how EMVideoView fits the video in its bounds.
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    /** The whole video, aspect ratio kept, centred. */
    FIT_CENTER
}
