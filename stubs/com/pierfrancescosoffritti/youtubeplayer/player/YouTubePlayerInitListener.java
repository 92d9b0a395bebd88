/* Stand-in for the YouTube player library, which no registry serves: the callback that receives a ready player. */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
