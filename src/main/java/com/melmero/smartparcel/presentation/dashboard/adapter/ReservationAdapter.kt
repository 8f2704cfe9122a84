/*
 * Shows a list of ReserveData as reservation cards in a RecyclerView and reports taps on a card
 * through itemClick. onCreateViewHolder inflates the card layout and stores the parent's context,
 * which bind later needs for the dp-to-pixel width. The shimmer flag set by setShimmer switches
 * each bound card between a loading placeholder and its filled-in content. Clicks go from each
 * ViewHolder back to the outer list through the holder's adapter position.
 */
package com.melmero.smartparcel.presentation.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.smartparcel.R
import com.melmero.smartparcel.presentation.dashboard.model.ReserveData
import app.databinding.ParcelCardBinding

class ReservationAdapter(private val list: ArrayList<ReserveData>, internal val itemClick: (ReserveData) -> Unit):
    RecyclerView.Adapter<ReservationAdapter.ViewHolder>(){
    /**
     * Assigned only in onCreateViewHolder, so reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var isShimmer: Boolean = false

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // The layout is inflated with a null parent and no attaching, so the root gets no parent
        // layout params; bind sets them itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.cell_dashboard_reservation, null, false)
        return ViewHolder(binding as ParcelCardBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only changes the flag, so the caller must notify the adapter for cards already on screen to
     * switch state.
     */
    fun setShimmer(visible: Boolean) {
        isShimmer = visible
    }

    inner class ViewHolder(binding: ParcelCardBinding): RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        /**
         * A nullable copy of the constructor binding, so every access below goes through safe
         * calls.
         */
        private var binding: ParcelCardBinding? = binding

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(reserveData: ReserveData) {
            // In shimmer state only the placeholder is shown, and every data field is left as it
            // was.
            if (isShimmer) {
                binding?.shimmerLayout?.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
            } else {
                binding?.shimmerLayout?.apply {
                    visibility = View.GONE
                    stopShimmer()
                }

                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

                // Passing 0, 0 measures with UNSPECIFIED specs, so measuredHeight is the content's
                // natural height, while the width is then fixed at 312dp.
                binding?.rootLayout?.measure(0, 0)
                params.width = CommonFunction.convertDpToPixel(312.0, context)
                params.height = binding?.rootLayout?.measuredHeight ?: 0

                binding?.rootLayout?.layoutParams = params

                // For "05", both numbers empty shows the reservation label with no number, an
                // empty reserveNum with an orderNum "A1" shows the order label with "A1", and
                // otherwise reserveNum is shown.
                if (reserveData.companyCode == "05") {
                    if (reserveData.reserveNum.isNullOrEmpty() && reserveData.orderNum.isNullOrEmpty()) { //한진예약
                        binding?.txtReserveNumber?.text = "예약번호 "
                    } else if (reserveData.reserveNum.isNullOrEmpty()) { //한진접수
                        binding?.txtReserveNumber?.text = "접수번호 ${reserveData.orderNum}"
                    } else {
                        binding?.txtReserveNumber?.text = "예약번호 ${reserveData.reserveNum}"
                    }

                    binding?.imgLogo?.setImageResource(com.melmero.parcelrequest.R.drawable.logo_hanjin_00000000)
                } else {
                    binding?.txtReserveNumber?.text = "예약번호 ${reserveData.reserveNum }"
                    binding?.imgLogo?.setImageResource(com.melmero.parcelrequest.R.drawable.logo_cupost_00000000)
                }

                binding?.txtParcelName?.text = reserveData.productName
                binding?.txtAddress?.text = "${reserveData.receiveUserAddr} ${reserveData.receiveUserDetailAddr}"
                binding?.txtReceiverName?.text = "${reserveData.receiveUserName} (${CommonFunction.makePhoneNumber(reserveData.receiveUserPhone)})"

                binding?.run {
                    txtRegDate?.let {
                        // Reformats regDate from yyyy-MM-dd to yyyy.MM.dd plus the day of the
                        // week, and a null date is passed as "".
                        it.text = CommonFunction.convertDate(reserveData.regDate ?: "", "yyyy-MM-dd" , "yyyy.MM.dd(E)")
                    }
                }
            }
        }

        override fun onClick(view: View?) {
            // Skips taps on holders that are being removed or are waiting for layout, where the
            // position is NO_POSITION.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                itemClick.invoke(list[bindingAdapterPosition])
            }
        }
    }
}
