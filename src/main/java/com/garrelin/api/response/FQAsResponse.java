/*
 * Model for a two-level expandable list. Each parent holds a type label and a list of
 * CategoryDescription children, which the expandable RecyclerView library reads through
 * getChildItemList. Because isInitiallyExpanded returns false, every group starts collapsed.
 */
package com.garrelin.api.response;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class FQAsResponse implements ParentListItem {

    private String type;
    private String comment;
    private List<CategoryDescription> mCategoryDescriptions;

    /**
     * Keeps the given list reference, so later changes to that list show up as children.
     */
    public FQAsResponse(String type, List<CategoryDescription> categoryDescriptions) {
        this.type = type;
        mCategoryDescriptions = categoryDescriptions;
    }

    public String getType() {
        return type;
    }


    @Override
    public List<?> getChildItemList() {
        return mCategoryDescriptions;
    }


    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public static class CategoryDescription {

        private String type;
        private String comment;

        public CategoryDescription(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }


    }
}
