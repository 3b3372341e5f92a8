/*
 * Stand-in for the XPopup library (package com.lxj.xpopup), which no registry here serves: only
 * the members this app calls.
 *
 * asCenterList(...).show() opens an android.app.Dialog holding a title (android.R.id.title) and a
 * ListView (android.R.id.list). A Robolectric test picks entry i with
 *   Dialog d = ShadowDialog.getLatestDialog();
 *   ListView list = d.findViewById(android.R.id.list);
 *   list.performItemClick(null, i, i);
 * which calls onSelect(i, items[i]) and dismisses the dialog.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builder passes its context, title and items to a CenterListPopup, whose onCreate lays out a bold
 * title only when the title is non-empty, then the list, with null items shown as an empty list; a
 * tap outside the item range does nothing, and any other tap dismisses the popup before it calls
 * onSelect.
 */
public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CenterPopupView asCenterList(String title, String[] items,
                OnSelectListener listener) {
            return new CenterListPopup(context, title, items, listener);
        }
    }

    /** A centred popup listing items; a tap reports the item and closes the popup. */
    static final class CenterListPopup extends CenterPopupView {
        private final String title;
        private final String[] items;
        private final OnSelectListener listener;

        CenterListPopup(Context context, String title, String[] items,
                OnSelectListener listener) {
            super(context);
            this.title = title;
            this.items = items == null ? new String[0] : items;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            Context context = getContext();
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);

            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(context);
                titleView.setId(android.R.id.title);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(pad, pad, pad, pad / 2);
                column.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            ListView list = new ListView(context);
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position < 0 || position >= items.length) {
                        return;
                    }
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(position, items[position]);
                    }
                }
            });
            column.addView(list, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
