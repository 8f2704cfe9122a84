/*
 * Lists the shop categories from a string array with the incoming category marked, and on save
 * returns the chosen category as a result. onCreate copies the "category" extra into both
 * tmpCategory and the static newCategory. newCategory is public static, so other code can change
 * it while this screen is open. On save, a result is returned only if newCategory differs from the
 * original.
 */
package com.melmero.shopping.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.R;
import com.melmero.shopping.model.CategoryChoiceInfo;

import app.dashboard.CategoryChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopDiaryCategoryListActivity extends BaseWebViewActivity {
    public Toolbar myToolbar;
    /**
     * The category this screen was opened with; null if the intent has no "category" extra.
     */
    public String tmpCategory = "";
    /**
     * Static, so it is shared by every instance; seeded in onCreate and reset to "" after a save.
     */
    public static String newCategory = "";
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView recyclerView;
    private List<CategoryChoiceInfo> shopCategoryItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_diary_category_activity);

        tmpCategory = getIntent().getStringExtra("category");
        newCategory = tmpCategory;

        myToolbar = findViewById(R.id.toolbar);
        setToolbar(myToolbar);
        setSupportActionBar(myToolbar);
        mActionBar = getSupportActionBar();
        setMyActionBar(mActionBar);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(1024);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        final String[] shopCategory = getResources().getStringArray(R.array.shopcategory);

        // Makes one item per array entry and flags the entry equal to tmpCategory.
        // TextUtils.equals tolerates null, so a null tmpCategory flags none.
        for (String category : shopCategory) {
            if (TextUtils.equals(category, tmpCategory)) {
                shopCategoryItems.add(new CategoryChoiceInfo(category, true));
            } else {
                shopCategoryItems.add(new CategoryChoiceInfo(category, false));
            }
        }

        mAdapter = new CategoryChoiceAdapter(shopCategoryItems);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        } else if(item.getItemId() == R.id.save_category) {
            // Saving an unchanged category does nothing, and the screen stays open.
            if(!TextUtils.equals(tmpCategory, newCategory)) {
                Intent intent = getIntent();
                intent.putExtra("category", newCategory);
                setResult(RESULT_OK, intent);
                finish();
                // finish() does not stop execution, so the static is cleared after the result has
                // already been set.
                newCategory = "";
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_menu_category, menu);
        // Returns true without calling super, so the inflated menu is always shown.
        return true;
    }
}
