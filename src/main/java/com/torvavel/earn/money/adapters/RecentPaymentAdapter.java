/*
 * Binds RecentPayment items into rows of layout_row_dashboard_item, showing the name, the amount
 * prefixed with "RS. ", the mobile number and an image resource. arrayListPayments is the caller's
 * list itself, not a copy, so clearAdapter also empties the caller's list. arrayListAllPayments
 * holds a separate copy taken at construction. ClickListener lets the caller receive a row view
 * and its position.
 */
package com.torvavel.earn.money.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavel.earn.money.R;
import com.torvavel.earn.money.model.RecentPayment;

import java.util.ArrayList;
import java.util.List;

public class RecentPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;
    private ArrayList<RecentPayment> arrayListPayments = new ArrayList<>();
    private ArrayList<RecentPayment> arrayListAllPayments = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private int focusedItem = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * With this constructor the list stays empty and clickListener stays null until
     * setPaymentsList and setClickListener are called.
     */
    public RecentPaymentAdapter(Context context) {
        this.context = context;
    }

    public RecentPaymentAdapter(Context context, ArrayList<RecentPayment> arrayListPayments, RecyclerView recyclerView, ClickListener clickListener) {
        this.context = context;
        this.arrayListPayments = arrayListPayments;
        this.clickListener = clickListener;
        // This is a snapshot taken at construction; later changes to arrayListPayments or to its
        // replacement do not reach it.
        this.arrayListAllPayments.addAll(this.arrayListPayments);
    }

    public void clearAdapter() {
        arrayListPayments.clear();
        notifyDataSetChanged();
    }

    public void setPaymentsList(ArrayList<RecentPayment> arrayListPayments) {
        this.arrayListPayments = arrayListPayments;
        // Replaces the reference and marks positions 0 to size−1 as changed, rather than
        // signalling a full data-set change.
        notifyItemRangeChanged(0, arrayListPayments.size());
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_row_dashboard_item, parent, false);
        return new ViewPaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        RecentPayment recentPayment = arrayListPayments.get(position);
        ViewPaymentHolder viewPaymentHolder = (ViewPaymentHolder) holder;
        viewPaymentHolder.tvName.setText(recentPayment.getName());
        viewPaymentHolder.tvPayment.setText("RS. " + recentPayment.getAmount());
        viewPaymentHolder.tvMobile.setText(recentPayment.getMobile());
        // getImage is used as a drawable resource id, so it must hold a valid resource id.
        viewPaymentHolder.ivImage.setImageResource(recentPayment.getImage());
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows instead of throwing.
        return arrayListPayments != null ? arrayListPayments.size() : 0;
    }

    class ViewPaymentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivImage;
        private TextView tvName, tvPayment, tvMobile;

        public ViewPaymentHolder(View itemView) {
            super(itemView);

            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tvPayment = (TextView) itemView.findViewById(R.id.tv_rupee);

        }

        /**
         * getAdapterPosition gives the row's current position, not the one it was bound at.
         * clickListener must be set or this call throws NullPointerException.
         */
        @Override
        public void onClick(View v) {
            clickListener.itemClicked(v, getAdapterPosition());
        }
    }

    /**
     * Implemented by the caller to react to a row tap; position indexes the list the adapter
     * currently holds.
     */
    public interface ClickListener {
        void itemClicked(View view, int position);
    }
}
