/*
 * Backs the address search result list with one adapter that renders a result-count header row and
 * address rows from a single AddressInfoModel list, choosing the row type per entry. Until setInfo
 * swaps in the real list, the adapter is in a shimmer state: header rows stay blank and shimmer
 * entries show an animated placeholder cell. Tapping an address row passes the model at the tapped
 * position to onItemClick.
 */
package com.melmero.parcelrequest.presentation.searchaddress.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.databinding.RequestListItemAddressBinding
import com.melmero.parcelrequest.databinding.RequestSearchAddressHeaderBinding
import com.melmero.parcelrequest.domain.model.AddressInfoModel

class SearchAddressRecyclerAdapter(private var addressInfo: ArrayList<AddressInfoModel>,
                                   private val onItemClick: (AddressInfoModel) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_HEADER = 0
    private val TYPE_LIST = 1
    /**
     * Starts true so the header stays blank until setInfo delivers real results.
     */
    private var isShimmer =  true
    /**
     * Taken from the parent of the first created holder and reused for every later holder.
     */
    private var context: Context? = null

    class AddressHeaderViewHolder(
        private val binding: RequestSearchAddressHeaderBinding,
        private val context: Context)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * count is the number of entries excluding the header row. For example, 150 picks the
         * over_100 string and 100 or fewer picks under_100, each filled with the number as text;
         * the result container is shown only after its text is set.
         */
        fun setText(count: Int, isShimmer: Boolean) {
            if(isShimmer) return
            if (count > 100) {
                binding.textSearchResult.text = context.getString(
                    com.melmero.commonlibrary.R.string.search_result_over_100, count.toString()
                )
            } else {
                binding.textSearchResult.text = context.getString(
                    com.melmero.commonlibrary.R.string.search_result_under_100, count.toString()
                )
            }
            binding.linearSearchResult.visibility = View.VISIBLE
        }
    }

    class AddressRecyclerViewHolder(
        private val binding: RequestListItemAddressBinding,
        private val context: Context)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Shimmer entries show only the placeholder cell and skip all text binding, while real
         * entries fill null text fields with empty strings.
         */
        fun setData(data: AddressInfoModel) {
            if(data.isShimmer) {
                binding.mainCell.visibility = View.GONE
                binding.shimmerCell.visibility = View.VISIBLE
                binding.shimmerCell.startShimmer()
                return
            }
            binding.mainCell.visibility = View.VISIBLE
            binding.shimmerCell.visibility = View.GONE
            binding.shimmerCell.startShimmer()
            binding.txtViewAddress.text = data.fullRoad ?: ""
            binding.txtViewZip.text = data.code ?: ""
            binding.txtViewAddressRoad.text = data.fullJibun ?: ""

            // When use is true, the address is dark, the zip is key-colored and the icon is
            // hidden; when false, both are grey, the zip is replaced with the unable-to-request
            // message and the icon is shown. A null use leaves colors, zip text and icon as they
            // were before.
            data.use?.let {
                if(it) {
                    binding.txtViewAddress.setTextColor(ResourcesCompat.getColor(context.resources,
                        com.melmero.commonlibrary.R.color.color_dark_212121, null))
                    binding.txtViewZip.setTextColor(ResourcesCompat.getColor(context.resources,
                        com.melmero.commonlibrary.R.color.color_dark_keycolor, null))
                    binding.imgQuestion.visibility = View.GONE
                } else {
                    binding.txtViewAddress.setTextColor(ResourcesCompat.getColor(context.resources,
                        com.melmero.commonlibrary.R.color.color_dark_757575, null))
                    binding.txtViewZip.setTextColor(ResourcesCompat.getColor(context.resources,
                        com.melmero.commonlibrary.R.color.color_dark_757575, null))
                    binding.txtViewZip.text = context.getString(com.melmero.commonlibrary.R.string.unable_request_address)
                    binding.imgQuestion.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shimmer entries are always list rows, even with an empty code, so a shimmer entry with code
     * "" gives TYPE_LIST, while a real entry with a null code gives TYPE_HEADER.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            addressInfo[position].isShimmer -> {
                TYPE_LIST
            }
            else -> {
                // An entry without a zip code is the result-count header
                if(addressInfo[position].code.isNullOrEmpty()) TYPE_HEADER
                else TYPE_LIST
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is AddressHeaderViewHolder -> {
                // Subtracting one leaves the header out, so only address rows are counted.
                holder.setText(itemCount - 1, isShimmer)
            }
            is AddressRecyclerViewHolder -> {
                holder.setData(addressInfo[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(context == null)
            context = parent.context

        return when(viewType) {
            TYPE_HEADER -> {
                val binding: RequestSearchAddressHeaderBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.request_search_address_header, parent, false)
                AddressHeaderViewHolder(binding, context!!)
            }
            else -> {
                val binding: RequestListItemAddressBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.request_list_item_address, parent, false)
                val holder = AddressRecyclerViewHolder(binding, context!!)

                // Reads the position at click time, so the listener follows later list changes
                // without rebinding.
                binding.root.setOnClickListener {
                    onItemClick(addressInfo[holder.absoluteAdapterPosition])
                }

                return holder
            }
        }
    }

    /**
     * Calls no notify method, so the RecyclerView shows the new list only once this adapter is
     * notified.
     */
    fun setInfo(value: ArrayList<AddressInfoModel>) {
        addressInfo = value
        isShimmer = false
    }

    override fun getItemCount(): Int {
        return addressInfo.size
    }
}
