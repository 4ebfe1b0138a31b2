/*
 * A subclass supplies a layout id and a bind step. getView inflates a row only when no recycled
 * row is handed in, and keeps that row's holder in its tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.ui.BaseListAdapter;

/**
 * A list adapter whose rows all use the layout of getLayoutId; convert fills a row through its
 * ListViewHolder.
 */
public abstract class CommonListAdapter<T> extends BaseListAdapter<T> {

    public CommonListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public abstract int getLayoutId();

    public abstract void convert(ListViewHolder holder, int position, T data);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            convertView.setTag(new ListViewHolder(convertView));
        }
        // Runs for every row, new or recycled, so convert must set every view it uses, or a
        // recycled row keeps its old values.
        convert((ListViewHolder) convertView.getTag(), position, getItem(position));
        return convertView;
    }
}
