// Stand-in for android-youtube-player (not served here): the player handed to listeners once ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    /** Plays the video with this id from startSeconds. */
    void loadVideo(String videoId, float startSeconds);
}
