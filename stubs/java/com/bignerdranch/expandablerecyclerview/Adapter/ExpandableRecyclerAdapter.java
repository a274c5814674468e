// Stand-in for expandablerecyclerview (not served here): an AndroidX RecyclerView adapter over a list of parents,
// each followed by its children's rows while expanded.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    /** Positions given to this listener are indexes in the parent list. */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    private static final String EXPANDED_PARENTS = "ExpandableRecyclerAdapter.expandedParents";
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<? extends ParentListItem> parents;
    private final boolean[] expanded;
    /** One {parent index, child index or -1 for the parent's own row} per row shown. */
    private final List<int[]> rows = new ArrayList<>();
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        parents = parentItemList;
        expanded = new boolean[parents.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = parents.get(i).isInitiallyExpanded();
        }
        buildRows();
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    /** position is the parent's index in the parent list. */
    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    /** position is the child's index in its parent's child list. */
    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    private void buildRows() {
        rows.clear();
        for (int i = 0; i < parents.size(); i++) {
            rows.add(new int[]{i, -1});
            if (expanded[i]) {
                for (int j = 0; j < parents.get(i).getChildItemList().size(); j++) {
                    rows.add(new int[]{i, j});
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        ParentListItem parent = parents.get(row[0]);
        if (row[1] < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(expanded[row[0]]);
            onBindParentViewHolder(parentHolder, row[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, row[1], parent.getChildItemList().get(row[1]));
        }
    }

    @Override
    public void onParentListItemExpanded(int adapterPosition) {
        int parentIndex = rows.get(adapterPosition)[0];
        if (expanded[parentIndex]) {
            return;
        }
        expanded[parentIndex] = true;
        buildRows();
        notifyItemRangeInserted(adapterPosition + 1, parents.get(parentIndex).getChildItemList().size());
        if (expandCollapseListener != null) {
            expandCollapseListener.onListItemExpanded(parentIndex);
        }
    }

    @Override
    public void onParentListItemCollapsed(int adapterPosition) {
        int parentIndex = rows.get(adapterPosition)[0];
        if (!expanded[parentIndex]) {
            return;
        }
        expanded[parentIndex] = false;
        buildRows();
        notifyItemRangeRemoved(adapterPosition + 1, parents.get(parentIndex).getChildItemList().size());
        if (expandCollapseListener != null) {
            expandCollapseListener.onListItemCollapsed(parentIndex);
        }
    }

    /** Saves which parents are expanded. */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        ArrayList<Integer> expandedParents = new ArrayList<>();
        for (int i = 0; i < expanded.length; i++) {
            if (expanded[i]) {
                expandedParents.add(i);
            }
        }
        savedInstanceState.putIntegerArrayList(EXPANDED_PARENTS, expandedParents);
    }

    /** Expands the parents that were expanded when the state was saved, and collapses the others. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        ArrayList<Integer> expandedParents = savedInstanceState.getIntegerArrayList(EXPANDED_PARENTS);
        if (expandedParents == null) {
            return;
        }
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = expandedParents.contains(i);
        }
        buildRows();
        notifyDataSetChanged();
    }
}
