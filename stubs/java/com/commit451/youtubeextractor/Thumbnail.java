// Stand-in for YouTubeExtractor (not served here): the address of a video's thumbnail image.
package com.commit451.youtubeextractor;

public class Thumbnail {

    private final String url;

    Thumbnail(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
