/*
 * Binds KakaoGiftInfo rows into gift_detail item views and flags gifts whose login differs from
 * the stored account for shop "52". Creating a holder reads that account's first row and obtains a
 * decrypted id. With security in use and column 4 equal to 1, the id comes through
 * SafeLoginManager; without security, it comes from the stored id and password. Its SHA-1 is kept
 * in shopLoginId. Each bind compares that hash with the item's loginId: a match hides the warning
 * button, and an unused ("U") gift that does not match shows it. The holder is inner because it
 * reads the adapter's context and shopLoginId.
 */
package com.melmero.shopping.presentation.kakaogift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.domain.model.KakaoGiftInfo
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import app.binding.AbstractGiftItemBinding
import app.db.AccountDBAdapter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ShopDiaryKakaoGiftRecyclerAdapter(
    private val list: ArrayList<KakaoGiftInfo>,
    private val accountDBAdapter: AccountDBAdapter?,
    private val warningClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it is non-null before any holder is bound.
     */
    private var context: Context? = null

    // SHA-1 of the decrypted login id, compared with KakaoGiftInfo.loginId
    private var shopLoginId: String? = null


    /**
     * Only InnerViewHolder instances are bound, and each takes the list item at its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InnerViewHolder) {
            holder.setData(list[position])
        }
    }

    /**
     * Every holder creation queries the account again and may overwrite shopLoginId, so all
     * holders compare against the most recent hash.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        // With a null adapter, the lookup is skipped and shopLoginId keeps its previous value,
        // which may be null.
        accountDBAdapter?.fetchAccountsByShop("52")?.let { cursor ->
            if (cursor.count > 0) {
                if (cursor.moveToNext()) {
                    val userId = cursor.getString(1)
                    val userPwd = cursor.getString(2)
                    val autoLogin = cursor.getInt(3)
                    val approveReserve = cursor.getInt(8)

                    // In security mode, the id and password come from SafeLoginManager rather than
                    // from columns 1 and 2.
                    if (ShoppingDiaryUtils.isSecurityUsed(context)) {
                        val packageName = cursor.getString(6)
                        // When column 4 is not 1, security mode leaves shopLoginId unchanged.
                        if (cursor.getInt(4) == 1) {
                            try {
                                SafeLoginManager.getInstance(context).getAccount(
                                    context,
                                    packageName
                                ) { msg ->
                                    if (msg.arg1 == 1) {
                                        val info: PartnerInfo = msg.obj as PartnerInfo
                                        val id = info.userId
                                        val pwd = info.userPwd

                                        val sync = ShoppingDiaryManager.getInstance()
                                            .getDecryptedId(context, "52", id, pwd)

                                        if (!sync.isNullOrEmpty()) {
                                            shopLoginId = CommonFunction.getSha1FromStream(sync.toByteArray())
                                        }
                                    }

                                    false
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        val sync = ShoppingDiaryManager.getInstance().getDecryptedId(
                            context,
                            "52",
                            userId,
                            userPwd
                        )

                        // An empty or null decrypted id leaves the previous hash in place.
                        if (!sync.isNullOrEmpty()) {
                            shopLoginId = CommonFunction.getSha1FromStream(sync.toByteArray())
                        }
                    }
                }
            }
            // The cursor is closed whether or not a row was read.
            cursor.close()
        }

        return InnerViewHolder(
            _binding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.gift_detail,
                    parent,
                    false
                ),
            warningClickListener = warningClickListener
        )

    }

    override fun getItemCount(): Int = list.size


    inner class InnerViewHolder(
        _binding: AbstractGiftItemBinding,
        warningClickListener: () -> Unit
    ) : RecyclerView.ViewHolder(_binding.root) {

        lateinit var binding: AbstractGiftItemBinding

        /**
         * The click listener is attached once per holder, so rebinding to other items does not add
         * more listeners.
         */
        init {
            binding = _binding
            binding.warningButton.setOnClickListener { warningClickListener.invoke() }
        }

        fun setData(data: KakaoGiftInfo) {
            // A gift with status "U" shows the D-day text for its expiration date, using an empty
            // string when the date is null.
            if (data.status == "U") {
                binding.expirationText.visibility = View.VISIBLE
                binding.expirationText.text = ShoppingDiaryUtils.getDDayText(data.expirationDate.orEmpty())
            }

            SLog.e("shopLoginId : $shopLoginId")
            SLog.e("info shopLoginId : ${data.loginId}")
            // If both the stored hash and the item's loginId are null, they compare equal and the
            // warning stays hidden.
            if (shopLoginId == data.loginId) {
                binding.warningButton.visibility = View.GONE
            } else {
                // For statuses other than "U" with a mismatch, visibility is left as it was from
                // inflation or an earlier bind.
                if (data.status == "U") {
                    binding.warningButton.visibility = View.VISIBLE

                }
            }

            binding.giftNameText.text = data.giftName.orEmpty()
            binding.brandNameText.text = data.brandName.orEmpty()
            // A null purchaseIndex gives an empty company name instead of a lookup.
            binding.companyNameText.text = data.purchaseIndex?.let { ShoppingDiaryUtils.getCompanyNameById(it) } ?: ""

            context?.let {
                // A null or failed image URL falls back to bg_no_item. Corners use a 4-unit radius
                // scaled by screen density, and the memory cache is bypassed, so each bind loads
                // again.
                Glide.with(it).load(data.giftImage.orEmpty())
                    .fallback(ContextCompat.getDrawable(it, com.melmero.commonlibrary.R.drawable.bg_no_item))
                    .error(ContextCompat.getDrawable(it, com.melmero.commonlibrary.R.drawable.bg_no_item))
                    .transform(
                        RoundedCornersTransformation(
                            ShoppingDiaryUtils.scaleByDensityDpi(4.0, it),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .skipMemoryCache(true)
                    .into(binding.giftImage)
            }
        }
    }
}
