/*
 * Callbacks around a list load for one MainParcelListFragment.TYPE, with the finish call also
 * carrying an int size.
 */
package com.melmero.smartparcel.presentation.parcellist.listener;

import com.melmero.smartparcel.presentation.parcellist.MainParcelListFragment;

public interface RecyclerViewLoadListener {
    void onLoadStart(MainParcelListFragment.TYPE type);

    void onLoadFinished(MainParcelListFragment.TYPE type, int size);
}
