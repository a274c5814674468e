/*
 * Fills job-offer rows of an endless-scrolling list. The BaseAdapter base supplies items through
 * getItem and calls onCreateContentViewHolder and onBindContentViewHolder. Those inflate
 * item_job_offer and copy the date, store, retailer, time range and read state into a
 * JobofferViewHolder. Taps are forwarded, with the row position, to the OnItemClickListener
 * registered through setOnItemClickListener.
 */
package com.garrelin.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;
import com.garrelin.api.response.JobOfferRespone;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.ui.adapters.holder.JobofferViewHolder;
import com.garrelin.utils.DateUtil;

public class JobOfferAdapter extends BaseAdapter<JobOfferRespone.JobOfferData> {

    /**
     * The activity given to the constructor, used both for inflation and for DateUtil formatting.
     */
    private Activity mContext;
    private OnItemClickListener listener;
    public JobOfferAdapter(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final JobOfferRespone.JobOfferData jobOffer = getItem(position);
        // When getItem yields null, nothing is bound and the reused holder keeps whatever it
        // showed before.
        if (jobOffer != null) {
            JobofferViewHolder jobOfferHolder = (JobofferViewHolder) holder;
            jobOfferHolder.tvDateJobOffer.setText(DateUtil.formatDate(mContext, jobOffer.date, DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
            jobOfferHolder.tvLocationJobOffer.setText(jobOffer.store_name);

            String startTime = DateUtil.formatDate(mContext, jobOffer.start_time, DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
            String endTime = DateUtil.formatDate(mContext, jobOffer.end_time, DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
            // The two formatted times A and B are joined with two spaces around the dash, giving
            // "A  -  B".
            jobOfferHolder.tvTimeJobOffer.setText(startTime+"  -  "+endTime);
            // With a null retailer name the retailer view is emptied, as holders are reused.
            if(jobOffer.retailer_name!=null){
                jobOfferHolder.tvRetailerJobOffer.setText(jobOffer.retailer_name);
            } else {
                jobOfferHolder.tvRetailerJobOffer.setText("");
            }
            // Unread offers show the new marker. Both branches set visibility, so a recycled
            // holder never keeps the marker of its previous offer.
            if (!jobOffer.is_read){
                jobOfferHolder.imgNewJobOffer.setVisibility(View.VISIBLE);
            }else {
                jobOfferHolder.imgNewJobOffer.setVisibility(View.GONE);
            }
            // A fresh listener is attached on each bind and captures this bind's position.
            // setOnItemClickListener must have been called before any row is tapped.
            jobOfferHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_offer, viewGroup, false);
        return new JobofferViewHolder(view);
    }


    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Receives the tapped view and the position captured when that row was last bound.
     */
    public  interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
