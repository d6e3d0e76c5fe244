/*
 * Maps a homepage row's type to the layout that draws it.
 */
package com.telvetor.chaoli.forum.binding;

import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.model.BusinessHomepageListItem;

/**
 * Chooses the layout of a bound list's row; this one serves a homepage's rows, other lists
 * override getLayout.
 */
public class HistoryLayoutSelector {
    /**
     * RecyclerViewBA.Adapter also uses the returned layout id as the view type that it inflates.
     * An item that is not a BusinessHomepageListItem throws ClassCastException. ITEM and any
     * unknown type fall to history_item.
     */
    public int getLayout(Object item) {
        switch (((BusinessHomepageListItem) item).type) {
            case BusinessHomepageListItem.DIVIDER:
                return R.layout.history_divider;
            case BusinessHomepageListItem.SPACE:
                return R.layout.history_space;
            default:
                return R.layout.history_item;
        }
    }
}
