/*
 * Stand-in for the Simple Section Adapter library (com.mobsandgeeks.adapters, not on Maven):
 * only the members the app calls, written from its callers.
 */
package com.mobsandgeeks.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and puts a header row before each run of items with the same section
 * title. Header rows are not clickable and have the id -1; item rows keep the wrapped ids.
 */
public class SimpleSectionAdapter<T> extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private final BaseAdapter listAdapter;
    private final int sectionHeaderLayoutId;
    private final int sectionTitleTextViewId;
    private final Sectionizer<T> sectionizer;
    /** Per row: the wrapped position, or -1 - (index into titles) for a header. */
    private final List<Integer> rows = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> titleRows = new ArrayList<>();

    public SimpleSectionAdapter(Context context, BaseAdapter listAdapter, int sectionHeaderLayoutId,
                          int sectionTitleTextViewId, Sectionizer<T> sectionizer) {
        this.context = context;
        this.listAdapter = listAdapter;
        this.sectionHeaderLayoutId = sectionHeaderLayoutId;
        this.sectionTitleTextViewId = sectionTitleTextViewId;
        this.sectionizer = sectionizer;
        build();
        listAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                build();
                notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void build() {
        rows.clear();
        titles.clear();
        titleRows.clear();
        String last = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            String title = sectionizer.getSectionTitleForItem((T) listAdapter.getItem(i));
            if (last == null || !last.equals(title)) {
                titleRows.add(rows.size());
                rows.add(-1 - titles.size());
                titles.add(title);
                last = title;
            }
            rows.add(i);
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        int row = rows.get(position);
        return row >= 0 ? listAdapter.getItem(row) : titles.get(-1 - row);
    }

    @Override
    public long getItemId(int position) {
        int row = rows.get(position);
        return row >= 0 ? listAdapter.getItemId(row) : -1;
    }

    @Override
    public int getViewTypeCount() {
        return listAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int row = rows.get(position);
        return row >= 0 ? listAdapter.getItemViewType(row) : listAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return rows.get(position) >= 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int row = rows.get(position);
        if (row >= 0) return listAdapter.getView(row, convertView, parent);
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(sectionHeaderLayoutId, parent, false);
        ((TextView) view.findViewById(sectionTitleTextViewId)).setText(titles.get(-1 - row));
        return view;
    }

    @Override
    public Object[] getSections() {
        return titles.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return titles.isEmpty() ? 0 : titleRows.get(Math.max(0, Math.min(sectionIndex, titles.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        for (int i = titleRows.size() - 1; i >= 0; i--) {
            if (titleRows.get(i) <= position) return i;
        }
        return 0;
    }
}
