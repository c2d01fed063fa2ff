/*
 * Base adapter for lists with a single row layout. Subclasses only implement convert, while this
 * class inflates the rows, sets one click listener per bound row and reports clicks through
 * OnItemClickListener. BaseRecyclerHolder caches the views of each row.
 */
package com.evladex.ruixiang.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用RecyclerView适配器。It keeps the caller's list itself, so a caller changes the list and
 * calls notifyDataSetChanged. Each row is inflated from itemLayoutId and filled in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected List<T> list;
    private final int itemLayoutId;
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<T> data, int itemLayoutId) {
        this.context = context;
        this.list = data;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * @param isScrolling 列表是否正在滑动; always false, as no row reads it
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so after inserts or removals the click
                // reports where the row is now; NO_POSITION means the row is being removed, and
                // the click is dropped.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    // The row's parent is the RecyclerView it is attached to, hence the cast.
                    listener.onItemClick((RecyclerView) v.getParent(), v, pos);
                }
            }
        });
        convert(holder, list.get(position), position, false);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
