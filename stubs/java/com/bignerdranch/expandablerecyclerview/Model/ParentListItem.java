// Stand-in for expandablerecyclerview (not served here): an item of the parent list, with its children.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
