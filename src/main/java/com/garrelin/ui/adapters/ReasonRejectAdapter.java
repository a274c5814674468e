/*
 * Lists rejection reasons as checkbox rows in a RecyclerView, one row per string in the given
 * list. Each row's text is set from its string during binding. Tapping the row notifies the
 * listener only for the final position of the list.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;

import java.util.ArrayList;

public class ReasonRejectAdapter extends RecyclerView.Adapter<ReasonRejectAdapter.ReasonRejectViewHolder> {

    ArrayList<String> data;
    Context mContext;
    OnItemClickListener clickListener;

    public ReasonRejectAdapter(ArrayList<String> data, Context context, OnItemClickListener listener) {
        this.data = data;
        mContext = context;
        clickListener = listener;
    }

    @Override
    public ReasonRejectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_reason_reject, parent, false);
        return new ReasonRejectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReasonRejectViewHolder holder, int position) {
        // The position is captured at bind time and checked later in the click handler against the
        // list size at click time.
        holder.bind(data.get(position), clickListener, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ReasonRejectViewHolder extends RecyclerView.ViewHolder {

        public CheckBox chkReasonReject;

        public ReasonRejectViewHolder(View view) {
            super(view);
            chkReasonReject = (CheckBox) view.findViewById(R.id.chkReasonReject);
        }

        /**
         * The same row view may be rebound for a different position, and each bind replaces the
         * click listener, so the captured position stays current for that row.
         */
        void bind(final String reason, final OnItemClickListener click, final int postion) {
            chkReasonReject.setText(reason);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // only the last reason triggers the callback
                    if (postion == data.size() - 1) {
                        // With four reasons, only a tap on position 3 reaches here; taps on
                        // positions 0 to 2 do nothing beyond the checkbox's own behaviour.
                        click.onItemClick();
                    }
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
