/*
 * Base activity that slides registered header views off screen while a list scrolls down and
 * brings them back when it scrolls up or nears the top. It also installs a toolbar as the action
 * bar, and the up button finishes the activity. The RecyclerView and ListView listeners turn
 * changes in the first visible item into coarse scrollY and deltaY values. onMainContentScrolled
 * clamps and accumulates those values into a direction signal and calls autoShowOrHideActionBar,
 * which animates the header list only when visibility actually flips. setActionBarToolbar or
 * setMyActionBar must run before setActionBar or setHomeButton, which dereference mActionBar.
 */
package com.melmero.shopping.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.R;

import java.util.ArrayList;

public class BaseActionBarActivity extends AppCompatActivity {

	/**
	 * Milliseconds for each header view's slide and fade.
	 */
	private static final int HEADER_HIDE_ANIM_DURATION = 300;

	private static final int ACCOUNT_BOX_EXPAND_ANIM_DURATION = 200;

	/**
	 * Interpolates packed ARGB ints per channel rather than as one number; shared by all
	 * instances.
	 */
	private static final TypeEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

	public ActionBar mActionBar;

	Toolbar mToolbar;

	private ArrayList<View> mHideableHeaderViews = new ArrayList<View>();

	private boolean mActionBarAutoHideEnabled = false;

	/**
	 * Pixel value used both as the clamp bound for each delta and as the signal needed to count as
	 * an upward scroll.
	 */
	private int mActionBarAutoHideSensivity = 0;

	private int mActionBarAutoHideMinY = 0;

	/**
	 * Running sum of clamped deltas: negative means the user has been scrolling toward the top.
	 */
	private int mActionBarAutoHideSignal = 0;

	/**
	 * Starts true, so the first hide request animates but a show request does nothing.
	 */
	private boolean mActionBarShown = true;

	private ObjectAnimator mStatusBarColorAnimator;

	private void initActionBarAutoHide() {
		mActionBarAutoHideEnabled = true;
		mActionBarAutoHideMinY = getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y);
		mActionBarAutoHideSensivity = getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity);
	}

	private void onMainContentScrolled(int scrollY, int deltaY) {
		// Every listener delta is MIN_VALUE, 0 or MAX_VALUE, so after clamping each step is
		// exactly -S, 0 or +S for sensitivity S.
		if (deltaY > mActionBarAutoHideSensivity) {
			deltaY = mActionBarAutoHideSensivity;
		} else if (deltaY < -mActionBarAutoHideSensivity) {
			deltaY = -mActionBarAutoHideSensivity;
		}

		if (Math.signum(deltaY) * Math.signum(mActionBarAutoHideSignal) < 0) {
			// deltaY is a motion opposite to the accumulated signal, so reset
			// signal
			mActionBarAutoHideSignal = deltaY;
		} else {
			// add to accumulated signal
			mActionBarAutoHideSignal += deltaY;
		}
		// Example with S=24: an upward step resets the signal to -24, which meets the threshold
		// and shows. Downward steps push it to +24, +48 and so on, which hides unless scrollY (0
		// near the top) is below a positive min-Y.
		boolean shouldShow = scrollY < mActionBarAutoHideMinY || (mActionBarAutoHideSignal <= -mActionBarAutoHideSensivity);
		autoShowOrHideActionBar(shouldShow);
	}

	protected void autoShowOrHideActionBar(boolean show) {
		// Skipping unchanged state keeps repeated scroll events from restarting the animations.
		if (show == mActionBarShown) {
			return;
		}

		mActionBarShown = show;
		onActionBarAutoShowOrHide(show);
	}

	protected void deregisterHideableHeaderView(View hideableHeaderView) {
		// Removing a view leaves it at whatever translation and alpha it last animated to.
		if (mHideableHeaderViews.contains(hideableHeaderView)) {
			mHideableHeaderViews.remove(hideableHeaderView);
		}
	}

	protected void enableActionBarAutoHide(final RecyclerView listView, final int itemhold) {
		initActionBarAutoHide();

		listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			int lastFvi = 0;
			int ITEMS_THRESHOLD = itemhold;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				int visible_item_count = recyclerView.getChildCount();
				// The layout manager must be a LinearLayoutManager (or subclass) or the cast below
				// throws.
				int total_item_count = recyclerView.getLayoutManager().getItemCount();
				int first_visible_item = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
				// scrollY is 0 while the first visible item is within the threshold, otherwise
				// MAX_VALUE. deltaY is MIN_VALUE when that item moved up the list, 0 when
				// unchanged and MAX_VALUE when it moved down. lastFvi starts at 0, so the first
				// move past item 0 reads as downward.
				onMainContentScrolled(first_visible_item <= ITEMS_THRESHOLD ? 0 : Integer.MAX_VALUE, lastFvi - first_visible_item > 0 ? Integer.MIN_VALUE : lastFvi == first_visible_item ? 0 : Integer.MAX_VALUE);
				lastFvi = first_visible_item;
			}

			@Override
			public void onScrollStateChanged(RecyclerView view, int scrollState) {
				super.onScrollStateChanged(view, scrollState);
			}

		});

	}

	protected void onActionBarAutoShowOrHide(boolean shown) {
		// Cancelling the previous animator keeps quick show/hide toggles from running two at once.
		if (mStatusBarColorAnimator != null) {
			mStatusBarColorAnimator.cancel();
		}
		mStatusBarColorAnimator = ObjectAnimator.ofInt(mHideableHeaderViews, "statusBarBackgroundColor",
				shown ?0xff000000 : 0xff000000, shown ? 0xff000000 : 0xff000000).setDuration(250);
		mStatusBarColorAnimator.setEvaluator(ARGB_EVALUATOR);
		mStatusBarColorAnimator.start();
		for (final View view : mHideableHeaderViews) {
			if (shown) {
				// show
				view.animate().translationY(0).alpha(1).setDuration(HEADER_HIDE_ANIM_DURATION)
						.setInterpolator(new DecelerateInterpolator());
			} else {
				// hide
				view.animate().translationY(-view.getBottom()).alpha(0).setDuration(HEADER_HIDE_ANIM_DURATION)
						.setInterpolator(new DecelerateInterpolator());
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case android.R.id.home:
			// Up navigation closes the activity, but the item is still passed to super and its
			// result returned.
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void registerHideableHeaderView(View hideableHeaderView) {
		// Duplicates are ignored, so each view gets one animation per toggle.
		if (!mHideableHeaderViews.contains(hideableHeaderView)) {
			mHideableHeaderViews.add(hideableHeaderView);
		}
	}

	public void setActionBar(){
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	}

	public void setActionBarToolbar(Toolbar toolbar){
		mToolbar = toolbar;
		setSupportActionBar(toolbar);
		// mActionBar is read back only after setSupportActionBar has installed the toolbar.
		mActionBar = getSupportActionBar();
	}

	public void setMyActionBar(ActionBar actionbar) {
		mActionBar = actionbar;
		// Hides the logo, shows title, home and up arrow, and uses a transparent icon.
		mActionBar.setDisplayUseLogoEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	}

	protected void enableActionBarAutoHide(final ListView listView, final int itemhold) {

		initActionBarAutoHide();

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			int lastFvi = 0;
			int ITEMS_THRESHOLD = itemhold;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
				// Same mapping as the RecyclerView listener, using the first visible index the
				// ListView passes in.
				onMainContentScrolled(firstVisibleItem <= ITEMS_THRESHOLD ? 0 : Integer.MAX_VALUE,
						lastFvi - firstVisibleItem > 0 ? Integer.MIN_VALUE
								: (lastFvi == firstVisibleItem ? 0 : Integer.MAX_VALUE));
				lastFvi = firstVisibleItem;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void setHomeButton(){
		mActionBar.setDisplayShowHomeEnabled(true);
	}

	public void setToolbar(Toolbar mToolbar){
		// Only stores the reference, without installing it as the action bar.
		this.mToolbar = mToolbar;
	}
}
