/*
 * Holds the date, time, retailer and location texts and the new-offer image of one job offer row,
 * as public fields an adapter sets directly.
 */
package com.garrelin.ui.adapters.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

public class JobofferViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tvDateJobOffer) public CustomTextView tvDateJobOffer;
  @BindView(R.id.imgNewJobOffer) public ImageView imgNewJobOffer;
  @BindView(R.id.tvTimeJobOffer) public CustomTextView tvTimeJobOffer;
  @BindView(R.id.tvRetailerJobOffer) public CustomTextView tvRetailerJobOffer;
  @BindView(R.id.tvLocationJobOffer) public CustomTextView tvLocationJobOffer;

  public JobofferViewHolder(View itemView) {
    super(itemView);
    // Binding must happen here, before the adapter reads any field; every @BindView id must exist
    // in itemView with a matching view class.
    ButterKnife.bind(this, itemView);
  }
}
