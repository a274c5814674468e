/*
 * Child row holder for the expandable list: finds the description TextView once in the
 * constructor, and bind shows the item's getType() string as HTML.
 */
package com.garrelin.ui.adapters.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.garrelin.R;
import com.garrelin.api.response.FQAsResponse;

public class CategoryDescriptionViewHolder extends ChildViewHolder {
    private TextView desc;

    public CategoryDescriptionViewHolder(View itemView) {
        super(itemView);
        desc = (TextView) itemView.findViewById(R.id.tvCatagoryDesc);
    }

    public void bind(FQAsResponse.CategoryDescription categoryDescription) {
        // Html.fromHtml turns markup into styled text, so tags are rendered instead of shown
        // literally.
        desc.setText(Html.fromHtml(categoryDescription.getType()));
    }
}
