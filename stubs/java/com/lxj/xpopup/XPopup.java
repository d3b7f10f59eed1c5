// Stand-in for the XPopup library (com.lxj.xpopup): an attached list popup, shown by the
// framework's ListPopupWindow under the anchor view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View anchor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            anchor = view;
            return this;
        }

        /** A list of items (with optional icons, same order) under the anchor; a tap picks one and closes it. */
        public AttachListPopupView asAttachList(String[] items, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(context, anchor, items == null ? new String[0] : items, iconIds, listener);
        }
    }

    public static class AttachListPopupView {
        private final ListPopupWindow window;

        AttachListPopupView(Context context, View anchor, String[] items, int[] iconIds, OnSelectListener listener) {
            window = new ListPopupWindow(context);
            window.setAnchorView(anchor);
            window.setModal(true);
            window.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                    view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                    return view;
                }
            });
            window.setOnItemClickListener((parent, view, position, id) -> {
                window.dismiss();
                if (listener != null) listener.onSelect(position, items[position]);
            });
        }

        public AttachListPopupView show() {
            window.show();
            return this;
        }

        public void dismiss() {
            window.dismiss();
        }
    }
}
