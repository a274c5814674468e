// Stand-in for android-youtube-player (not served here): the player's constants.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class PlayerConstants {

    public enum PlayerError {
        /** The video id is not a YouTube video id. */
        INVALID_PARAMETER_IN_REQUEST
    }
}
