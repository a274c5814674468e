/*
 * Backs a ListView-style list of month labels and marks one position as selected. getView inflates
 * item_month_shcedule_history only when no recycled view is offered, and keeps the text view in a
 * ViewHolder stored as the view's tag. On every call it resets the text and picks the color from
 * postionSelect.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

import java.util.ArrayList;

public class ListMonthAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> data;
    /**
     * Index of the highlighted row. It starts at 0, so the first month is highlighted until
     * setPostionSelect is called. Changing it redraws nothing: the new color appears only when
     * getView runs again, for example after notifyDataSetChanged.
     */
    private int postionSelect = 0;

    public int getPostionSelect() {
        return postionSelect;
    }

    public void setPostionSelect(int postionSelect) {
        this.postionSelect = postionSelect;
    }

    public ListMonthAdapter(Context mContext, ArrayList<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_month_shcedule_history, parent, false);
            holder = new ViewHolder();
            holder.tvMonth = (CustomTextView) convertView.findViewById(R.id.tvMonthItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMonth.setText(data.get(position));
        // Both colors are set explicitly, so a recycled view never keeps the highlight of the row
        // it showed before. For example, with postionSelect 2, row 2 gets color_gray_2 and every
        // other row gets color_gray_3.
        if (postionSelect == position) {
            holder.tvMonth.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_2));
        } else {
            holder.tvMonth.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_3));
        }
        return convertView;
    }

    class ViewHolder {
        CustomTextView tvMonth;
    }
}
