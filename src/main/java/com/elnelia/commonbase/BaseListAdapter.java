/*
 * Provides an adapter base whose positions map straight onto an ArrayList: the count is its size,
 * and the item id is the position. setItems, addItems and clear change the list and then call
 * notifyDataSetChanged, so the attached view refreshes. Subclasses supply getView.
 */
package com.elnelia.commonbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {
    public Context context;
    protected ArrayList<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * A non-null list is kept by reference, not copied, so later setItems, addItems or clear calls
     * also change the caller's list.
     */
    public BaseListAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        return null;
    }

    protected View inflate(int layoutId) {
        // Inflates with a null parent, so the layout root's own layout parameters are not applied.
        return inflater.inflate(layoutId, null);
    }

    public void setItems(List<T> list) {
        // A null list leaves the current items alone and skips the refresh. An empty list clears
        // them.
        if (list != null) {
            items.clear();
            for (T item : list) {
                items.add(item);
            }
            notifyDataSetChanged();
            return;
        }
    }

    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
