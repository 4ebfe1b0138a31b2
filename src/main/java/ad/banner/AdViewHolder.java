/*
 * A plain holder of getter and setter pairs with no checks. Every field starts null and can be
 * replaced at any time, so readers must handle null.
 */
package ad.banner;

import android.view.View;

/**
 * One loaded splash offer: the loader that produced it, the container to show and the network's
 * own ad object.
 */
public class AdViewHolder {
    private AdWrapper data;
    private View view;
    private Object tag;

    public AdWrapper getData() {
        return data;
    }

    public void setData(AdWrapper data) {
        this.data = data;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
