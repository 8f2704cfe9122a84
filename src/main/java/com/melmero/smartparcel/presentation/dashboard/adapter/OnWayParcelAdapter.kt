/*
 * Backs a dashboard RecyclerView that mixes three kinds of cells: in-transit parcel cards,
 * tip/info cards and a trailing "more" card. The view type is read from flags on each ParcelInfo.
 * onCreateViewHolder picks one of three data-binding layouts, and each ViewHolder keeps only the
 * matching binding, so bind() branches on the same flags. The first parcel card bound records its
 * measured height in cellHeight, and info and more cards reuse that height so the row lines up.
 * Taps on parcel and more cells are sent to the itemClick lambda with the item at that position.
 */
package com.melmero.smartparcel.presentation.dashboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractLinearLayoutBinding
import app.databinding.CellDashboardParcelInfoBinding
import app.databinding.ParcelItemBindingBase2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.Shimmer
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.R
import com.melmero.smartparcel.parcel.ParcelInfo

/**
 * The adapter reads and exposes parcelInfoArray directly rather than a copy, so changes the caller
 * makes to that list appear here. Those changes still need the usual notify calls before the
 * RecyclerView redraws.
 */
class OnWayParcelAdapter(private val parcelInfoArray: ArrayList<ParcelInfo>, internal val itemClick: (ParcelInfo) -> Unit) :
        RecyclerView.Adapter<OnWayParcelAdapter.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and onClick.
     */
    private var PARCEL = 0
    private val INFO_CONNTECTED_SHOP = 1
    private val INFO_NOT_CONNTECTED_SHOP = 2
    private val MORE = 3

    /**
     * Height in pixels taken from the first measured parcel card and applied to info and more
     * cards. It stays 0 until a parcel card has been bound.
     */
    private var cellHeight = 0
    private var isShimmer = false

    /**
     * Set on every onCreateViewHolder call from the parent. ViewHolder construction and bind()
     * both read it, so it must be assigned before any holder is built.
     */
    private lateinit var context: Context
    private lateinit var themePreference: SmartParcelThemePreference

    /**
     * The checks run in order, so isInfo wins over isMore. An item with isInfo 1 and isMore true
     * becomes an info cell, and only items with isInfo outside 1 and 2 and isMore false are
     * parcels.
     */
    override fun getItemViewType(position: Int): Int {
        return if (parcelInfoArray[position].isInfo == 1) INFO_CONNTECTED_SHOP
        else if(parcelInfoArray[position].isInfo == 2) INFO_NOT_CONNTECTED_SHOP
        else if(parcelInfoArray[position].isMore) MORE
        else PARCEL
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(parcelInfoArray[position])
    }

    /**
     * Assigning context first matters because the ViewHolder property initializer (makeInfo) reads
     * it while the holder is being constructed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        themePreference = SmartParcelThemePreference(context)

        return when (viewType) {
            // Both info types share one layout; bind() tells them apart through parcelInfo.isInfo.
            INFO_CONNTECTED_SHOP, INFO_NOT_CONNTECTED_SHOP ->
                ViewHolder(DataBindingUtil.inflate<CellDashboardParcelInfoBinding>(LayoutInflater.from(parent.context), R.layout.cell_dashboard_parcel_info, null, true) as CellDashboardParcelInfoBinding)
            MORE -> ViewHolder(DataBindingUtil.inflate<AbstractLinearLayoutBinding>(LayoutInflater.from(parent.context), R.layout.cell_dashboard_more, null, true) as AbstractLinearLayoutBinding)
            else -> ViewHolder(DataBindingUtil.inflate<ParcelItemBindingBase2>(LayoutInflater.from(parent.context), R.layout.cell_dashboard_parcel, null, true) as ParcelItemBindingBase2)
        }
    }

    override fun getItemCount(): Int {
        return parcelInfoArray.size
    }

    /**
     * Returns the same list instance the adapter renders from.
     */
    val list: ArrayList<ParcelInfo>
        get() = parcelInfoArray

    fun setShimmer(isShimmer: Boolean) {
        this.isShimmer = isShimmer
    }

    /**
     * Looked up once from the ShoppingDiaryManager singleton when the adapter is created. bind()
     * uses it to resolve a shop's name and logos from parcelShoppingCompany.
     */
    private val shopDiaryCompanyMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()

    /**
     * Each instance is built through exactly one constructor, so exactly one of the three binding
     * fields is non-null. This is why bind() uses safe calls on all of them.
     */
    inner class ViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
        private var binding: ParcelItemBindingBase2? = null
        private var infoBinding: CellDashboardParcelInfoBinding? = null
        private var moreBinding: AbstractLinearLayoutBinding? = null
        // Built for every holder, whatever its type, as soon as the holder is created.
        private val infoList = makeInfo()

        // The whole parcel card is clickable; onClick forwards the tap.
        internal constructor(binding: ParcelItemBindingBase2) : super(binding.root) {
            this.binding = binding
            binding.root.setOnClickListener(this)
        }

        // No click listener is set, so tapping an info card triggers nothing.
        internal constructor(binding: CellDashboardParcelInfoBinding) : super(binding.root) {
            this.infoBinding = binding
        }

        // Only firstLayout inside the more cell receives taps, not the whole root.
        internal constructor(binding: AbstractLinearLayoutBinding) : super(binding.root) {
            this.moreBinding = binding
            binding.firstLayout.setOnClickListener(this)
        }

        // Each entry holds an HTML title, plain multi-line content, a small bottom label and an
        // icon. Index 0 is the card shown for isInfo 2; the rest are drawn at random for isInfo 1.
        private fun makeInfo(): ArrayList<InfoData> {
            // The resolved color int is written as a decimal number into each title's font color
            // attribute, which Html.fromHtml parses when the card is bound.
            val keyColor = ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_keycolor)
            val list = ArrayList<InfoData>()

            list.add(InfoData("스마트한<br>" +
                    "쇼핑 라이프를 위해<br>" +
                    "<font color=\"$keyColor\">쇼핑몰 연결</font>을<br>" +
                    "해보세요!",
                    "연결한 쇼핑몰의\n" +
                            "주문내역이 연동되어\n" +
                            "간편하게 택배조회가\n" +
                            "가능합니다!",
                    "핵심 추천 기능",
                    R.drawable.ic_thumb_up_212121))

            list.add(InfoData("기기변경 후<br>" +
                    "재설치하기 전에<br>" +
                    "<font color=\"$keyColor\">백업/복원</font> 기능을<br>" +
                    "이용하세요.",
                    "연결해 둔 쇼핑몰과\n" +
                            "배송정보, 쇼핑정보를\n" +
                            "손실 없이 유지할 수\n" +
                            "있습니다.",
                    "유용한 정보",
                    R.drawable.ic_info_212121))

            list.add(InfoData("문제가 발생했나요?<br>" +
                    "바로 <font color=\"$keyColor\">고객센터</font>를<br>" +
                    "이용하세요.",
                    "최대한 빠른 문제\n" +
                            "해결로 불편 없이\n" +
                            "사용하실 수 있도록\n" +
                            "있습니다.",
                    "유용한 정보",
                    R.drawable.ic_info_212121))

            list.add(InfoData("파란토끼를<br>" +
                    "보셨나요?<br>" +
                    "이름은 <font color=\"$keyColor\">쓱이</font>입니다.",
                    "쓱하고 택배가 빨리\n" +
                            "여러분에게 도착하기를\n" +
                            "바라는 마음에...^^",
                    "유용한 정보",
                    R.drawable.ic_info_212121))

            list.add(InfoData("스마트택배는<br>" +
                    "택배를 배송하는<br>" +
                    "<font color=\"$keyColor\">택배사</font>가 아니에요.",
                    "배송의 지연이나,\n" +
                            "오배송 등 실물 택배에\n" +
                            "대한 불편사항은 실제\n" +
                            "배송을 담당하는\n" +
                            "택배사의 고객센터를\n" +
                            "이용해 주세요.",
                    "유용한 정보",
                    R.drawable.ic_info_212121))

            list.add(InfoData("해외직구 배송은<br>" +
                    "<font color=\"$keyColor\">통관정보</font> 까지<br>" +
                    "함께 볼 수 있어요.",
                    "운송장번호 등록 시\n" +
                            "통관정보 추가하기를\n" +
                            "활성화하세요.",
                    "유용한 정보",
                    R.drawable.ic_info_212121))

            list.add(InfoData("연결한 쇼핑몰의<br>" +
                    "계정 정보는<br>" +
                    "<font color=\"$keyColor\">수정/해제</font> 할 수<br>" +
                    "있어요.",
                    "연결된 쇼핑몰에서\n" +
                            "정보 수정을 클릭하여\n" +
                            "계정 정보를 최신화\n" +
                            "해주세요.",
                    "유용한 정보",
                    R.drawable.ic_info_212121))

            return list
        }

        // Returns a value from min up to max minus 1, since nextInt excludes its bound. For
        // example, rand(1, 7) yields 1 through 6.
        private fun rand(min: Int, max: Int): Int {
            return java.util.Random().nextInt(max - min) + min
        }

        @SuppressLint("SetTextI18n")
        fun bind(parcelInfo: ParcelInfo) {

            //앱정보 카드
           if (parcelInfo.isInfo > 0){
               // With seven entries, isInfo 1 picks index rand(1, 7), which is 1 to 6 and never 0.
               // isInfo 2 always shows entry 0. The choice is made again on every bind, so a
               // recycled or rebound info card may change its text.
               val data = if (parcelInfo.isInfo == 2) infoList[0] else infoList[rand(1, infoList.size)]

               // From API 24 the flags overload of fromHtml is used; older versions fall back to
               // the single-argument form.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   infoBinding?.actionText?.text = Html.fromHtml(data.title, Html.FROM_HTML_MODE_LEGACY)
               } else {
                   infoBinding?.actionText?.text = Html.fromHtml(data.title)
               }

               infoBinding?.let {
                   it.subtitleText.text = data.content
                   it.imageView.setImageResource(data.bottomIconResource)
                   it.titleText.text = data.bottomTitle

                   // Fresh layout params are built on each bind, so the card size does not depend
                   // on what a recycled view held before.
                   val params = ConstraintLayout.LayoutParams(
                           ConstraintLayout.LayoutParams.MATCH_PARENT,
                           ConstraintLayout.LayoutParams.WRAP_CONTENT
                   )
                   // Measuring with UNSPECIFIED gives the layout its natural size before fixed
                   // params replace it.
                   it.bottomLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                   params.width = CommonFunction.makeLogoWidthSize(context, 16, 2.6)
                   // Matches the parcel card height, or 0 if no parcel card has been bound yet.
                   params.height = cellHeight
                   it.bottomLayout.layoutParams = params

               }

           }else if (parcelInfo.isMore) { //더보기 카드

               // The more card is sized with the same width formula and cellHeight as the info
               // card so the row stays even.
               val params = ConstraintLayout.LayoutParams(
                       ConstraintLayout.LayoutParams.MATCH_PARENT,
                       ConstraintLayout.LayoutParams.WRAP_CONTENT
               )

               moreBinding?.contentLayout?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
               params.width = CommonFunction.makeLogoWidthSize(context, 16, 2.6)
               params.height = cellHeight
               moreBinding?.contentLayout?.layoutParams = params

           }else { //운송장 카드
                binding?.let {

                    it.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // Only the first parcel bind sets cellHeight. Later cards of another height do
                    // not change it.
                    if (cellHeight == 0) cellHeight = it.contentView.measuredHeight

                    //status
                    it.statusText.visibility = View.INVISIBLE
                    if (parcelInfo.trackingDetail == null) {
                        it.statusText.visibility = View.VISIBLE
                        it.statusIcon.visibility = View.GONE
                        it.statusText.text = "배송전"
                    }
                    parcelInfo.trackingDetail?.let { ted ->
                        it.statusText.visibility = View.VISIBLE
                        // Levels below 2 count as not yet shipped. For example, level 3 with where
                        // "Seoul" shows the location icon and "Seoul"; level 3 with an empty where
                        // shows "배송중".
                        if (ted.level.toInt() < 2) {
                            it.statusIcon.visibility = View.GONE
                            it.statusText.text = "배송전"
                        } else {
                            if (ted.where.isNullOrEmpty()) {
                                it.statusIcon.visibility = View.GONE
                                it.statusText.text = "배송중"
                            } else {
                                it.statusIcon.setImageResource(R.drawable.ic_location_on_keycolor)
                                it.statusIcon.visibility = View.VISIBLE
                                it.statusText.text = ted.where
                            }
                        }
                    }

                    //상태
                    if (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y") { //완료됬을 때
                        // This block runs after the tracking status, so a parcelComplete of "C" or
                        // "Y" replaces any location text with "배송완료" in grey. Every other value
                        // keeps the key color.
                        it.statusIcon.visibility = View.GONE
                        it.statusText.text = "배송완료"
                        it.statusText.setTextColor(ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_drawable_9e9e9e))
                    } else it.statusText.setTextColor(ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_keycolor))

                    //가상 택배 OR 가상 택배X 쉬머 UI
                    if (parcelInfo.isFake) {
                        // Fake items hide the status entirely and show an animated placeholder
                        // shimmer in its place. This runs last, so it overrides both the status
                        // and completion results.
                        it.statusText.visibility = View.INVISIBLE
                        it.statusIcon.visibility = View.GONE

                        with(it.shimmerLayout) {
                            visibility = View.VISIBLE
                            val shimmer =
                                    Shimmer.ColorHighlightBuilder().setDuration(1000).setBaseAlpha(0.9f).setHighlightAlpha(0.93f).setWidthRatio(1.5f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).setHighlightColor(ContextCompat.getColor(itemView.context, com.melmero.commonlibrary.R.color.color_dark_e0e0e0))
                                            .setBaseColor(ContextCompat.getColor(itemView.context, android.R.color.white)).build()

                            setShimmer(shimmer)
                            startShimmer()
                        }
                    } else {
                        // Non-fake items stop the animation so a recycled view does not keep
                        // shimmering.
                        it.shimmerLayout.visibility = View.GONE
                        it.shimmerLayout.stopShimmer()
                    }

                    //택배사 , 날짜
                    it.dateText.text = CommonFunction.convertDate(parcelInfo.parcelDate, "yyyyy/MM/dd", "yyyy.MM.dd(E)")
                    // Falls back to a fixed "no carrier info" label when parcelCompany is null or
                    // empty. Otherwise ParcelServiceWrapper maps the code to a display name.
                    it.companyText.text = if (parcelInfo.parcelCompany.isNullOrEmpty()) "택배사 정보없음" else ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)

                    //구매정보 있을 때
                    if (parcelInfo.purchaseInfo != null) {
                        //상품명
                        it.productNameText.text = if (parcelInfo.parcelName.isNullOrEmpty()) parcelInfo.purchaseInfo.item else parcelInfo.parcelName
                        it.productNameText.isSelected = true

                        //상품 Image
                        it.productImage?.let {
                            // Glide loads the product image without disk caching. If the load
                            // fails, it shows the no-item background.
                            Glide.with(it.context).load(parcelInfo.purchaseInfo.productImg).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(ContextCompat.getDrawable(it.context, com.melmero.commonlibrary.R.drawable.bg_no_item_no_round)).fitCenter()
                                    .skipMemoryCache(false).into(it)
                        }

                        //쇼핑몰 정보
                        val shopCompany = shopDiaryCompanyMap[parcelInfo.parcelShoppingCompany]

                        //쇼핑몰명
                        binding?.shopNameText?.text = if (shopCompany?.name.isNullOrEmpty())
                            // Name priority is the shop company's name from the map, then
                            // purchaseInfo.shopName, then "정보없음".
                            if (parcelInfo.purchaseInfo.shopName.isNullOrEmpty()) "정보없음" else parcelInfo.purchaseInfo.shopName else shopCompany?.name
                        binding?.shopNameText?.visibility = View.VISIBLE

                        //로고
                        binding?.companyLogo?.visibility = View.INVISIBLE
                        // The dark or light transparent logo is chosen to match the theme
                        // preference. A null shopCompany leaves logoImg null.
                        val logoImg = if (themePreference.isDarkModeActive) shopCompany?.darkTransparentLogoImg else shopCompany?.transparentLogoImg
                        // When a logo URL exists, the logo replaces the shop name text. Otherwise
                        // the text name set above stays visible.
                        if (!logoImg.isNullOrEmpty()) { //로고 있으면
                            SLog.e(logoImg.toString())
                            binding?.companyLogo?.let { logo ->
                                logo.visibility = View.VISIBLE
                                binding?.shopNameText?.visibility = View.INVISIBLE
                                Glide.with(logo.context).load(logoImg).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().skipMemoryCache(false)
                                        .into(logo)
                            }
                        }
                    }

                    //구매정보 없을 때
                    else {
                        //상품명
                        it.companyLogo.visibility = View.INVISIBLE
                        // Clears any image a recycled view loaded for an earlier item.
                        it.productImage?.let { img -> img.setImageResource(com.melmero.commonlibrary.R.drawable.bg_no_item_no_round) }

                        when {
                            // Title priority is parcelName, then parcelProduct, then a string
                            // resource chosen by carrier code.
                            !parcelInfo.parcelName.isNullOrEmpty() -> {
                                it.productNameText.text = parcelInfo.parcelName
                                it.productNameText.isSelected = true
                            }
                            !parcelInfo.parcelProduct.isNullOrEmpty() -> {
                                it.productNameText.text = parcelInfo.parcelProduct
                                it.productNameText.isSelected = true
                                // For these four carrier codes a "[택배예약]" prefix is added to the
                                // product text just set.
                                if (parcelInfo.parcelCompany == "R" || parcelInfo.parcelCompany == "RC" || parcelInfo.parcelCompany == "O" || parcelInfo.parcelCompany == "I") {
                                    binding?.productNameText?.text = "[택배예약] " + parcelInfo.parcelProduct
                                }
                            }
                            else -> {
                                // With neither a name nor a product, these same codes get
                                // list_item_request; all other codes get none_item_name.
                                if (parcelInfo.parcelCompany == "R" || parcelInfo.parcelCompany == "RC" || parcelInfo.parcelCompany == "O" || parcelInfo.parcelCompany == "I") {
                                    binding?.productNameText?.text = context.getString(com.melmero.commonlibrary.R.string.list_item_request)
                                } else {
                                    it.productNameText.text = context.getString(com.melmero.commonlibrary.R.string.none_item_name)
                                }
                            }
                        }
                    }
                }
           }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onClick(v: View?) {

            // The position is NO_POSITION while the item is being removed or the adapter is
            // updating, so such taps are ignored.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // Type is rechecked by position so only parcel and more items reach itemClick.
                if (getItemViewType(bindingAdapterPosition) == PARCEL || getItemViewType(bindingAdapterPosition)==MORE)
                    itemClick(parcelInfoArray[bindingAdapterPosition])
            }
        }

    }

    /**
     * One tip card: an HTML title, plain content, a small label and the drawable shown beside it.
     */
    data class InfoData(val title:String,
                        val content:String,
                        val bottomTitle:String,
                        val bottomIconResource:Int)
}
