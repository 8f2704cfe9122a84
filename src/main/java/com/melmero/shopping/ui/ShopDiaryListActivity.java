package com.melmero.shopping.ui;

import android.os.Bundle;

/**
 * The purchases of one month, shop or category, as the spending chart's rows and its "show all" button open them: the
 * extras categoryname, month, currentDate and shop are handed to FragmentShopDiaryList as its arguments.
 */
public class ShopDiaryListActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentShopDiaryList fragment = new FragmentShopDiaryList();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
