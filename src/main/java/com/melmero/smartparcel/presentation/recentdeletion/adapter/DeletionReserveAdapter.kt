/*
 * Shows reservation records as list cells and, while action mode is on, lets taps put cells into
 * or take them out of a selection. onCreateViewHolder inflates each cell and attaches its tap
 * handler. onBindViewHolder fills the cell through ViewHolder.setData and shows the overlay again
 * for items already selected. Each toggle passes the live selectedData list to the
 * CellClickListener. The items and selectedData lists are shared by binding and the tap handler,
 * while nowActionMode and context are inherited from DeletionAdapter.
 */
package com.melmero.smartparcel.presentation.recentdeletion.adapter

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
import com.melmero.commonlibrary.databinding.CellCommonReserveListNewBinding
import com.melmero.parcelrequest.domain.model.ReserveDataModel

class DeletionReserveAdapter(private var items: ArrayList<ReserveDataModel>
                             , private val onClick: CellClickListener?) : DeletionAdapter() {

    /**
     * Holds the items the user has tapped in action mode. The same instance is handed to the
     * listener, so the listener sees later toggles until clearCheckedData swaps in a new list.
     */
    private var selectedData = arrayListOf<ReserveDataModel>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {

            holder.setData(items[position])
            // setData has just hidden the overlay, so a recycled cell shows as selected only if
            // this item is in selectedData. The match uses ReserveDataModel's equals.
            if (selectedData.contains(items[position])) {
                // getBinding returns null if the view carries no data binding, so the safe call
                // skips the overlay instead of throwing.
                DataBindingUtil.getBinding<CellCommonReserveListNewBinding>(holder.itemView)?.layoutSelected?.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun setAdapterData(data: ArrayList<Any>) {

        // Drops every element that is not a ReserveDataModel. Other adapter methods then read the
        // new list.
        items = (data.filterIsInstance<ReserveDataModel>() as ArrayList<ReserveDataModel>)
    }

    override fun setActionMode(state: Boolean) {

        nowActionMode = state
    }

    override fun clearCheckedData() {

        // Replaces the list rather than emptying it, so a list the listener already received keeps
        // its old contents.
        selectedData = arrayListOf()
    }

    class ViewHolder(private val binding: CellCommonReserveListNewBinding
                     , private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resets the overlay, shimmer and visit-date row first because cells are recycled. Without
         * this, a previous item's state would show through.
         */
        fun setData(data: ReserveDataModel) {

            binding.layoutSelected.visibility = View.GONE
            binding.layoutCell.visibility = View.VISIBLE
            binding.shimmerView.visibility = View.GONE
            binding.layoutVisitDate.visibility = View.GONE

            // Only codes "05" and "46" set the number label, number and logo. Any other code
            // leaves whatever those views held from an earlier bind.
            if (data.companyCode == "05") {

                // Which title string and which field end up in reserveNum depends on whether
                // reserveNum is null or empty, and then on whether orderNum is.
                if(data.reserveNum.isNullOrEmpty()) {

                    if(data.orderNum.isNullOrEmpty()) {
                        binding.reserveNumTitle.text = context.getString(R.string.title_order_num)
                        binding.reserveNum.text = data.reserveNum ?: ""
                    }
                    else {
                        binding.reserveNumTitle.text = context.getString(R.string.title_reserve_num)
                        binding.reserveNum.text = data.orderNum
                    }
                }
                else {
                    binding.reserveNumTitle.text = context.getString(R.string.title_order_num)
                    binding.reserveNum.text = data.reserveNum ?: ""
                }

                // The visit-date row appears only when visitDate has text. The row stays hidden
                // from the reset above otherwise.
                if (!data.visitDate.isNullOrEmpty()) {

                    binding.layoutVisitDate.visibility = View.VISIBLE
                    // Rewrites a compact yyyyMMdd value into dotted form with the weekday name
                    // added.
                    binding.visitDate.text = CommonFunction.convertDate(data.visitDate ?: ""
                        , "yyyyMMdd", "yyyy.MM.dd(E)")
                }

                // Caching is off in memory and on disk, so Glide decodes the drawable again on
                // every bind.
                Glide.with(context).load(R.drawable.ic_logo_hanjin)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.companyLogo)
            }
            else if (data.companyCode == "46") {

                binding.reserveNumTitle.text = context.getString(R.string.title_order_num)
                // The elvis chain falls back to orderNum only when reserveNum is null. An empty
                // reserveNum is shown as an empty string.
                binding.reserveNum.text = data.reserveNum ?: data.orderNum ?: ""

                Glide.with(context).load(R.drawable.ic_logo_cu)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.companyLogo)
            }

            // A null status becomes 0, which falls to the else branch and shows the request state.
            binding.status.text = getDeliveryStatus(data.status ?: 0, data.invoice)

            binding.productName.text = data.productName ?: ""
            binding.reserveDate.text = CommonFunction.convertDate(data.regDate ?: ""
                , "yyyy-MM-dd", "yyyy.MM.dd(E)")

            // Renders as name followed by the formatted phone in parentheses. A null name leaves
            // just the parenthesised phone.
            binding.sendUserName.text = "${data.sendUserName ?: ""}(${CommonFunction.makePhoneNumber(data.sendUserPhone1)})"
            // With no second address line, only line one is shown. Otherwise both lines are shown
            // on separate text lines.
            binding.sendUserAddress.text = if (data.sendUserAddr2.isNullOrEmpty()) data.sendUserAddr1 ?: ""
                                           else "${data.sendUserAddr1 ?: ""}\n${data.sendUserAddr2}"
            binding.receiveUserName.text = "${data.receiveUserName ?: ""}(${CommonFunction.makePhoneNumber(data.receiveUserPhone1)})"
            binding.receiveUserAddress.text = if (data.receiveUserAddr2.isNullOrEmpty()) data.receiveUserAddr1 ?: ""
                                              else "${data.receiveUserAddr1 ?: ""}\n${data.receiveUserAddr2}"

            // The call and more buttons are hidden for every cell in this list.
            binding.btnCall.visibility = View.GONE
            binding.btnMore.visibility = View.GONE
        }

        /**
         * Maps 1 to cancelled, 3 to complete and 4 to shipping. Any other value, including 0 and
         * 2, maps to the request state. For 4, the invoice is put into the string when present.
         */
        private fun getDeliveryStatus(status: Int, invoice: String?): String {

            return when (status) {

                1 -> {

                    context.getString(R.string.reserve_state_cancel)
                }
                3 -> {
                    context.getString(R.string.reserve_state_complete)
                }
                4 -> {

                    if (invoice.isNullOrEmpty()) context.getString(R.string.reserve_state_shipping)
                    else context.getString(R.string.reserve_state_shipping_invoice, invoice)
                }
                else -> {
                    context.getString(R.string.reserve_state_request)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Sets the inherited context so the ViewHolder can resolve strings and load images.
        context = parent.context
        val binding = DataBindingUtil.inflate<CellCommonReserveListNewBinding>(LayoutInflater.from(context)
                                        , R.layout.cell_common_reserve_list_new, parent, false)
        val viewHolder = ViewHolder(binding, context)
        binding.layoutCell.setOnClickListener {

            // The holder may have been removed or be waiting on layout, and indexing items with
            // NO_POSITION would fail.
            if (viewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // Outside action mode, a tap does nothing here.
            if (nowActionMode) {

                // The overlay's visibility is the selection state, so the tap flips it and keeps
                // selectedData in step.
                if (binding.layoutSelected.visibility == View.GONE) {

                    binding.layoutSelected.visibility = View.VISIBLE
                    selectedData.add(items[viewHolder.absoluteAdapterPosition])
                }
                else if (binding.layoutSelected.visibility == View.VISIBLE) {

                    binding.layoutSelected.visibility = View.GONE
                    selectedData.remove(items[viewHolder.absoluteAdapterPosition])
                }

                // Runs after every toggle, including one that leaves the selection empty.
                onClick?.getSelectedData(selectedData)
            }
        }

        return viewHolder
    }

    interface CellClickListener {

        fun getSelectedData(selectedData: ArrayList<ReserveDataModel>)
    }
}
