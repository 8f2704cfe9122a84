/*
 * Renders a parcel's tracking steps from a TrackingAdapterModel. The model supplies the step list,
 * two per-step flag lists, the purchase date and the recipient. onCreateViewHolder stores the
 * parent context in a field, and onBindViewHolder later uses it, so each bind depends on an
 * earlier create. Binding picks each row's background, margins and divider from its position, the
 * header flag and the expand flag. ViewHolder.setData fills the status, place, date and time
 * texts, and shows a "D+n" count of days since purchase.
 */
package com.melmero.smartparcel.presentation.parceltracking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commons.resolver.model.TrackingDetail
import com.melmero.log.SLog
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.smartparcel.presentation.parceltracking.model.TrackingAdapterModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.databinding.AbstractTrackingDetailBinding

@SuppressLint("SetTextI18n")
class TrackingDetailAdapter(
    private val model: TrackingAdapterModel,
    private val enableExpandBtn: Boolean,
    private val showHeader: Boolean,
    private val itemClick: (TrackingDetail) -> Unit
) : RecyclerView.Adapter<TrackingDetailAdapter.ViewHolder>()
{

    /**
     * Each onCreateViewHolder overwrites this field, so it only ever refers to the most recently
     * inflated row.
     */
    private lateinit var binding: AbstractTrackingDetailBinding
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder to load drawables and convert dp
     * values.
     */
    private lateinit var context: Context

    //뷰를 최초 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), com.melmero.smartparcel.R.layout.tracking_detail_row, parent, false)
        // The purchase date and recipient are read from the model when the holder is created, not
        // on each bind.
        return ViewHolder(binding, model.purchaseDate, model.recipientData)
            .apply {
                binding.rootLayout.setOnClickListener {
                    // getOrNull drops clicks whose position is out of range, such as
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    val item = model.list.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                    itemClick.invoke(item)
                }
            }
    }

    //뷰를 교체
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The binding is fetched from this holder's own view, because the adapter's binding field
        // points at whichever row was inflated last.
        val binding: AbstractTrackingDetailBinding = DataBindingUtil.getBinding(holder.itemView)!!
        val item = model.list[position]
        // isShowList and isShowCountList are indexed by the same position as list, so they must be
        // at least as long.
        val isShow = model.isShowList[position]
        val isShowCount = model.isShowCountList[position]
        holder.setData(item, isShow, isShowCount)

        // The rules run as follows: a single row gets the bottom-border shape with a header and a
        // fully rounded shape without one. The first of several rows gets the plain cell with a
        // header and a top-rounded shape without one. The last row gets the bottom-border shape
        // only when the list has at most 2 items and expanding is off. Example: 3 items with
        // expanding off gives the last row the plain cell.
        val drawable = if(itemCount <= 1) {
            if(showHeader) {
                ContextCompat.getDrawable(context, R.drawable.bg_bottom_border_12_ffffff)
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_round_radius_12_ffffff_etc)
            }
        } else {
            if(position == 0) {
                if(showHeader) {
                    ContextCompat.getDrawable(context, R.drawable.bg_tracking_cell)
                }else {
                    ContextCompat.getDrawable(context, R.drawable.bg_round_top_radius_12_ffffff)
                }
            } else if(position == itemCount - 1) {
                if(model.list.size <= 2 && !enableExpandBtn) {
                    ContextCompat.getDrawable(context, R.drawable.bg_bottom_border_12_ffffff)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_tracking_cell)
                }
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_tracking_cell)
            }
        }
        binding.rootLayout.background = drawable

        // A single row falls into this first-row branch, where the divider is hidden because
        // itemCount is 1.
        if(position == 0) {
            val top = ShoppingDiaryUtils.dpToPx(context, 20)
            val side = ShoppingDiaryUtils.dpToPx(context, 16)
            binding.subtitleText.layoutParams?.let {
                (it as? MarginLayoutParams)?.setMargins(side,top,0,0)
            }

            binding.locationText.layoutParams?.let {
                (it as? MarginLayoutParams)?.setMargins(0,top,0,0)
            }

            binding.divider.visibility = if(itemCount <= 1) View.INVISIBLE else View.VISIBLE

        }
        else if(position == itemCount - 1) {
            // The last row only changes the date text margins: 2 dp above and 24 dp below. Its
            // divider is hidden.
            val bottom = ShoppingDiaryUtils.dpToPx(context, 24)
            val top = ShoppingDiaryUtils.dpToPx(context, 2)
            binding.dateText.layoutParams?.let {
                (it as? MarginLayoutParams)?.setMargins(0,top,0,bottom)
            }

            binding.divider.visibility = View.INVISIBLE
        }
        else {
            // Middle rows use 16 dp top margins, where the first row uses 20 dp.
            val top = ShoppingDiaryUtils.dpToPx(context, 16)
            val side = ShoppingDiaryUtils.dpToPx(context, 16)
            binding.subtitleText.layoutParams?.let {
                (it as? MarginLayoutParams)?.setMargins(side,top,0,0)
            }

            binding.locationText.layoutParams?.let {
                (it as? MarginLayoutParams)?.setMargins(0,top,0,0)
            }

            binding.divider.visibility = View.VISIBLE
        }
    }

    //아이템 개수 반환
    override fun getItemCount(): Int {
        return model.list.size
    }

    //뷰를 들고 있는 뷰 홀더
    class ViewHolder(private val binding: AbstractTrackingDetailBinding, private val purchaseDate: String, private val recipient: String) : RecyclerView.ViewHolder(binding.root) {
        fun setData(detail: TrackingDetail, isShow: Boolean, isShowCount: Boolean) {
            // The day count is computed only when both flags are set. Both strings are parsed as
            // UTC yyyy-MM-dd, and parse ignores trailing text such as a time. Example: a step
            // dated 3 days after purchaseDate gives a 259200000 ms difference, so dayCount is 3
            // and the title is "D+3". A step dated before the purchase, or an unparsable date,
            // clears showCount.
            var dayCount = 0;
            var showCount = isShowCount
            if(isShowCount && isShow) {
                try {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    date.timeZone = TimeZone.getTimeZone("UTC")
                    val date1: java.util.Date = date.parse(detail.timeString)
                    val date2: java.util.Date = date.parse(purchaseDate)
                    val difference = date1.time - date2.time
                    dayCount = TimeUnit.MILLISECONDS.toDays(difference).toInt()
                    if(dayCount < 0) {
                        showCount = false
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    showCount = false
                }
            }

            // isShow feeds the layout's loading variable. The possibly cleared showCount feeds its
            // expanded variable.
            binding.setLoading(isShow)
            binding.setExpanded(showCount)

            setStatusText(detail)

            // The step's where text goes into dateText, and a null value shows as empty text.
            detail.where?.let {
                binding.dateText.text = it
            } ?: let {
                binding.dateText.text = ""
            }

            // The day count is only shown when it could be computed and is not negative
            val title = if(showCount && isShow) {
                "D+%d".format(abs(dayCount))
            } else {
                ""
            }

            binding.titleText.text = title

            setTime(detail.timeString)
        }

        private fun setTime(time: String?) {
            // timeString is expected as a date and a time separated by a space. A null value or
            // one without a space leaves both texts unchanged. The date part is reformatted to
            // yyyy.MM.dd for subtitleText, and the time part goes into locationText.
            val splitTime = time?.split(" ") ?: return

            if (splitTime.size < 2) {
                return
            }

            SLog.d("splitTime?.get(0) : ${splitTime?.get(0)}")
            SLog.d("splitTime?.get(1) : ${splitTime?.get(1)}")

            binding.locationText.text = splitTime[1]
            binding.subtitleText.text = CommonFunction.convertDate(splitTime[0], "yyyy-MM-dd", "yyyy.MM.dd")
        }

        private fun setStatusText(item: TrackingDetail) {

            SLog.d("setStatusText item : $item")

            // For level 5, every line of kind is joined with spaces. For level 6, the first line
            // is followed by the recipient in parentheses when recipient is not empty. For any
            // other level, only the first line is used. A null kind gives null text, except for
            // level 6.
            val text = if(item.level == 5) {
                item.kind?.replace("\n", " ")
            } else {
                val list = item.kind?.split("\n")
                if(item.level == 6) {
                    "${list?.get(0) ?: ""}" + if(recipient.isNotEmpty()) "(수령인:$recipient)" else ""
                } else {
                    list?.get(0)
                }
            }

            binding.timeText.text = text
        }
    }

}
