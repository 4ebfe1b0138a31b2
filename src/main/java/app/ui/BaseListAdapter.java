/*
 * Base adapter for list views that keeps its rows in a mutable list and leaves row views to
 * subclasses through getView. Each mutating method changes the list and then calls
 * notifyDataSetChanged so the attached view redraws. The list passed in is kept by reference, so
 * outside changes to it also reach the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items;
    public final LayoutInflater inflater;
    public final Context context;


    public BaseListAdapter(Context context, List<T> items) {
        this.items = items;
        // A null list becomes an empty ArrayList so the add methods have a list to work on; a
        // fixed-size list such as one from Arrays.asList would still throw on add.
        if (null == this.items) {
            this.items = new ArrayList<>();
        }

        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    abstract public View getView(int position, View convertView, ViewGroup parent);


    // Append some items to the list
    public void addItems(List<T> items) {
        // Null or empty input is ignored and no redraw happens.
        if (null != items && !items.isEmpty()) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void insertItems(int index, List<T> items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public void removeItem(int index) {
        this.items.remove(index);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> items) {
        this.items.removeAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void replaceItem(int index, T item) {
        // Indexes at or past the end are ignored without a redraw; negative indexes are not
        // checked here.
        if (this.items == null || this.items.size() <= index) {
            return;
        }
        // Remove then add at the same index, e.g. index 1 of [a, b, c] with x gives [a, x, c].
        this.items.remove(index);
        this.items.add(index, item);
        notifyDataSetChanged();
    }

    public void updateItem(int index, T item) {
        if (this.items == null || this.items.size() <= index) {
            return;
        }
        this.items.set(index, item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed above.
        return position;
    }

}
