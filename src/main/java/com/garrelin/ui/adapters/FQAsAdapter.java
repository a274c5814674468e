/*
 * Shows a two-level expandable list where each parent row is an FQAsResponse inflated from
 * item_fqa and its children are FQAsResponse.CategoryDescription rows inflated from
 * item_category_desc. The ExpandableRecyclerAdapter base decides which rows are parents or
 * children and calls the create and bind methods below. This class only inflates layouts and hands
 * each item to its view holder's bind.
 */
package com.garrelin.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.garrelin.R;
import com.garrelin.api.response.FQAsResponse;
import com.garrelin.ui.adapters.holder.CategoryDescriptionViewHolder;
import com.garrelin.ui.adapters.holder.FQAsViewHolder;

import java.util.List;

public class FQAsAdapter extends ExpandableRecyclerAdapter<FQAsViewHolder, CategoryDescriptionViewHolder> {

    private LayoutInflater mInflator;

    public FQAsAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflator = LayoutInflater.from(context);
    }

    @Override
    public FQAsViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View parentView = mInflator.inflate(R.layout.item_fqa, parentViewGroup, false);
        return new FQAsViewHolder(parentView);
    }

    @Override
    public CategoryDescriptionViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View childView = mInflator.inflate(R.layout.item_category_desc, childViewGroup, false);
        return new CategoryDescriptionViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(FQAsViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // The cast requires every parent item passed to the constructor to be an FQAsResponse; any
        // other ParentListItem throws ClassCastException here.
        FQAsResponse fqa = (FQAsResponse) parentListItem;
        parentViewHolder.bind(position, fqa);
    }

    @Override
    public void onBindChildViewHolder(CategoryDescriptionViewHolder childViewHolder, int position, Object childListItem) {
        // Children must likewise be CategoryDescription instances, so each parent's child list has
        // to hold only that type.
        FQAsResponse.CategoryDescription categoryDescription = (FQAsResponse.CategoryDescription) childListItem;
        childViewHolder.bind(categoryDescription);
    }
}
