/*
 * Holds the thumbnail, title and description views of one online training row. The constructor
 * binds them through ButterKnife, so they are set before an adapter reads them.
 */
package com.garrelin.ui.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrelin.R;
import com.garrelin.ui.customview.ScrollingTextView;

public class OnlineTrainingViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.itemThumbnailView) public ImageView imageView;
  @BindView(R.id.itemVideoTitleView) public TextView tvTitle;
  @BindView(R.id.desc) public ScrollingTextView desc;

  public OnlineTrainingViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
