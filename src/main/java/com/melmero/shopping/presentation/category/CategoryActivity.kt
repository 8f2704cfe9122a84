/*
 * Shows the shopping categories from a string resource array as a three-column grid, with the cell
 * matching the category name passed in the intent marked as selected. Tapping a cell publishes
 * that category's name as a ChooseCategory event on CommonRxBus and closes the screen. The
 * activity builds a list of CategoryData and hands the same list to CategoryAdapter. The click
 * handler changes the isSelected flags in that list, and the adapter reads them when it binds
 * cells. onCreate has to set binding and categoryName before calling initView, because initView
 * draws into binding and compares each array entry with categoryName.
 */
package com.melmero.shopping.presentation.category

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.presentation.category.adapter.CategoryAdapter
import com.melmero.shopping.ui.BaseActionBarActivity
import app.binding.ActivityCategoryBinding

class CategoryActivity : BaseActionBarActivity() {

    /**
     * Assigned in onCreate. Any access before that throws.
     */
    private lateinit var binding: ActivityCategoryBinding
    /**
     * When this is null, no array entry equals it, so every cell starts unselected.
     */
    private var categoryName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.activity_category)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        // This must run before initView, which compares each array entry with this value to set
        // the initial selection.
        categoryName = ShoppingDiaryUtils.mapCategoryName(intent.getStringExtra("categoryName"))
        initView()
    }

    // Icon for the category at the given position of the category array
    private fun getIconResouce(position: Int): Int =
        when(position) {
            // Icons are matched to names only by array index, so reordering new_shopcategory needs
            // the same reordering here. Indices 17 and above get the unknown icon: with a 20-entry
            // array, entries 17 to 19 all show it.
            0 -> R.drawable.ic_category_apparel_212121
            1 -> R.drawable.ic_category_beauty_212121
            2 -> R.drawable.ic_category_baby_212121
            3 -> R.drawable.ic_category_food_212121
            4 -> R.drawable.ic_category_kitchenware_212121
            5 -> R.drawable.ic_category_household_goods_212121
            6 -> R.drawable.ic_category_interior_212121
            7 -> R.drawable.ic_category_electronics_212121
            8 -> R.drawable.ic_category_sports_212121
            9 -> R.drawable.ic_category_car_212121
            10 -> R.drawable.ic_category_book_212121
            11 -> R.drawable.ic_category_toy_212121
            12 -> R.drawable.ic_category_office_212121
            13 -> R.drawable.ic_category_pet_212121
            14 -> R.drawable.ic_category_health_212121
            15 -> R.drawable.ic_category_travel_212121
            16 -> R.drawable.ic_category_tools_212121

            else -> R.drawable.ic_category_unknown_212121
        }
    private fun initView() {
        val category = resources.getStringArray(com.melmero.shopping.R.array.new_shopcategory)

        val list = arrayListOf<CategoryAdapter.CategoryData>().apply {
            // Each entry equal to categoryName starts selected, so duplicate names in the array
            // would all start highlighted.
            for (i in category.indices) {
                add(
                    CategoryAdapter.CategoryData(
                        resourceId = getIconResouce(i),
                        name = category[i],
                        isSelected = category[i] == categoryName
                    )
                )
            }
        }

        binding.recyclerView.setHasFixedSize(true)
        // The span count of 3 lays the categories out three per row.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        // Selecting a category publishes it and closes the screen
        binding.recyclerView.adapter = CategoryAdapter(list, onClick = {
            if (!list[it].isSelected) {
                // Clearing every flag before setting the tapped one leaves only the tapped entry
                // selected.
                for (i in list.indices) {
                    list[i].isSelected = false
                }

                list[it].isSelected = true
                // The adapter holds this same list, so notifying rebinds every cell with the
                // updated flags. The tapped name is published and the activity finishes whether or
                // not it was already selected.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            CommonRxBus.publish(CommonRxEvent.ChooseCategory(list[it].name))

            finish()
        })
    }
}
