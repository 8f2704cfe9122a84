/*
 * Base activity that keeps a reference to the support action bar and can auto-hide registered
 * header and bottom views while a RecyclerView scrolls. enableActionBarAutoHide installs a scroll
 * listener. It turns changes in the first visible position into coarse currentY and deltaY values.
 * onMainContentScrolled clamps and accumulates those values into a show or hide decision.
 * autoShowOrHideActionBar animates the registered views only when that decision changes. Most
 * action-bar helpers need mActionBar set first by setActionBar or setMyActionBar; hideActionBar is
 * the one that fetches it itself.
 */
package com.melmero.commonlibrary.presentation;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commonlibrary.R;

import java.util.ArrayList;

public class NewBaseActivity extends AppCompatActivity {

    protected static final String TAG = "NewBaseActivity";

    /**
     * Used for both the header and bottom slide animations.
     */
    private static final int HEADER_HIDE_ANIM_DURATION = 300;
    private static final int ACCOUNT_BOX_EXPAND_ANIM_DURATION = 200;

    /**
     * Interpolates packed ARGB ints channel by channel for the colour animator.
     */
    private static final TypeEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    protected ActionBar mActionBar;
    protected Toolbar mToolbar;

    /**
     * Assigned in onCreate, so it is null before then.
     */
    protected Context ctx;
    /**
     * The two lists are kept free of duplicates by the register methods; header views slide up,
     * bottom views slide down.
     */
    private ArrayList<View> mHideableHeaderViews = new ArrayList<View>();
    private ArrayList<View> mHideableBottomViews = new ArrayList<View>();

    /**
     * Shared by both animation methods, and each method cancels whatever animator is stored here
     * before replacing it.
     */
    private ObjectAnimator mStatusBarColorAnimator;
    private boolean mActionBarAutoHideEnabled = false;
    /**
     * Read from resources by initActionBarAutoHide and 0 before that. It limits each single delta
     * and is the threshold the accumulated upward signal must reach to show the bars.
     */
    private int mActionBarAutoHideSensivity = 0;
    /**
     * Any currentY below this forces the bars to show.
     */
    private int mActionBarAutoHideMinY = 0;
    /**
     * Running sum of recent deltas in one direction, reset when the direction reverses.
     */
    private int mActionBarAutoHideSignal = 0;
    /**
     * Starts true, so a first request to show is ignored and only a hide triggers animation.
     */
    private boolean mActionBarShown = true;

    /**
     * Must run before scrolling is handled; with sensitivity still 0, every delta clamps to 0 and
     * the signal test always passes, so the bars never hide.
     */
    private void initActionBarAutoHide() {
        mActionBarAutoHideEnabled = true;
        mActionBarAutoHideMinY = getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y);
        mActionBarAutoHideSensivity = getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity);
    }

    /**
     * Clamping also keeps the accumulated sum from overflowing when the listener passes
     * Integer.MIN_VALUE or MAX_VALUE. For example, with a sensitivity of 20 and a signal of 0,
     * MIN_VALUE becomes -20. The signal becomes -20, which meets -20, so the bars show. A
     * following MAX_VALUE becomes 20, resets the signal to 20, and hides them unless currentY is
     * below the minimum.
     */
    private void onMainContentScrolled(int currentY, int deltaY) {
        if (deltaY > mActionBarAutoHideSensivity) {
            deltaY = mActionBarAutoHideSensivity;
        } else if (deltaY < -mActionBarAutoHideSensivity) {
            deltaY = -mActionBarAutoHideSensivity;
        }

        // The product is negative only for non-zero deltas of opposite sign; a zero delta or a
        // zero signal falls through to the sum.
        if (Math.signum(deltaY) * Math.signum(mActionBarAutoHideSignal) < 0) {
            // deltaY is a motion opposite to the accumulated signal, so reset signal
            mActionBarAutoHideSignal = deltaY;
        } else {
            // add to accumulated signal
            mActionBarAutoHideSignal += deltaY;
        }

        // Anything short of these two cases hides the bars, including a zero delta while scrolled
        // past the threshold.
        boolean shouldShow = currentY < mActionBarAutoHideMinY ||
            (mActionBarAutoHideSignal <= -mActionBarAutoHideSensivity);


        autoShowOrHideActionBar(shouldShow);
    }

    /**
     * Returning early on an unchanged state keeps repeated scroll events from restarting running
     * animations.
     */
    protected void autoShowOrHideActionBar(boolean show) {
        if (show == mActionBarShown) {
            return;
        }

        mActionBarShown = show;
        onActionBarAutoShowOrHide(show);

        onBottomAutoShowOrHide(show);
    }

    /**
     * Nothing happens when the view was never registered.
     */
    protected void deregisterHideableHeaderView(View hideableHeaderView) {
        if (mHideableHeaderViews.contains(hideableHeaderView)) {
            mHideableHeaderViews.remove(hideableHeaderView);
        }
    }

    /**
     * Replaces any scroll listener already on the view, and expects a LinearLayoutManager because
     * of the cast below. Positions at or under items_threshold count as being at the top.
     */
    protected void enableActionBarAutoHide(final RecyclerView listView, int items_threshold) {
        initActionBarAutoHide();
        final int ITEMS_THRESHOLD = items_threshold;
        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0, so the first callback compares against position 0.
            int lastFvi = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visible = recyclerView.getChildCount();
                int total = recyclerView.getLayoutManager().getItemCount();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Only two values are produced: 0 at or near the top, which is below any positive
                // minimum Y and so forces a show, or MAX_VALUE, which never does. For example,
                // with a threshold of 3, position 2 gives 0 and position 5 gives MAX_VALUE.
                int currentY = firstVisibleItemPosition <= ITEMS_THRESHOLD ? 0 : Integer.MAX_VALUE;
                int deltaY;
                // A smaller first visible position means the list moved back toward its start and
                // yields the most negative delta, which leans toward showing. A larger position
                // yields the most positive delta and leans toward hiding. Both extremes are
                // clamped to the sensitivity downstream.
                if (lastFvi - firstVisibleItemPosition > 0) {
                    deltaY = Integer.MIN_VALUE;
                } else if (lastFvi == firstVisibleItemPosition) {
                    deltaY = 0;
                } else {
                    deltaY = Integer.MAX_VALUE;
                }
                NewBaseActivity.this.onMainContentScrolled(currentY, deltaY);
                // Updated after the call so the next event compares against this position.
                lastFvi = firstVisibleItemPosition;
            }
        });

    }

    @SuppressLint("ObjectAnimatorBinding")
    protected void onActionBarAutoShowOrHide(boolean shown) {
        if (mStatusBarColorAnimator != null) {
            mStatusBarColorAnimator.cancel();
        }
       mStatusBarColorAnimator = ObjectAnimator.ofInt(mHideableHeaderViews, "statusBarBackgroundColor",
               0xFF000000, 0xFF000000)
               .setDuration(250);
       mStatusBarColorAnimator.setEvaluator(ARGB_EVALUATOR);
       mStatusBarColorAnimator.start();
       // view.animate() starts on its own. When hiding, each view moves up by its bottom
       // coordinate so its bottom edge reaches the top of its parent, and it fades out; showing
       // restores the offset and opacity.
       for (View view : mHideableHeaderViews) {
           if (shown) {
               view.animate()
                       .translationY(0)
                       .alpha(1)
                       .setDuration(HEADER_HIDE_ANIM_DURATION)
                       .setInterpolator(new DecelerateInterpolator());
           } else {
               view.animate()
                       .translationY(-view.getBottom())
                       .alpha(0)
                       .setDuration(HEADER_HIDE_ANIM_DURATION)
                       .setInterpolator(new DecelerateInterpolator());
           }
       }
    }

    @SuppressLint("ObjectAnimatorBinding")
    protected void onBottomAutoShowOrHide(boolean show) {
        if (mStatusBarColorAnimator != null) {
            mStatusBarColorAnimator.cancel();
        }
        mStatusBarColorAnimator = ObjectAnimator.ofInt(mHideableHeaderViews, "statusBarBackgroundColor",
                0xFF000000, 0xFF000000)
                .setDuration(250);
        mStatusBarColorAnimator.setEvaluator(ARGB_EVALUATOR);
        mStatusBarColorAnimator.start();
        // Hidden bottom views move down by their own height plus 100 pixels, so they clear the
        // screen edge, and they fade out.
        for (View view : mHideableBottomViews) {
            if (show) {
                view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(HEADER_HIDE_ANIM_DURATION)
                        .setInterpolator(new DecelerateInterpolator());
            } else {
                view.animate()
                        .translationY(view.getHeight() + 100)
                        .alpha(0)
                        .setDuration(HEADER_HIDE_ANIM_DURATION)
                        .setInterpolator(new DecelerateInterpolator());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Exposes this activity as a Context to subclasses.
        ctx = this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the activity; the two text ids show a short toast; every other
        // item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.text1:
            case android.R.id.text2:
                Toast.makeText(this, "클릭???", Toast.LENGTH_SHORT).show();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Registering the same view twice keeps one entry, so it is animated only once per change.
     */
    protected void registerHideableBottomView(View view) {
        if (!mHideableBottomViews.contains(view)) {
            mHideableBottomViews.add(view);
        }
    }

    protected void registerHideableHeaderView(View hideableHeaderView) {
        if (!mHideableHeaderViews.contains(hideableHeaderView)) {
            mHideableHeaderViews.add(hideableHeaderView);
        }
    }

    /**
     * setSupportActionBar must come before getSupportActionBar so the cached bar is the one backed
     * by this toolbar.
     */
    public void setActionBar(Toolbar toolbar) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();

    }
    /**
     * An empty or null shopId picks the parcel-company path, otherwise the home-shopping path.
     * Both methods currently set the same white background and ignore their other arguments.
     */
    public void setActionBarBackground(String parcelCode, String shopId, Menu menu){
        if(TextUtils.isEmpty(shopId)){
            setParcelCompany(parcelCode, menu);
        }else{
            setHomeShopping(shopId, menu);
        }
    }
    /**
     * Needs mActionBar set beforehand, or this throws a NullPointerException.
     */
    public void setHomeButton() {
    	mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * Caches the given bar instead of fetching it, hides the title and logo, enables the up arrow,
     * and uses a solid colour drawable as the icon.
     */
    public void setMyActionBar(ActionBar actionBar) {
        mActionBar = actionBar;
        mActionBar.setDisplayUseLogoEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setIcon(new ColorDrawable(getResources().getColor(R.color.color_dark_212121)));
    }

    public void hideActionBar(){
        // A screen that set no toolbar hides the bar its theme gives it.
        if (mActionBar == null) mActionBar = getSupportActionBar();
        mActionBar.hide();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Needs mActionBar set, as in setHomeButton.
     */
    public void setActionBarTitle(String title){

        mActionBar.setTitle(title);
    }


    public void setHomeShopping(String platform, Menu menu){
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_dark_ffffff)));
    }

    public void setParcelCompany(String code, Menu menu ){
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_dark_ffffff)));
    }

    /**
     * Only stores the toolbar; it does not install it as the action bar.
     */
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    /**
     * Unlike hideActionBar, this does not fetch the bar when mActionBar is null.
     */
    public void showActionBar(){
        mActionBar.show();
    }

}
