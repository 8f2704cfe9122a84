/*
 * Shows a row of dashboard cells built from a list of string keys, where each key is the insert
 * marker, the blank marker, or a code looked up in the shop-diary company map. getItemViewType
 * turns each key into view type 0, 1 or 2. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder passes each holder its data. Shop cells pick their image and bubble from dark
 * mode, event text and the last login result. Every click goes to itemClick, whose flag is true
 * only for the insert cell, and SpacingItemDecoration widens the margins at both ends of the row.
 */
package app.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellDashboardInsertBinding
import com.melmero.commonlibrary.databinding.CellDashboardShopBinding
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.CropCircleBorderTransformation
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase


class ShopDiaryAdapter(
    private val list: ArrayList<String>,
    private val isSuccessLastLoginUseCase: IsSuccessLastLoginUseCase,
    private val itemClick: (Boolean, Any?) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by key in both onBindViewHolder and ShopViewHolder.onClick. A key with no entry gives
     * null, which bind handles as a company with no fields.
     */
    private val companies: Map<String, Any> = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    /**
     * context and themePref are set in onCreateViewHolder, which always runs before the first bind
     * of any holder.
     */
    private lateinit var context: Context
    private lateinit var themePref: SmartParcelThemePreference

    // 쇼핑몰 추가 셀과 빈 셀을 나타내는 특수 키
    companion object Keys {
        /**
         * A list element equal to "-1" becomes the insert cell, and one equal to "-2" becomes the
         * blank cell.
         */
        private val insertKey = "-1"
        fun getInsertKey(): String { return this.insertKey }

        private val blankKey = "-2"
        fun getBlankKey(): String { return this.blankKey }
    }

    /**
     * Example: the list ["-1", "abc", "-2"] gives view types 0, 2 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when(list[position]) {
            insertKey -> 0
            blankKey -> 1
            else -> 2
        }
    }

    /**
     * Dispatch is by holder class rather than view type. Only shop cells use the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ShopViewHolder -> holder.bind(companies[list[position]] as ShopDiaryCompany?)
            is InsertViewHolder -> holder.bind()
            is EmptyShopViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both values are overwritten on each holder creation with the parent's context.
        context = parent.context
        themePref = SmartParcelThemePreference(context)
        return when(viewType) {
            0 -> {
                // Inflating with a null root means the XML root's layout_* attributes are not
                // applied. Types 1 and 2 share the shop layout.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.cell_dashboard_insert, null,false) as CellDashboardInsertBinding
                InsertViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.cell_dashboard_shop, null,false) as CellDashboardShopBinding
                EmptyShopViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.cell_dashboard_shop, null,false) as CellDashboardShopBinding
                ShopViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ShopViewHolder(
            binding: CellDashboardShopBinding)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var binding: CellDashboardShopBinding? = binding
        init { binding.root.setOnClickListener(this) }

        fun bind(company: ShopDiaryCompany?) {
            val darkMode = themePref.isDarkModeActive
            // The image is chosen before the bubble branches, so a null company also loads a null
            // URL.
            val imgUrl = if(darkMode)company?.darkFloatingImg else company?.lightFloatingImg
            // isNullOrEmpty is true for a null receiver, so a null company or empty event text
            // shows no event bubble.
            val isBubbleMessage = !company?.eventBoxText.isNullOrEmpty()

            binding?.apply {
                // Order of priority: an event bubble first, then a failed-login bubble, and
                // otherwise the bubble is hidden.
                if(isBubbleMessage) {
                    // 이벤트 중
                    layoutBubble.visibility = View.VISIBLE

                    txtBubble.text = company?.eventBoxText ?: "이벤트중!"
                    if(themePref.isDarkModeActive) {
                        // Event colors have no fallback. The company must supply them in a form
                        // Color.parseColor accepts, or it throws.
                        txtBubble.setTextColor(Color.parseColor(company?.darkEventTextColor))
                        // SRC_IN tints the bubble background with the given color while keeping
                        // the drawable's shape.
                        layoutBubble.background?.setColorFilter(Color.parseColor(company?.darkEventBoxColor), PorterDuff.Mode.SRC_IN)
                    } else {
                        txtBubble.setTextColor(Color.parseColor(company?.eventTextColor))
                        layoutBubble.background?.setColorFilter(Color.parseColor(company?.eventBoxColor), PorterDuff.Mode.SRC_IN)
                    }
                } else if(!isSuccessLastLoginUseCase(company?.code ?: "")) {
                    layoutBubble.visibility = View.VISIBLE
                    // 로그인 실패 상태
                    txtBubble.text = company?.failedText ?: "재연결하기"

                    if(themePref.isDarkModeActive) {
                        // The fallbacks invert between modes. Dark mode uses #212121 text on a
                        // #FBFBFB box, and light mode uses the reverse.
                        txtBubble.setTextColor(Color.parseColor(company?.darkFailedTextColor ?: "#212121"))
                        layoutBubble.background?.setColorFilter(Color.parseColor(company?.darkFailedBoxColor ?: "#FBFBFB"), PorterDuff.Mode.SRC_IN)
                    } else {
                        txtBubble.setTextColor(Color.parseColor(company?.failedTextColor ?: "#FBFBFB"))
                        layoutBubble.background?.setColorFilter(Color.parseColor(company?.failedBoxColor ?: "#212121"), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    // 평소 상태
                    layoutBubble.visibility = View.GONE
                }

                imgShop.apply {
                    // Disk caching is off but memory caching stays on, so an image not held in
                    // memory is fetched again.
                    Glide.with(imgShop.context)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(CropCircleBorderTransformation(.5f, ContextCompat.getColor(imgShop.context, R.color.color_dark_e1e1e1)))
                        .skipMemoryCache(false)
                        .into(this)
                }

                txtShopName.text = company?.name
            }
        }

        override fun onClick(view: View) {
            // 어댑터 위치가 없으면 무시
            if (bindingAdapterPosition == -1) return
            // The company is looked up again from the current adapter position, not the one passed
            // to bind. The callback therefore reflects the list at click time.
            itemClick.invoke(false, companies[list[bindingAdapterPosition]])
        }
    }

    inner class InsertViewHolder(
            binding: CellDashboardInsertBinding)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var binding: CellDashboardInsertBinding? = binding
        init { binding.root.setOnClickListener(this) }

        override fun onClick(view: View) {
            // 어댑터 위치가 없으면 무시
            if (bindingAdapterPosition == -1) return
            // Only the insert cell passes true, and it passes no payload.
            itemClick.invoke(true, null)
        }

        fun bind(){
            binding?.apply {
                txtShopName.text = "쇼핑몰 추가"
            }
        }
    }

    inner class EmptyShopViewHolder(
            binding: CellDashboardShopBinding)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var binding: CellDashboardShopBinding? = binding
        init { binding.root.setOnClickListener(this) }

        /**
         * This bind sets only the image and the name. The bubble keeps whatever visibility the
         * layout gives it.
         */
        fun bind() {
            binding?.apply {
                imgShop.apply {
                    Glide.with(imgShop.context)
                        .load(R.drawable.shop_blank)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .into(this)
                }

                // Blank cells show the placeholder drawable with an empty name.
                txtShopName.text = ""
            }
        }

        override fun onClick(view: View) {
            // 어댑터 위치가 없으면 무시
            if (bindingAdapterPosition == -1) return
            // A blank click passes false like a shop click, so callers can tell the two apart only
            // by the null payload.
            itemClick.invoke(false, null)
        }
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Example with 3 items: position 0 gets a 12dp left margin, positions 1 and 2 get 2dp,
            // and position 2 also gets a 12dp right margin. A single item gets 12dp on both sides.
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                // convertDpToPixel converts dp to pixels for the parent's display, so the spacing
                // scales with screen density.
                outRect.left = CommonFunction.convertDpToPixel(12.0, parent.context)
            } else {
                outRect.left = CommonFunction.convertDpToPixel(2.0, parent.context)
            }
            if (itemPosition == state.itemCount - 1) {
                // This check uses state.itemCount, so the trailing margin follows the current item
                // count during layout.
                outRect.right = CommonFunction.convertDpToPixel(12.0, parent.context)
            }
        }
    }
}
