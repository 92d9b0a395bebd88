/*
 * Sets up a dashboard with a horizontal list of videos whose IDs come from a string array
 * resource, a vertical list of fixed recent payments, and a wallet button. Tapping a video starts
 * VideoWatchActivity with that video's ID in the "data" extra, and the wallet button starts
 * WalletActivity. All wiring happens once in init, which onCreate calls after the layout is
 * inflated.
 */
package com.torvavel.earn.money.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torvavel.earn.money.R;
import com.torvavel.earn.money.adapters.RecentPaymentAdapter;
import com.torvavel.earn.money.adapters.VideoAdapter;
import com.torvavel.earn.money.model.RecentPayment;

import java.util.ArrayList;
import java.util.Arrays;

public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // init must run after setContentView, because every findViewById in it searches that
        // layout and would return null before it exists.
        init();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);

        // The IDs are copied into a final ArrayList so the anonymous listener can read them. The
        // position the adapter reports indexes this same list, so position 1 sends the second
        // resource entry.
        final ArrayList<String> videoIds = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.video_ids)));
        RecyclerView rvVideos = (RecyclerView) findViewById(R.id.rv_videos);
        rvVideos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The RecyclerView itself is passed to the adapter along with the list and the click
        // callback.
        rvVideos.setAdapter(new VideoAdapter(this, videoIds, rvVideos, new VideoAdapter.ClickListener() {
            @Override
            public void itemClicked(View view, int position) {
                Intent intent = new Intent(DashboardActivity.this, VideoWatchActivity.class);
                intent.putExtra("data", videoIds.get(position));
                startActivity(intent);
            }
        }));

        // The payment rows are fixed in code: a name, a masked mobile, an amount and a drawable
        // resource ID each.
        ArrayList<RecentPayment> recentPayments = new ArrayList<>();
        recentPayments.add(new RecentPayment("Rahul Sharma", "98XXXXXX21", 1000, R.drawable.ic_user));
        recentPayments.add(new RecentPayment("Priya Patel", "87XXXXXX45", 2500, R.drawable.ic_user));
        recentPayments.add(new RecentPayment("Amit Verma", "70XXXXXX93", 5000, R.drawable.ic_user));
        RecyclerView rvPayments = (RecyclerView) findViewById(R.id.rv_payments);
        rvPayments.setLayoutManager(new LinearLayoutManager(this));
        // No click callback is given for payment rows.
        rvPayments.setAdapter(new RecentPaymentAdapter(this, recentPayments, rvPayments, null));

        findViewById(R.id.btn_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, WalletActivity.class));
            }
        });
    }
}
