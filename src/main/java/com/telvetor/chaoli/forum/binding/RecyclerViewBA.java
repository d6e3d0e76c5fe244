/*
 * The layout id that the selector returns doubles as the view type, so one holder type serves
 * every layout and onCreateViewHolder inflates the view type directly. The list's owner only edits
 * the list. A callback registered on it turns each edit into the matching notify call.
 */
package com.telvetor.chaoli.forum.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvetor.chaoli.forum.BR;

/**
 * Shows an ObservableList in a RecyclerView: each row is the binding of the layout the selector
 * chooses, with item and handler set, and the adapter follows the list's changes.
 */
public class RecyclerViewBA {
    public static void setItems(RecyclerView view, ObservableList items, HistoryLayoutSelector selector, Object handler) {
        // Binding the same list again keeps the current adapter and its rows. A new selector or
        // handler given with that same list is then not applied.
        if (view.getAdapter() instanceof Adapter && ((Adapter) view.getAdapter()).items == items) return;
        // A layout manager that is already set, for example from the layout file, is kept. Only a
        // missing one is replaced, by a vertical LinearLayoutManager.
        if (view.getLayoutManager() == null) view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A null list clears the adapter and leaves the view empty.
        view.setAdapter(items == null ? null : new Adapter(items, selector, handler));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Adapter extends RecyclerView.Adapter<Holder> {
        final ObservableList items;
        final HistoryLayoutSelector selector;
        final Object handler;

        @SuppressWarnings("unchecked")
        Adapter(ObservableList items, HistoryLayoutSelector selector, Object handler) {
            this.items = items;
            this.selector = selector;
            this.handler = handler;
            // Registered once for each adapter, so every later edit of items reaches the
            // RecyclerView through these calls.
            items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList>() {
                @Override
                public void onChanged(ObservableList sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    // RecyclerView.Adapter can only announce the move of a single item, so a moved
                    // range redraws everything.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return selector.getLayout(items.get(position));
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int layout) {
            // The chosen layout must be one that DataBinderMapper knows, or no binding is produced
            // for the holder.
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.binding.setVariable(BR.item, items.get(position));
            // Every row gets the same handler. A layout with no handler variable ignores it.
            holder.binding.setVariable(BR.handler, handler);
            // Applies the new item at once rather than on the next frame, so a recycled row never
            // shows its previous item while it is measured.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
