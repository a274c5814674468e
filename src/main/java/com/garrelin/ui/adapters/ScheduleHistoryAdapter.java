/*
 * Shows past schedule entries in a RecyclerView using the shared MyScheduleViewHolder and the
 * item_my_schedule layout. Binding formats each entry's date and its start and end times through
 * DateUtil, then fills the store and retailer text. Binding also applies a fixed set of history
 * colours and forwards row taps to an optional listener. swap replaces the list contents in place
 * and redraws every row.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;
import com.garrelin.api.response.ScheduleHistoryRespone;
import com.garrelin.ui.adapters.holder.MyScheduleViewHolder;
import com.garrelin.utils.DateUtil;

import java.util.ArrayList;

public class ScheduleHistoryAdapter extends RecyclerView.Adapter<MyScheduleViewHolder> {

    Context mContext;
    ArrayList<ScheduleHistoryRespone.ScheduleHistory> data;
    OnItemClickListener clickListener;

    public ScheduleHistoryAdapter(Context context, ArrayList<ScheduleHistoryRespone.ScheduleHistory> data, OnItemClickListener listener) {
        mContext = context;
        this.data = data;
        clickListener = listener;
    }

    @Override
    public MyScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_schedule, parent, false);
        return new MyScheduleViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyScheduleViewHolder holder, final int position) {

        // Both times are reformatted from the PATTEN_HOUR_MIN input pattern to FORMAT_TIME before
        // being joined as "start - end" below.
        String startTime = DateUtil.formatDate(mContext, data.get(position).getStartTime(), DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
        String endTime = DateUtil.formatDate(mContext, data.get(position).getEndTime(), DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);

        holder.tvTitleDate.setText(DateUtil.formatDate(mContext, data.get(position).getDate(), DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
        holder.tvLocation.setText(data.get(position).getStoreName());
        holder.tvType.setText(data.get(position).getRetailerName());
        holder.tvDate.setText(startTime + " - " + endTime);

        // The colours and line visibility are set on every bind, so a recycled holder never keeps
        // styling from an earlier row.
        holder.bgTitle.setBackgroundResource(R.color.colorWhite);
        holder.viewColor.setBackgroundResource(R.color.grey_light);
        holder.tvTitleDate.setTextColor(ContextCompat.getColor(mContext, R.color.gray_background));
        holder.viewLine.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with null, taps are ignored instead of failing.
                if (clickListener != null) {
                    // The position reported is the one captured when the row was bound.
                    clickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The adapter's own list object is cleared and refilled rather than replaced, and
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void swap(ArrayList<ScheduleHistoryRespone.ScheduleHistory> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
