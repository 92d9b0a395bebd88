/*
 * Plays one YouTube video whose id comes from the launching intent's "data" extra, and credits the
 * user 3 coins in AppPref once playback passes 20 seconds. onCreate inflates the layout and calls
 * init. init shows an interstitial, sets up the toolbar with an up arrow and initializes the
 * YouTubePlayerView. Loading is deferred until the player reports ready, and the video then starts
 * from second 0. The isAdded flag, shared with the progress callback, limits the reward to once
 * per activity instance. onDestroy shows another interstitial and releases the player.
 */
package com.torvavel.earn.money.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.torvavel.earn.money.R;
import com.torvavel.earn.money.advertisement.BannerInterstitialAd;
import com.torvavel.earn.money.sharedPreferences.AppPref;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class VideoWatchActivity extends AppCompatActivity {

    private YouTubePlayerView youTubePlayerView;
    /**
     * Overwritten in init by the intent extra; getStringExtra returns null when the extra is
     * absent, and that null is what loadVideo would then receive.
     */
    private String videoId = "";
    /**
     * Set to true only after the reward is granted. A fresh instance of this screen starts at
     * false again, so each launch can earn the reward once.
     */
    private Boolean isAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_watch);
        init();
    }

    private void init() {

        /*Ad*/
        BannerInterstitialAd.displayInterstitialAd();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        videoId = getIntent().getStringExtra("data");

        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        // The listener is attached only after initialization succeeds, so every playback callback
        // below depends on onInitSuccess having run first.
        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new YouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Starts the video at 0 seconds; loading waits for onReady rather than
                        // happening right after initialization.
                        initializedYouTubePlayer.loadVideo(videoId, 0);
                    }

                    @Override
                    public void onStateChange(int state) {

                    }

                    @Override
                    public void onPlaybackQualityChange(@NonNull String playbackQuality) {

                    }

                    @Override
                    public void onPlaybackRateChange(@NonNull String playbackRate) {

                    }

                    @Override
                    public void onError(int error) {

                    }

                    @Override
                    public void onApiChange() {

                    }

                    @Override
                    public void onCurrentSecond(float second) {
                        // Reward 3 points once, after 20 seconds of playback
                        if (second > 20 && !isAdded) {
                            // This is a read-modify-write on the stored total, so a stored 10
                            // becomes 13. onCurrentSecond fires repeatedly during playback, so
                            // without isAdded being set below, every later tick past 20 would add
                            // another 3.
                            int point = AppPref.getPoint(VideoWatchActivity.this) + 3;
                            AppPref.savePoint(VideoWatchActivity.this, point);
                            isAdded = true;
                        }
                    }

                    @Override
                    public void onVideoDuration(float duration) {
                        // Only logs the duration; it plays no part in the reward.
                        Log.e("mye", "onVideoDuration" + duration);
                    }

                    @Override
                    public void onVideoLoadedFraction(float loadedFraction) {

                    }

                    @Override
                    public void onVideoId(@NonNull String videoId) {

                    }
                });
            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /*Ad*/
        BannerInterstitialAd.displayInterstitialAd();
        // youTubePlayerView is always assigned, because onCreate always runs init before the
        // activity can be destroyed.
        youTubePlayerView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar up arrow closes the screen the same way back does.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
