/*
 * Adapter for a RecyclerView list of parcel reservation cards, built from ReserveDataModel
 * entries. Each holder is inflated once in onCreateViewHolder, and its more, call and parcel-list
 * buttons are wired there. Those buttons look up the current item through the holder's adapter
 * position when clicked. On each bind, setData either shows a shimmer placeholder or fills the
 * card. What it fills depends on the company code ("05" or "46") and on the delivery status. The
 * shimmer flag and the item list are adapter state that later binds read.
 */
package com.melmero.smartparcel.presentation.parcelreserve.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.RequestConfig
import com.melmero.commonlibrary.databinding.CellCommonReserveListNewBinding
import com.melmero.parcelrequest.domain.model.ReserveDataModel

class ReserveListAdapter(
    private var items: ArrayList<ReserveDataModel>,
    private var onClick: OnclickListener? = null
) :
    RecyclerView.Adapter<ReserveListAdapter.ViewHolder>() {

    /**
     * Holds one card's binding plus a Context, which it uses to resolve string resources and to
     * load logos with Glide.
     */
    class ViewHolder(
        private val binding: CellCommonReserveListNewBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Maps a status code to its label: 1, 3 and 4 have their own strings, and any other value,
         * including the 0 used for null, gives the request label. It also has a side effect:
         * status 4 with a non-empty invoice and isExistParcelList makes goParcelList visible.
         */
        private fun getDeliveryStatus(status: Int, invoice: String?, isExistParcelList: Boolean): String {
            return when (status) {
                1 -> context.getString(R.string.reserve_state_cancel)
                3 -> context.getString(R.string.reserve_state_complete)
                4 -> {
                    if (invoice.isNullOrEmpty()) context.getString(R.string.reserve_state_shipping)
                    else {
                        if (isExistParcelList) {
                            binding.goParcelList.visibility = View.VISIBLE
                        }
                        context.getString(R.string.reserve_state_shipping_invoice, invoice)
                    }
                }

                else -> context.getString(R.string.reserve_state_request)
            }
        }

        fun setData(data: ReserveDataModel, actShimmer: Boolean) {
            // The selection overlay is hidden on every bind, whatever the data.
            binding.layoutSelected.visibility = View.GONE

            // shimmer
            if (actShimmer) {
                binding.layoutCell.visibility = View.GONE
                binding.shimmerView.visibility = View.VISIBLE
                binding.shimmerView.startShimmer()
                // Returning here leaves every text and logo view as it was from this holder's
                // previous bind; only the placeholder is shown.
                return
            } else {
                binding.layoutCell.visibility = View.VISIBLE
                binding.shimmerView.visibility = View.GONE
                binding.shimmerView.stopShimmer()
            }

            if (data.companyCode == "05") { // 한진택배
                binding.hanjinPriceGuide.visibility = View.VISIBLE
                // Falls back to the fixed "5,000원" text when RequestConfig has no instance or
                // getPrice returns null.
                val priceInfo = RequestConfig.getInstance()?.getPrice("05") ?: "5,000원"
                binding.hanjinPriceGuide.text = context.getString(R.string.hanjin_price, priceInfo)
                binding.textCall.text = context.getString(R.string.call_hanjin_text)
                if (!data.visitDate.isNullOrEmpty()) {
                    binding.layoutVisitDate.visibility = View.VISIBLE
                    // visitDate is expected as yyyyMMdd; for example "20240105" becomes
                    // "2024.01.05(Fri)" in an English locale.
                    binding.visitDate.text = CommonFunction.convertDate(
                        data.visitDate ?: "",
                        "yyyyMMdd",
                        "yyyy.MM.dd(E)"
                    )
                } else {
                    binding.layoutVisitDate.visibility = View.GONE
                }

                // Picks the number and its title. An empty reserveNum with a present orderNum
                // shows orderNum under the reserve-number title. A present reserveNum shows under
                // the order-number title. If both are empty, the text is blank.
                if (data.reserveNum.isNullOrEmpty()) {
                    if (data.orderNum.isNullOrEmpty()) {
                        binding.reserveNumTitle.text = context.getString(R.string.title_order_num)
                        binding.reserveNum.text = ""
                    } else {
                        binding.reserveNumTitle.text = context.getString(R.string.title_reserve_num)
                        binding.reserveNum.text = data.orderNum
                    }
                } else {
                    binding.reserveNumTitle.text = context.getString(R.string.title_order_num)
                    binding.reserveNum.text = data.reserveNum
                }

                Glide.with(context).load(R.drawable.ic_logo_hanjin)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                    .into(binding.companyLogo)
            } else if (data.companyCode == "46") { // CU편의점 택배
                binding.layoutVisitDate.visibility = View.GONE
                binding.hanjinPriceGuide.visibility = View.GONE
                binding.textCall.text = context.getString(R.string.call_cu_text)
                binding.reserveNumTitle.text = context.getString(R.string.title_order_num) // 예약번호가 아닌 주문번호로 변경
                // An empty but non-null reserveNum still wins over orderNum here, because ?: only
                // skips nulls.
                binding.reserveNum.text = data.reserveNum ?: data.orderNum ?: ""

                Glide.with(context).load(R.drawable.ic_logo_cu)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                    .into(binding.companyLogo)
            }

            // Must run before getDeliveryStatus: it resets the button to hidden, so only the
            // status-4 branch can show it again on this bind.
            binding.goParcelList.visibility = View.GONE
            binding.status.text =
                getDeliveryStatus(data.status ?: 0, data.invoice, data.isExistParcelList)
            binding.productName.text = data.productName ?: ""
            // regDate uses the dash pattern yyyy-MM-dd, unlike visitDate.
            binding.reserveDate.text = CommonFunction.convertDate(
                data.regDate ?: "",
                "yyyy-MM-dd",
                "yyyy.MM.dd(E)"
            )
            // Produces "name(phone)", with the phone formatted by makePhoneNumber; a null name
            // leaves just the parentheses.
            binding.sendUserName.text = "${data.sendUserName ?: ""}(${
                CommonFunction.makePhoneNumber(
                    data.sendUserPhone1
                )
            })"
            // The second address line is appended after a newline only when it is non-empty.
            binding.sendUserAddress.text =
                if (data.sendUserAddr2.isNullOrEmpty()) data.sendUserAddr1 ?: ""
                else "${data.sendUserAddr1 ?: ""}\n${data.sendUserAddr2}"
            binding.receiveUserName.text = "${data.receiveUserName ?: ""}(${
                CommonFunction.makePhoneNumber(
                    data.receiveUserPhone1
                )
            })"
            // The trailing ?: "" covers a null receiveUserAddr1 in the first branch.
            binding.receiveUserAddress.text = if (data.receiveUserAddr2.isNullOrEmpty()) {
                data.receiveUserAddr1
            } else {
                "${data.receiveUserAddr1 ?: ""}\n${data.receiveUserAddr2}"
            } ?: ""
        }
    }

    /**
     * Callbacks for the card buttons, invoked on the optional listener passed to the adapter.
     */
    interface OnclickListener {
        fun btnCall(companyCode: Int)
        fun btnMore(model: ReserveDataModel, view: View)
        fun btnGoTrackingActivity(orderNum: String)
    }

    /**
     * Captured from the parent in onCreateViewHolder and handed to each holder.
     */
    private var context: Context? = null
    private var actShimmer: Boolean = false

    fun setAdapterData(value: ArrayList<ReserveDataModel>) {
        // Replaces the list reference only; no notify call is made here.
        items = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding: CellCommonReserveListNewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cell_common_reserve_list_new,
                parent,
                false
            )
        // Listeners are attached once per holder and read absoluteAdapterPosition at click time,
        // so they follow whatever item the holder is bound to.
        val viewHolder = ViewHolder(binding, context!!)

        binding.btnMore.setOnClickListener {
            onClick?.btnMore(
                items[viewHolder.absoluteAdapterPosition],
                it
            )
        }

        binding.btnCall.setOnClickListener {
            if (items[viewHolder.absoluteAdapterPosition].companyCode == "05") {
                // Translates the string code into the Int callback argument: "05" gives 5, "46"
                // gives 46, and any other code triggers no call.
                onClick?.btnCall(5)
            } else if (items[viewHolder.absoluteAdapterPosition].companyCode == "46") {
                onClick?.btnCall(46)
            }
        }

        // 배송중인 경우 택배 내역으로 이동
        binding.goParcelList.setOnClickListener {
            val orderNum = items[viewHolder.absoluteAdapterPosition].orderNum
            // A null or empty orderNum means no navigation callback fires.
            if (!orderNum.isNullOrEmpty()) {
                onClick?.btnGoTrackingActivity(orderNum)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind passes the current shimmer flag, so a change made through initShimmer only
        // shows once the rows are bound again.
        holder.setData(items.get(position), actShimmer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun initShimmer(actShimmer: Boolean) {
        this.actShimmer = actShimmer
    }
}
