/*
 * Fills the rows of an endless-scrolling schedule list from MyScheduleResponseData items supplied
 * by BaseAdapter. Each bind formats the date and the start-end time through DateUtil, shows the
 * store and retailer names, and switches the row between two styles according to isExp(). Tapping
 * a row opens the schedule details for that item's id through Utils.launchScheduleDetails.
 */
package com.garrelin.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;
import com.garrelin.api.response.MyScheduleResponse;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.ui.adapters.holder.MyScheduleViewHolder;
import com.garrelin.utils.DateUtil;
import com.garrelin.utils.Utils;

import java.text.ParseException;

public class MyScheduleAdapter extends BaseAdapter<MyScheduleResponse.MyScheduleResponseData> {

    /**
     * The field is static, so a listener set through any instance replaces the one seen by every
     * instance.
     */
    private static OnItemClickListener listener;

    /**
     * The constructor's activity, used for the title bar and title colors; the other colors and
     * inflation use the mContext inherited from BaseAdapter.
     */
    private Activity activity;

    public MyScheduleAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) throws ParseException {
        // The item is used without a null check, so every bound position must have an item.
        final MyScheduleResponse.MyScheduleResponseData myScheduleResponse = getItem(position);
        MyScheduleViewHolder myScheduleHolder = (MyScheduleViewHolder) holder;


        String startTime = DateUtil.formatDate(mContext, myScheduleResponse.start_time, DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
        String endTime = DateUtil.formatDate(mContext, myScheduleResponse.end_time, DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
        myScheduleHolder.tvTitleDate.setText(DateUtil.formatDate(mContext, myScheduleResponse.date, DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
        myScheduleHolder.tvLocation.setText(myScheduleResponse.store_name);
        myScheduleHolder.tvType.setText(myScheduleResponse.retailer_name);

        myScheduleHolder.tvDate.setText(startTime + " - " + endTime);
        // Both branches set all five styled views, so a recycled holder takes on the full style of
        // its new item. When isExp() is false the row gets gray accents, a white title bar, the
        // gray clock and a visible viewLine. When it is true the row gets primary colors, the
        // orange clock and a hidden viewLine.
        if (!myScheduleResponse.isExp()) {
            myScheduleHolder.viewColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGray));
            myScheduleHolder.viewLine.setVisibility(View.VISIBLE);
            myScheduleHolder.imvIcon.setImageResource(R.drawable.clock_gray2);
            myScheduleHolder.bgTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            myScheduleHolder.tvTitleDate.setTextColor(ContextCompat.getColor(activity, R.color.colorGray));
        } else {
            myScheduleHolder.viewColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            myScheduleHolder.imvIcon.setImageResource(R.drawable.clock_orange);
            myScheduleHolder.bgTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            myScheduleHolder.viewLine.setVisibility(View.GONE);
            myScheduleHolder.tvTitleDate.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        }
        // Captures this bind's item, so the tap opens the schedule whose id this row currently
        // shows.
        myScheduleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.launchScheduleDetails(mContext, myScheduleResponse.id);
            }
        });

    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_schedule, viewGroup, false);
        return new MyScheduleViewHolder(view);
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
