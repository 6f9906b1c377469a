/*
 * Adapts an ArrayList to a RecyclerView through subclass hooks. getItemViewType forwards to the
 * item-aware overload, and onCreateViewHolder reflectively calls the static three-argument inflate
 * on the class that onCreateView returns. onBindViewHolder passes the row's binding and item to
 * onBindView. Row clicks go to the listener given to setOnItemClickListener.
 */
package com.ralverel.tool.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/** A RecyclerView adapter over a list: each subclass names the binding of a row and fills it. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    /**
     * Keeps the binding as the base type; onBindView casts it to the class that onCreateView
     * returned for that view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;
    public ArrayList<T> data;
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int position, T item);

    /**
     * The returned class needs a static inflate(LayoutInflater, ViewGroup, boolean), as each
     * binding class here has.
     */
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list and redraws all rows, without item animations.
     */
    public void refreshData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        try {
            // attachToParent is false because RecyclerView adds the row itself.
            ViewBinding binding = (ViewBinding) onCreateView(parent, viewType)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false);
            return new ViewHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = data.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
        // The listener is read at click time, so one set after binding still applies; item is the
        // one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Gives -1 (NO_POSITION) if the row was removed and not yet laid out again.
                onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }
}
