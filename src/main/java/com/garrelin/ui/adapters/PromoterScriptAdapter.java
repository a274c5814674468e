/*
 * Shows a schedule's reminder list in a RecyclerView, one row per ReminderBean, with the category
 * as a title and the category description rendered from HTML beneath it. Each row is created as a
 * PromoterScriptViewHolder, whose text views ButterKnife binds in the holder's constructor. A
 * header holder, a footer holder with confirm and go-back buttons, their listener interfaces and
 * position helpers sit alongside. The item count and view type give only plain item rows, so
 * onCreateViewHolder never builds the header or footer.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.Button;

import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.ui.customview.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class PromoterScriptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;

    private OnConfirmClickListener confirmClickListener;
    private OnGobackClickListener gobackClickListener;

    /**
     * The empty list here is replaced by the constructor argument, so the adapter shares and reads
     * the caller's list directly.
     */
    private List<MyScheduleDetailResponse.DataBean.ReminderBean> data = new ArrayList<>();

    private Context mContext;

    public PromoterScriptAdapter(Context context, List<MyScheduleDetailResponse.DataBean.ReminderBean> data) {
        this.data = data;
        this.mContext = context;
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setGobackClickListener(OnGobackClickListener gobackClickListener) {
        this.gobackClickListener = gobackClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM produces a holder; any other type returns null. getItemViewType below
        // reports TYPE_ITEM for every position.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promoter_script, parent, false);
            return new PromoterScriptViewHolder(view);
        } else
            return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PromoterScriptViewHolder) {

            PromoterScriptViewHolder viewHolder = (PromoterScriptViewHolder) holder;

            viewHolder.tvTitleScript.setText(data.get(position).category);
            // The description is parsed as HTML, so markup such as bold tags shows as styled text
            // rather than literal tags.
            viewHolder.tvTitle_2_Script.setText(Html.fromHtml(data.get(position).categoryDescription));

        } else if (holder instanceof HeaderHolder) {

        }
    }


    @Override
    public int getItemCount() {
        // Each list element is one row with no extra header or footer slots, so for three
        // reminders positions 0 to 2 map directly to data indices 0 to 2.
        return data.size();
    }

    // ================== CUSTOM OF ADAPTER ========================
    private boolean isPositionFooter(int position) {
        return position == data.size() + 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    // ==================== RecyclerView.ViewHolder ================

    class PromoterScriptViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are assigned by ButterKnife.bind in the constructor, through
         * PromoterScriptViewHolder_ViewBinding, and must stay non-private for that binding to
         * reach them.
         */
        @BindView(R.id.tvTitleScript)
        public CustomTextView tvTitleScript;

        @BindView(R.id.tvTitle_2_Script)
        public CustomTextView tvTitle_2_Script;

        public PromoterScriptViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View view) {
            super(view);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnConfirmScrip)
        public Button btnConfirmScrip;

        @BindView(R.id.btnGoBackScript)
        public Button btnGoBackScript;

        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both listeners are called directly on click, so each must be non-null before a button is
         * pressed.
         */
        public void bind(final OnConfirmClickListener confirm, final OnGobackClickListener goback) {

            btnConfirmScrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirm.onItemClick(view);
                }
            });

            btnGoBackScript.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goback.onItemClick(view);
                }
            });
        }
    }

    public interface OnConfirmClickListener {
        void onItemClick(View view);
    }

    public interface OnGobackClickListener {
        void onItemClick(View view);
    }
}
