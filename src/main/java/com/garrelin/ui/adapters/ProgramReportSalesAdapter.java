/*
 * Lists schedule products as numbered names, each with an editable field of at most six characters
 * bound to the item's productSkuCode. Edits are written straight back into the list passed to the
 * constructor through a per-row TextWatcher, so getData returns that same list with whatever the
 * user typed. Each holder installs the length filter once and swaps its watcher on every bind.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;
import com.garrelin.api.response.ReportProgramRespone;
import com.garrelin.ui.customview.CustomTextView;

import java.util.ArrayList;

public class ProgramReportSalesAdapter extends RecyclerView.Adapter<ProgramReportSalesAdapter.ProgramReportSalesViewHolder> {
    Context mContext;
    ArrayList<ReportProgramRespone.ScheduleProductRespone> data;

    public ProgramReportSalesAdapter(Context mContext, ArrayList<ReportProgramRespone.ScheduleProductRespone> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public ProgramReportSalesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_program_report_sales, parent, false);
        return new ProgramReportSalesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgramReportSalesViewHolder holder, final int position) {
        // Names are numbered from 1, so position 0 shows "1. " followed by the description.
        holder.tvNameProduct.setText((position+1)+". "+data.get(position).productSkuDescription);
        // A recycled holder drops the watcher of the row it showed before, then shows this row's
        // value.
        holder.edtNumberProduct.removeTextChangedListener(holder.watcher);
        // The text is set while no watcher is attached, so this assignment is not written back. If
        // the old watcher were still attached, it would copy this row's value into the previous
        // row's entry.
        holder.edtNumberProduct.setText(data.get(position).productSkuCode);
        holder.edtNumberProduct.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes to the entry at the position captured at bind time, so each keystroke
                // updates that item's productSkuCode.
                data.get(position).productSkuCode = editable.toString();

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so it carries the edited values.
     */
    public ArrayList<ReportProgramRespone.ScheduleProductRespone> getData() {
        return data;
    }

    class ProgramReportSalesViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView tvNameProduct;
        public EditText edtNumberProduct;
        /**
         * The watcher currently attached to edtNumberProduct, kept so that the next bind can
         * remove it.
         */
        TextWatcher watcher;

        public ProgramReportSalesViewHolder(View view) {
            super(view);
            tvNameProduct = (CustomTextView) view.findViewById(R.id.tvNameProduct);
            edtNumberProduct = (EditText) view.findViewById(R.id.edtNumberProduct);
            // The filter is installed once per holder and stays across binds.
            edtNumberProduct.setFilters(new InputFilter[]{getFilter()});
        }
    }

    // Rejects further input once the field already holds 6 characters
    private InputFilter getFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int length = dest.toString().length();
            // Returning "" replaces the edit with nothing. Deletions still work because their
            // source is already empty, but replacing a selection at 6 characters is refused.
            // Below 6, a paste is cut to the room left.
            if (length==6)
                return "";
            // LengthFilter keeps only the room left. For example, with 4 characters and no
            // selection, pasting "123" keeps "12".
            return new InputFilter.LengthFilter(6).filter(source, start, end, dest, dstart, dend);
            }
        };
    }
}
