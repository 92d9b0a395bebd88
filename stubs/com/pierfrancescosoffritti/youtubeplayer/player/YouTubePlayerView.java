/* Stand-in for the YouTube player library, which no registry serves: the view that holds the stand-in player. */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library, initialize calls back synchronously and ignores handleNetworkEvents.
 */
public class YouTubePlayerView extends View {

    private final YouTubePlayer youTubePlayer = new YouTubePlayer();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        initListener.onInitSuccess(youTubePlayer);
        youTubePlayer.ready();
    }

    public void release() {
        youTubePlayer.release();
    }
}
