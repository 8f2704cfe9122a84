/*
 * Abstract fragment contract for back navigation, list refresh, refresh by user id, and showing a
 * tracking view by id.
 */
package com.melmero.commonlibrary.presentation;

import androidx.fragment.app.Fragment;

public abstract class SmartParcelFragment extends Fragment {
	public abstract boolean canGoBack();

	public abstract void goBack();

	public abstract void refreshList(int change_type);

	public abstract void refreshUsingUserID(String userId);

	public abstract void showTrackingView(long pnid);
}
