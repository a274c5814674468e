package com.garrelin.media;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;

/**
 * Holds the video view that RefresherActivity and ViewVideoActivity play through.
 */
public class VideoApi {

    private final EMVideoView videoView;

    public VideoApi(EMVideoView videoView) {
        this.videoView = videoView;
    }

    public EMVideoView getVideoView() {
        return videoView;
    }
}
