/*
 * Parent row holder for the expandable list: it shows a numbered category title and turns an arrow
 * icon to match the expansion state. setExpanded sets the arrow straight to 180 or 0 degrees.
 * onExpansionToggled plays a 200 ms rotation around the icon's centre. Below API level 11 both
 * methods still update expansion through the base class but leave the arrow alone.
 */
package com.garrelin.ui.adapters.holder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.garrelin.R;
import com.garrelin.api.response.FQAsResponse;

public class FQAsViewHolder extends ParentViewHolder {
  private static final float INITIAL_POSITION = 0.0f;
  private static final float ROTATED_POSITION = 180f;
  private TextView mCategory;
  private final ImageView mArrowExpandImageView;

  public FQAsViewHolder(View itemView) {
    super(itemView);
    mCategory = itemView.findViewById(R.id.tvCatagory);
    mArrowExpandImageView = (ImageView) itemView.findViewById(R.id.arrow_expand_imageview);
  }

  public void bind(int position, FQAsResponse fqAsResponse) {
    // Position is zero-based, so one is added: position 2 gives a title starting "3. ".
    mCategory.setText((position + 1) + ". " + fqAsResponse.getType());
  }

  @Override
  @SuppressLint("NewApi")
  public void setExpanded(boolean expanded) {
    super.setExpanded(expanded);
    // View.setRotation exists only from API level 11 (Honeycomb), which is why the NewApi lint
    // warning is suppressed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      return;
    }

    if (expanded) {
      mArrowExpandImageView.setRotation(ROTATED_POSITION);
    } else {
      mArrowExpandImageView.setRotation(INITIAL_POSITION);
    }
  }

  @Override
  public void onExpansionToggled(boolean expanded) {
    super.onExpansionToggled(expanded);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      return;
    }

    RotateAnimation rotateAnimation;
    // Both branches end at 0 degrees and differ only in the start angle, 180 versus -180, which
    // flips the sweep direction.
    if (expanded) { // rotate counterclockwise
      rotateAnimation = new RotateAnimation(ROTATED_POSITION,
          INITIAL_POSITION,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    } else { // rotate clockwise
      rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
          INITIAL_POSITION,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    }

    rotateAnimation.setDuration(200);
    // Fill-after keeps the last frame drawn after the animation ends, so the arrow does not snap
    // back to its pre-animation pose.
    rotateAnimation.setFillAfter(true);
    mArrowExpandImageView.startAnimation(rotateAnimation);
  }
}
