/*
 * Keeps the picker's state in three pieces: lists holds each level's entries, selected the chosen
 * position at each level, and tabIndex the level on display. select writes into them, and refresh
 * redraws every tab and the list from them, so each change of state ends in a call to refresh. The
 * adapter reads lists[tabIndex], so a level can only be shown once its list has been set.
 */
package com.elrara.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;
import com.elrara.library.db.manager.AddressManager;
import com.elrara.library.utils.Dev;

import java.util.List;

/**
 * Province -> city -> county -> street picker over AddressManager, built in code: a header with a close
 * mark, one tab per level reached (the chosen name or "请选择"), and a list of the current level. Choosing
 * an entry opens the next level; choosing a street, or an entry whose next level is empty, reports the chain
 * to the OnAddressSelectedListener (levels not reached are null). Tapping a tab goes back to that level.
 */
public class AddressSelector {

    /**
     * Told when the close mark in the header is tapped.
     */
    public interface OnDialogCloseListener {
        /**
         * The selector only forwards the tap here; closing the dialog is left to the listener.
         */
        void dialogclose();
    }

    /**
     * Province, city, county and street; this sizes the tab, indicator, list and selection arrays.
     */
    private static final int LEVELS = 4;

    private final Context context;
    private final AddressManager addressManager;
    private final View view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View[] indicators = new View[LEVELS];
    private final ListView listView;
    private final LevelAdapter adapter = new LevelAdapter();

    /**
     * lists[i] stays null until level i is reached, and a null entry hides that level's tab.
     */
    private final List<?>[] lists = new List<?>[LEVELS];
    /**
     * A value of -1 means nothing is chosen at that level, and the tab then shows the placeholder
     * text.
     */
    private final int[] selected = {-1, -1, -1, -1};
    /**
     * This is the level whose list is on display and whose tab is highlighted.
     */
    private int tabIndex;

    private float textSize = 14;
    private int selectedColor = Color.parseColor("#E4393C");
    private int unSelectedColor = Color.parseColor("#333333");
    private int indicatorColor = Color.parseColor("#E4393C");
    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;

    public AddressSelector(Context context) {
        this.context = context;
        addressManager = new AddressManager(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dev.dp2px(context, 44)));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setGravity(Gravity.CENTER);
        // The close mark does not dismiss anything itself; it only passes the tap on.
        close.setOnClickListener(v -> {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogclose();
            }
        });
        header.addView(close, new FrameLayout.LayoutParams(Dev.dp2px(context, 44), Dev.dp2px(context, 44),
                Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        // All four tabs are built up front, and refresh hides those whose level has not been
        // reached.
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tabs[i] = new TextView(context);
            tabs[i].setPadding(Dev.dp2px(context, 10), Dev.dp2px(context, 8), Dev.dp2px(context, 10), Dev.dp2px(context, 8));
            tabs[i].setMaxLines(1);
            tab.addView(tabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicators[i] = new View(context);
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dev.dp2px(context, 2)));
            // Going back to a tab keeps the deeper choices until a new entry is picked at that
            // level.
            tab.setOnClickListener(v -> {
                tabIndex = level;
                refresh();
            });
            tabRow.addView(tab);
        }
        root.addView(tabRow);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Only the province list is loaded here, and deeper lists load on selection. It must be
        // set before the first refresh, because the adapter reads lists[tabIndex] and tabIndex
        // starts at 0.
        lists[0] = addressManager.getProvinceList();
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> select(position));
        // A height of zero with weight 1 lets the list fill the space left below the header and
        // the tabs.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        view = root;
        refresh();
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    /**
     * In sp, for the tabs and the list.
     */
    public void setTextSize(float dp) {
        // The new size reaches the tabs at once and reaches list rows as they are bound again.
        textSize = dp;
        refresh();
    }

    public void setIndicatorBackgroundColor(int colorId) {
        // colorId is a color resource id, resolved here to a color value; refresh then applies it.
        indicatorColor = ContextCompat.getColor(context, colorId);
        refresh();
    }

    public void setTextSelectedColor(int colorId) {
        selectedColor = ContextCompat.getColor(context, colorId);
        refresh();
    }

    public void setTextUnSelectedColor(int colorId) {
        unSelectedColor = ContextCompat.getColor(context, colorId);
        refresh();
    }

    /**
     * Handles a tap at a position in the current level's list. For example, at level 0, choosing a
     * province that has cities stores selected[0], loads its cities into lists[1] and moves to tab
     * 1. A province with no cities stays on level 0 and reports (province, null, null, null).
     */
    private void select(int position) {
        int level = tabIndex;
        selected[level] = position;
        // Deeper levels are cleared first, so choices made under an earlier parent cannot survive
        // a change higher up.
        for (int i = level + 1; i < LEVELS; i++) {
            selected[i] = -1;
            lists[i] = null;
        }
        Object item = lists[level].get(position);
        List<?> next = null;
        // A Street matches none of these branches, so next stays null and the chain is reported.
        if (item instanceof Province) {
            next = addressManager.getCityList(((Province) item).code);
        } else if (item instanceof City) {
            next = addressManager.getCountyList(((City) item).code);
        } else if (item instanceof County) {
            next = addressManager.getStreetList(((County) item).code);
        }
        // An empty next level is treated like the last one, and the chain ends here.
        if (next != null && !next.isEmpty()) {
            lists[level + 1] = next;
            tabIndex = level + 1;
            refresh();
            return;
        }
        // The view is repainted before the listener runs, so the tab already shows the chosen
        // name.
        refresh();
        if (listener != null) {
            listener.onAddressSelected((Province) selectedItem(0), (City) selectedItem(1),
                    (County) selectedItem(2), (Street) selectedItem(3));
        }
    }

    /**
     * Returns null for a level with no choice, which is how unreached levels reach the listener as
     * null.
     */
    private Object selectedItem(int level) {
        return selected[level] < 0 ? null : lists[level].get(selected[level]);
    }

    /**
     * Any item that is not a Province, City or County is cast to Street.
     */
    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        }
        return ((Street) item).name;
    }

    private void refresh() {
        for (int i = 0; i < LEVELS; i++) {
            ((View) tabs[i].getParent()).setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            tabs[i].setText(selected[i] < 0 ? "请选择" : nameOf(selectedItem(i)));
            tabs[i].setTextSize(textSize);
            tabs[i].setTextColor(i == tabIndex ? selectedColor : unSelectedColor);
            indicators[i].setBackgroundColor(indicatorColor);
            // INVISIBLE rather than GONE keeps the 2dp line's space, so tabs keep the same height
            // whether or not they are current.
            indicators[i].setVisibility(i == tabIndex ? View.VISIBLE : View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the chosen entry, or to the top when none is chosen, since -1 clamps to 0.
        listView.setSelection(Math.max(selected[tabIndex], 0));
    }

    /**
     * The adapter shows whichever level tabIndex points at, so notifyDataSetChanged after a change
     * of tabIndex swaps the whole list.
     */
    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lists[tabIndex].size();
        }

        @Override
        public Object getItem(int position) {
            return lists[tabIndex].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as TextViews, and padding, text, size and color are reset
            // on every bind so no state carries over between rows.
            TextView item = convertView != null ? (TextView) convertView : new TextView(context);
            item.setPadding(Dev.dp2px(context, 15), Dev.dp2px(context, 10), Dev.dp2px(context, 15), Dev.dp2px(context, 10));
            item.setText(nameOf(getItem(position)));
            item.setTextSize(textSize);
            // Highlights the row chosen at the current level.
            item.setTextColor(position == selected[tabIndex] ? selectedColor : unSelectedColor);
            return item;
        }
    }
}
