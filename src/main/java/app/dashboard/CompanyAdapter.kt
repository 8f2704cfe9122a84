/*
 * Shows shop companies as rows, each with a circular logo and a name looked up by id. The adapter
 * keeps the ordered id list and resolves each id against the company map from ShoppingDiaryManager
 * at bind time and again at click time. An id missing from the map binds blank fields and clicks
 * with null. onCreateViewHolder sets the context and theme preference that bind reads to choose
 * the dark or light logo. SpacingDecoration pads the left edge of the first item and the right
 * edge of the last.
 */
package app.dashboard

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.CropCircleBorderTransformation

class CompanyAdapter(
    private val companyIds: ArrayList<String>,
    private val itemClick: (ShopDiaryCompany?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fetched once at construction; every bind and click reads this same reference.
     */
    private val companyMap: Map<String, ShopDiaryCompany> = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    private lateinit var context: Context
    /**
     * RecyclerView always creates a holder before binding it, so this is assigned before bind
     * reads it.
     */
    private lateinit var themePref: SmartParcelThemePreference

    fun bindItem(holder: CompanyViewHolder, position: Int) {
        with(holder) {
            bind(
                companyMap[companyIds[position]]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        context = parent.context
        themePref = SmartParcelThemePreference(context)
        val binding = DataBindingUtil.inflate<ShopItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cell_load_shop,
            null,
            false
        )
        return CompanyViewHolder(binding)
    }

    override fun getItemCount(): Int = companyIds.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CompanyViewHolder, position)
    }

    inner class CompanyViewHolder(private var binding: ShopItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(company: ShopDiaryCompany?) {
            // 로고
            val logo =
                if (themePref.isDarkModeActive) company?.darkFloatingImg else company?.lightFloatingImg
            // The logo is null when the company is missing or lacks that variant; disk caching is
            // off while memory caching stays on.
            binding.shopImage?.also { ImageView ->
                Glide.with(ImageView.context)
                    .load(logo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(
                        CropCircleBorderTransformation(
                            0.5f,
                            ContextCompat.getColor(
                                ImageView.context,
                                com.melmero.commonlibrary.R.color.color_dark_e1e1e1
                            )
                        )
                    )
                    .skipMemoryCache(false)
                    .into(ImageView)
            }
            // 이름
            binding.shopNameText?.also {
                it.text = company?.name
            }
        }

        override fun onClick(view: View) {
            // The position is NO_POSITION while the row is being removed or waiting for layout, so
            // the click is dropped then; otherwise the id is looked up again for the current
            // position.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                itemClick.invoke(companyMap[companyIds[bindingAdapterPosition]])
            }
        }
    }

    class SpacingDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // A view that is no longer in the adapter reports NO_POSITION (-1) and gets the 8dp
            // left offset.
            val currentPosition = parent.getChildAdapterPosition(view)

            // With 3 items, position 0 gets left 16dp, positions 1 and 2 get left 8dp, and
            // position 2 also gets right 16dp.
            outRect.left = if (currentPosition == 0)
                CommonFunction.convertDpToPixel(16.0, parent.context)
            else
                CommonFunction.convertDpToPixel(8.0, parent.context)

            if (currentPosition == state.itemCount - 1)
                outRect.right = CommonFunction.convertDpToPixel(16.0, parent.context)
        }
    }
}
