/*
 * Binds a list of connected shopping-mall companies into RecyclerView logo tiles, each with a
 * name, a status line and a reconnect button. onCreateViewHolder stores the parent Context and a
 * theme preference. The lazy colors, corner radius, force-open flag and each ViewHolder's logo
 * sizing all read these. bind picks the icon by theme, then uses the company's code in statusMap
 * to choose between a maintenance state and a login state. Logo taps and reconnect taps both go to
 * onItemClick, with false and true.
 */
package com.melmero.shopping.presentation.shoplist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopConnectedBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.ShoppingDiaryStatus
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Date

/**
 * Items are looked up by adapter position at bind and click time, so list must keep the order and
 * size the adapter reports.
 */
class ConnectedShopListAdapter(
    val list: List<ShopDiaryCompany>,
    val statusMap: Map<String, ShoppingDiaryStatus>,
    val onItemClick: (ShopDiaryCompany, Boolean) -> Unit
) : RecyclerView.Adapter<ConnectedShopListAdapter.ViewHolder>() {
    private lateinit var context: Context
    private lateinit var themePreference: SmartParcelThemePreference
    /**
     * Both are ARGB overlays with alpha B3 (about 70% opacity), one black and one white. bind
     * picks one by theme and passes it to ColorFilterTransformation to dim a logo.
     */
    val TRANSPARENCY_DARK = "#B3000000"
    val TRANSPARENCY_LIGHT = "#B3FFFFFF"

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedShopListAdapter.ViewHolder {
        val binding = ShopConnectedBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        themePreference = SmartParcelThemePreference(parent.context)
        // This must be set before the ViewHolder is built on the next line, because its init block
        // calls makeLogoWidthSize, which reads context. Each create call overwrites both fields
        // with the latest parent's values.
        this.context = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This is computed once, on first access, and then cached for the adapter's lifetime. It needs
     * context to be assigned first.
     */
    private val isForceOpenUser: Boolean by lazy {
        val userId = CommonFunction.getUserId(context)
        RemoteConfigUtil.getInstance().isForceEnableShopUser(userId)
    }

    private val loginFailedTextColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_dark_keycolor)
    }

    private val defaultTextColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_dark_757575)
    }

    /**
     * Corner radius for every RoundedCornersTransformation in bind, taken once from
     * scaleByDensityDpi(4.0).
     */
    private val round: Int by lazy {
        ShoppingDiaryUtils.scaleByDensityDpi(4.0,context)
    }

    /**
     * Elapsed milliseconds become whole days by integer division: 36 hours is 129,600,000 ms,
     * which is 2,160 minutes, which gives 1 day and "1일 전". Less than one day, including a future
     * date that gives a negative value, yields the today label. 100 days or more yields the
     * long-absence label.
     */
    private fun getConnectTime(date: Date): String {
        // 24시간을 1일로 시간차를 구하기 위해서 밀리세컨 값을 변환합니다.
        val nowDate = Date()
        val time = nowDate.time - date.time
        val day = time / 1000 / 60 / 1440
        val content: String

        if (day in 1..99) {
            content = String.format("%d일 전", day)
        } else if (day < 1) {
            content = "오늘"
        } else {
            content = "장기 미접속"
        }
        return content
    }

    /**
     * Returns (screen width minus the scaled margin) divided by height, truncated to Int. For
     * example, a width of 1080 and a scaled margin of 300 give 780 / 3.1 = 251.6, so 251 px.
     */
    private fun makeLogoWidthSize(margin: Int, height: Double): Int {
        //화면의 가로 길이
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        return ((width - ShoppingDiaryUtils.scaleByDensityDpi(margin.toDouble(),context)) / height).toInt()
    }

    /*
     * 쇼핑몰 이름을 기준 문자에서 줄바꿈 처리를 한다.
     */
    private fun setMultiLineName(companyName: String?): String? {
        if (companyName == null || companyName.length == 0)
            return null
        //쇼핑몰명이 "간편연동 쇼핑몰"이면 공백, 그 외에는 "/" 를 기준으로 개행처리를 해준다.
        var index = if (TextUtils.equals(companyName, "간편연동 쇼핑몰")) companyName.indexOf(" ") else companyName.indexOf("/")
        if (index > -1) {
            val front = companyName.substring(0, index + 1)
            val back = companyName.substring(index + 1)
            return String.format("%s\n%s", front, back)
        } else {
            // "(" 를 기준으로 줄바꿈 처리
            index = companyName.indexOf("(")
            if (index > -1) {
                val front = companyName.substring(0, index)
                val back = companyName.substring(index)
                return String.format("%s\n%s", front, back)
            }
        }
        return """
            $companyName
            
            """.trimIndent()
    }

    @SuppressLint("SetTextI18n")

    inner class ViewHolder(private val binding: ShopConnectedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(company: ShopDiaryCompany) {
            // This default stays as the status text when connectedTime cannot be parsed as a
            // number.
            var content = "정보없음"
            val transparency: String
            // In light mode this variable holds the light icon URL. A null URL becomes an empty
            // string passed to Glide.
            val darkIconImg = if (themePreference.isDarkModeActive) {
                val darkIconImg = company.darkIconImg ?: ""
                transparency = TRANSPARENCY_DARK
                darkIconImg
            } else {
                transparency = TRANSPARENCY_LIGHT
                company.lightIconImg ?: ""
            }
            // A company with no entry in statusMap leaves the logo disabled unless the user is force-enabled.
            binding.logoImage.isEnabled = isForceOpenUser || statusMap[company.code]?.isConstruct == false

            // Maintenance without force-open and a failed login both dim the logo with the
            // overlay, while a successful login shows it rounded only. Memory and disk caching are
            // skipped in every branch.
            if (!isForceOpenUser && statusMap[company.code]?.isConstruct == true) {
                Glide.with(context)
                    .load(darkIconImg)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(RoundedCornersTransformation(round, 0), ColorFilterTransformation(Color.parseColor(transparency)))
                    .into(binding.logoImage)
            } else {
                if (company.isSuccessLastLogin) {
                    Glide.with(context)
                        .load(darkIconImg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .transform(RoundedCornersTransformation(round, 0))
                        .into(binding.logoImage)
                } else {
                    Glide.with(context)
                        .load(darkIconImg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .transform(RoundedCornersTransformation(round, 0), ColorFilterTransformation(Color.parseColor(transparency)))
                        .into(binding.logoImage)
                }

            }

            binding.connectTimeText.text = company.name ?: "" // 상호명 노출

            // 점검 중인 쇼핑몰
            if (statusMap[company.code]?.isConstruct == true) {
                binding.logoConstructImage.visibility = View.VISIBLE
                binding.shopNameText.text = "점검중"
                binding.shopNameText.setTextColor(defaultTextColor)
                binding.reconnectButton.visibility = View.GONE
            } else {
                binding.logoConstructImage.visibility = View.GONE

                // connection modified time
                if (company.isSuccessLastLogin) {
                    val lastDate = Date()
                    try {
                        // The parsed value is used as epoch milliseconds. A NumberFormatException
                        // leaves content at its default.
                        val date = company.connectedTime.toLong()
                        lastDate.setTime(date)
                        val month = getConnectTime(lastDate)
                        content = month
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    binding.shopNameText.text = content
                    binding.shopNameText.setTextColor(defaultTextColor)
                    binding.reconnectButton.visibility = View.GONE
                } else {
                    // On a failed login the status text uses the key color and the reconnect
                    // button is shown.
                    binding.reconnectButton.visibility = View.VISIBLE
                    content = "로그인 실패"
                    binding.shopNameText.text = content
                    binding.shopNameText.setTextColor(loginFailedTextColor)
                }

            }
        }

        init {
            // 로고 크기 세팅
            val widthSize = makeLogoWidthSize(100, 3.1)
            val userImageLp = binding.logoImage.layoutParams
            userImageLp.width = widthSize
            userImageLp.height = widthSize
            binding.logoImage.layoutParams = userImageLp

            binding.logoImage.setOnClickListener {
                // Taps are gated on the company's own isConstruct field rather than on statusMap.
                // bindingAdapterPosition is read at click time, so the tap goes to the item
                // currently bound.
                if (isForceOpenUser || !list[bindingAdapterPosition].isConstruct) {
                    onItemClick.invoke(list[bindingAdapterPosition], false)
                }
            }

            binding.reconnectButton.setOnClickListener {
                // Reconnect taps always pass true, so the callback can tell them apart from logo
                // taps.
                onItemClick.invoke(list[bindingAdapterPosition], true)
            }
        }
    }
}
