/*
 * Shows a full-screen popup with four swipeable pages, each an image with a caption, and four
 * indicator buttons that both jump to a page and mark the current one. onCreate sets window flags,
 * attaches the inner adapter to the pager, and registers the page-change listener that repaints
 * the indicators. Tapping the outer popup view closes the activity. overridePendingTransition is
 * overridden so every transition request runs with no animation.
 */
package com.melmero.shopping.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.R;

public class PopupActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pages come from ViewPagerAdapter, and onClick moves the pager by index.
     */
    private ViewPager mViewPager;
    private ImageButton btnFirst, btnSecond, btnThird, btnFourth;

    @Override
    public void onClick(View v) {
        // Each indicator button maps to one page index, from 0 to 3.
        if (v.getId() == R.id.btnFirst) {
            mViewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.btnSecond) {
            mViewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.btnThird) {
            mViewPager.setCurrentItem(2);
        } else if (v.getId() == R.id.btnFourth) {
            mViewPager.setCurrentItem(3);
        }
    }

    /**
     * Uses the View-based instantiateItem and destroyItem callbacks; each page is inflated fresh
     * and added to the pager directly.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        private WebView mWebView;

        public ViewPagerAdapter(Context c) {
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            // Fixed at four, matching the four cases in instantiateItem and the four indicator
            // buttons.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return v == obj;
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            View v = null;
            String description = "";

            // The switch below replaces this default image and the empty caption for each of the
            // four positions.
            Drawable drawable = ContextCompat.getDrawable(PopupActivity.this, R.drawable.group_1);

            switch (position) {
                case 0:
                    drawable = ContextCompat.getDrawable(PopupActivity.this, R.drawable.group_1);
                    description = "쇼핑몰 로그인 한 번이면";
                    break;

                case 1:
                    drawable = ContextCompat.getDrawable(PopupActivity.this, R.drawable.group_2);
                    description = "로그인 된 쇼핑몰의 배송조회는";
                    break;

                case 2:
                    drawable = ContextCompat.getDrawable(PopupActivity.this, R.drawable.group_3);
                    description = "스마트택배가 해드립니다.";
                    break;

                case 3:
                    drawable = ContextCompat.getDrawable(PopupActivity.this, R.drawable.group_4);
                    description = "쇼핑몰 계정정보는 암호화하여\n스마트폰에만 저장하므로\n타인의 수집/저장이 불가능합니다.";
                    break;
            }

            // Inflated with no parent; the view is attached to the pager a few lines below.
            v = mInflater.inflate(R.layout.popup_activity_web, null);

            TextView tv = v.findViewById(R.id.tv_description);
            tv.setText(description);
            tv.setTypeface(CommonFunction.Companion.getFontNomal(PopupActivity.this));

            ImageView imgView = v.findViewById(R.id.img_view);
            imgView.setBackground(drawable);

            ViewPager vp = (ViewPager) pager;
            // Clamping the index to the child count keeps addView in range when pages are created
            // out of order; for example, page 3 created while the pager has one child is added at
            // index 1.
            vp.addView(v, Math.min(vp.getChildCount(), position));

            return v;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ViewPager vp = (ViewPager) pager;
            View v = (View) view;
            // Removes the same view that instantiateItem returned for that position.
            vp.removeView(v);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the requested animations and always passes 0, 0, so every call in this activity
        // shows no transition.
        super.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //status bar visibility
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(PopupActivity.this, com.melmero.commonlibrary.R.color.color_dark_00000000));
        // Keeps the screen on, lets the popup show over the lock screen, turns the display on and
        // dismisses the keyguard; the next line asks the window to blur what lies behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        setContentView(R.layout.shop_login_info_popup);

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(new ViewPagerAdapter(this));
        // With four pages, a limit of 3 keeps every page within reach of any current page, so all
        // four stay attached once created.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For positions 0 to 3, exactly one indicator gets the selected image and the
                // other three get the plain one.
                if (position == 0) {
                    btnFirst.setBackgroundResource(R.drawable.ic_shop_indicator_select);
                    btnSecond.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnThird.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnFourth.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                } else if (position == 1) {
                    btnFirst.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnSecond.setBackgroundResource(R.drawable.ic_shop_indicator_select);
                    btnThird.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnFourth.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                } else if (position == 2) {
                    btnFirst.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnSecond.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnThird.setBackgroundResource(R.drawable.ic_shop_indicator_select);
                    btnFourth.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                } else if (position == 3) {
                    btnFirst.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnSecond.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnThird.setBackgroundResource(R.drawable.ic_shop_indicator_none);
                    btnFourth.setBackgroundResource(R.drawable.ic_shop_indicator_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping outside the pages closes the popup; the transition call goes through the
        // override above and so runs with no animation.
        findViewById(R.id.login_popup_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // The buttons are looked up after the page listener is registered, which works because the
        // listener reads them only when a page is selected.
        btnFirst = findViewById(R.id.btnFirst);
        btnSecond = findViewById(R.id.btnSecond);
        btnThird = findViewById(R.id.btnThird);
        btnFourth = findViewById(R.id.btnFourth);

        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
        btnThird.setOnClickListener(this);
        btnFourth.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
