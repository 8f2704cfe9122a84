/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by Maven here): only the
 * members the spending-chart screens call; it keeps the settings and data it is given and draws nothing.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets = new ArrayList<>();
    private float mYMax;
    private float mYMin;

    public LineData() {
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void addDataSet(LineDataSet set) {
        if (set == null) return;
        mDataSets.add(set);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Recomputes the value range of all sets. */
    public void notifyDataChanged() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            for (Entry e : set.getValues()) {
                mYMax = Math.max(mYMax, e.getY());
                mYMin = Math.min(mYMin, e.getY());
            }
        }
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }
}
