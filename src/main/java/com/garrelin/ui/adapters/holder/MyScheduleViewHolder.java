/*
 * Holds the views of one schedule row as public fields for the adapter to set. They are the title
 * date, date, type, location, an icon, a colour strip, a title background layout and a divider
 * line.
 */
package com.garrelin.ui.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrelin.R;

public class MyScheduleViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvTitleDate) public TextView tvTitleDate;
  @BindView(R.id.tvDate) public TextView tvDate;
  @BindView(R.id.tvType) public TextView tvType;
  @BindView(R.id.tvLocation) public TextView tvLocation;
  /**
   * The field is imvIcon but the layout id is imvIon, so both names must change together.
   */
  @BindView(R.id.imvIon) public ImageView imvIcon;
  @BindView(R.id.viewColor) public View viewColor;
  @BindView(R.id.bgTitle) public LinearLayout bgTitle;
  @BindView(R.id.viewLine) public View viewLine;

  public MyScheduleViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
