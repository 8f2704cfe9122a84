/*
 * Callbacks through which list rows report taps and long presses, each with the row position and
 * its ParcelInfo, and the closing of action mode.
 */
package com.melmero.smartparcel.presentation.parcellist.listener;

import com.melmero.smartparcel.parcel.ParcelInfo;

public interface RecyclerViewItemClickListener {
    void onItemClick(int position, final ParcelInfo parcelInfo);

    void onItemLongClick(int position, final ParcelInfo parcelInfo);

    void onCloseActionMode();
}
