/*
 * Shows one YouTube thumbnail per video id string, loading each from the ytimg host with Glide and
 * showing a loading animation until the image arrives. Taps on a thumbnail are reported through
 * ClickListener with the row position, which the caller maps back to an id. arrayListVideos is the
 * caller's own list, while arrayListAllVideos is a copy made at construction. The four-argument
 * constructor also fills a palette of twelve color resources, from which getImageColors draws a
 * random entry.
 */
package com.torvavel.earn.money.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvavel.earn.money.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;
    private ArrayList<String> arrayListVideos = new ArrayList<>();
    private ArrayList<String> arrayListAllVideos = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private int focusedItem = 0;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<Integer> arrayListColors = new ArrayList<>();

    /**
     * This constructor leaves the list empty, the palette empty and the listener null.
     */
    public VideoAdapter(Context context) {
        this.context = context;

    }

    public VideoAdapter(Context context, ArrayList<String> arrayListVideos, RecyclerView recyclerView, ClickListener clickListener) {
        this.context = context;
        this.arrayListVideos = arrayListVideos;
        this.clickListener = clickListener;
        // A copy taken now; clearAdapter and setVideosList do not change it.
        this.arrayListAllVideos.addAll(this.arrayListVideos);

        // Only this constructor fills the palette. With the single-argument constructor,
        // getImageColors would call get(0) on an empty list and throw.
        arrayListColors.add(R.color.color1);
        arrayListColors.add(R.color.color2);
        arrayListColors.add(R.color.color3);
        arrayListColors.add(R.color.color4);
        arrayListColors.add(R.color.color5);
        arrayListColors.add(R.color.color6);
        arrayListColors.add(R.color.color7);
        arrayListColors.add(R.color.color8);
        arrayListColors.add(R.color.color9);
        arrayListColors.add(R.color.color10);
        arrayListColors.add(R.color.color11);
        arrayListColors.add(R.color.color12);

    }

    public void clearAdapter() {
        arrayListVideos.clear();
        notifyDataSetChanged();
    }

    public void setVideosList(ArrayList<String> arrayListVideos) {
        this.arrayListVideos = arrayListVideos;
        // Marks positions 0 to size−1 as changed instead of signalling a full data-set change.
        notifyItemRangeChanged(0, arrayListVideos.size());
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_row_video, parent, false);
        return new ViewVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        String videoId = arrayListVideos.get(position);
        ViewVideoHolder viewVideoHolder = (ViewVideoHolder) holder;

        // The thumbnail request shows the raw ic_loading resource until the real image loads.
        // centerCrop fills the view, and DiskCacheStrategy.ALL caches both the original and the
        // transformed image, so scrolling back does not download again.
        Glide.with(context)
                .load("http://i3.ytimg.com/vi/" + videoId + "/hqdefault.jpg")
                .thumbnail(Glide.with(context).load(R.raw.ic_loading))
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewVideoHolder.ivVideoImage);

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return arrayListVideos != null ? arrayListVideos.size() : 0;
    }

    class ViewVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivVideoImage;

        public ViewVideoHolder(View itemView) {
            super(itemView);
            ivVideoImage = (ImageView) itemView.findViewById(R.id.iv_video_image);
            // Only the image takes clicks, and the holder itself is the listener.
            ivVideoImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the current adapter position. This throws NullPointerException if no
            // ClickListener was supplied.
            clickListener.itemClicked(view, getAdapterPosition());
        }
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    /**
     * Shuffles the shared palette in place and returns its first element. Each call therefore
     * gives a random color from the twelve and also reorders the list.
     */
    private int getImageColors() {
        Collections.shuffle(arrayListColors);
        return arrayListColors.get(0);
    }

}
