// Stand-in for expandablerecyclerview (not served here): the row of a parent item; a click on it expands or collapses it.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {

    /** Told by the row when it was clicked open or shut (the adapter). */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int adapterPosition);

        void onParentListItemCollapsed(int adapterPosition);
    }

    private boolean expanded;
    private ParentListItemExpandCollapseListener listener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            boolean wasExpanded = expanded;
            setExpanded(!wasExpanded);
            onExpansionToggled(wasExpanded);
            if (listener != null) {
                if (wasExpanded) {
                    listener.onParentListItemCollapsed(position);
                } else {
                    listener.onParentListItemExpanded(position);
                }
            }
        });
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        this.listener = listener;
    }

    /** Sets the shown state; the adapter calls it on every bind. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called after a click changed the state; expanded is the state before the click. */
    public void onExpansionToggled(boolean expanded) {
    }
}
