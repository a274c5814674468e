/*
 * Lists the date and time slots of one job offer, with one item_job_offer_details row per
 * DateTimeJobOfferDetailRespone in the list given to the constructor. onBindViewHolder passes the
 * entry at the row's position to the holder's bind. That method formats the date and the start-end
 * times through DateUtil, using the adapter's context.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrelin.R;
import com.garrelin.api.response.DateTimeJobOfferDetailRespone;
import com.garrelin.ui.customview.CustomTextView;
import com.garrelin.utils.DateUtil;

import java.util.ArrayList;

public class JobofferDetailAdapter extends RecyclerView.Adapter<JobofferDetailAdapter.JobofferDetailViewholder> {
    Context mContext;
    /**
     * Held by reference and not copied. The row count follows this list, so callers that change it
     * must notify the adapter.
     */
    ArrayList<DateTimeJobOfferDetailRespone> data;
    public JobofferDetailAdapter(Context mContext, ArrayList<DateTimeJobOfferDetailRespone> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public JobofferDetailViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_offer_details, parent, false);
        return new JobofferDetailViewholder (view);
    }

    @Override
    public void onBindViewHolder(final JobofferDetailViewholder holder, final int position) {

        holder.bind(data.get(position));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A non-static inner class, so that bind can reach the adapter's mContext.
     */
    class JobofferDetailViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDateJobOfferDetail)
        CustomTextView tvDateJobOfferDetail;
        @BindView(R.id.tvTimeJobOfferDetail)
        CustomTextView tvTimeJobOfferDetail;
        public JobofferDetailViewholder (View itemView) {
            super(itemView);
            // ButterKnife fills the two @BindView fields here, so they are set before bind is
            // first called.
            ButterKnife.bind(this, itemView);
        }

        public void bind (DateTimeJobOfferDetailRespone dateTimeJobOfferDetailRespone) {
            tvDateJobOfferDetail.setText(DateUtil.formatDate(mContext, dateTimeJobOfferDetailRespone.getDate(), DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
            String startTime = DateUtil.formatDate(mContext, dateTimeJobOfferDetailRespone.getStartTime(), DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
            String endTime = DateUtil.formatDate(mContext, dateTimeJobOfferDetailRespone.getEndTime(), DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
            // The times are joined with single spaces around the dash, unlike the two-space
            // separator in JobOfferAdapter.
            tvTimeJobOfferDetail.setText(startTime+" - "+endTime);
        }

    }
}
