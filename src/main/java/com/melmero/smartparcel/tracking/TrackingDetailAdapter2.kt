/*
 * Binds tracking steps into tracking_detail_row rows drawn as one card. The first row gets a
 * rounded top, the last a bottom border, middle rows a plain cell, and a lone row is fully
 * rounded. Callers fill details, isShowList and isShowCountList in parallel, one entry per
 * position, and set baseDate and statusText. For rows flagged in both lists, bindItem counts how
 * many days the step's date lies after baseDate and shows it as D+n. It also sets margins and
 * divider visibility by position.
 */
package com.melmero.smartparcel.tracking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.R
import com.melmero.commons.resolver.model.TrackingDetail
import com.melmero.log.SLog
import com.melmero.shopping.commons.ShoppingDiaryUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class TrackingDetailAdapter2(
    private val onItemClick: (TrackingDetail) -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, so bindItem must not run before a holder has been created.
     */
    lateinit var context: Context
    var details = ArrayList<TrackingDetail>()
    /**
     * isShowList and isShowCountList must be at least as long as details, or bindItem throws
     * IndexOutOfBoundsException.
     */
    var isShowList = ArrayList<Boolean>()
    var isShowCountList = ArrayList<Boolean>()
    var baseDate = ""
    /**
     * Given to every row as the notice text; inside bindItem, a local statusText holding the D+n
     * label shadows it.
     */
    var statusText = ""
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): TrackingDetailViewHolder {
        context = viewGroup.context
        val v: View =
            LayoutInflater.from(viewGroup.context).inflate(
                com.melmero.smartparcel.R.layout.tracking_detail_row,
                viewGroup,
                false
            )
        return TrackingDetailViewHolder(v)
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(viewHolder as TrackingDetailViewHolder, position)
    }

    fun bindItem(
        viewHolder: TrackingDetailViewHolder,
        position: Int
    ) {
        val binding = viewHolder.binding
        binding?.setTrackingDetail(details[position])
        binding?.setLoading(isShowList[position])
        binding?.setNoticeText(statusText)
        var isShowCount = isShowCountList[position];

        // itemCount <= 1 is tested first, so a single row gets the fully rounded background rather
        // than the rounded-top one.
        binding?.rootLayout?.background = when {
            this@TrackingDetailAdapter2.itemCount <= 1 -> ContextCompat.getDrawable(
                context,
                R.drawable.bg_round_radius_12_ffffff_etc
            )
            position == 0 -> ContextCompat.getDrawable(
                context,
                R.drawable.bg_round_top_radius_12_ffffff
            )
            position == details.size-1 -> ContextCompat.getDrawable(
                context,
                R.drawable.bg_bottom_border_12_ffffff
            )
            else -> ContextCompat.getDrawable(context, R.drawable.bg_tracking_cell)
        }

        // Stays empty unless a D+n label is worked out below.
        var statusText = "";
        if(isShowCount) {
            if (isShowList[position]) {
                try {
                    val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    fmt.timeZone = TimeZone.getTimeZone("UTC")
                    val date = fmt.parse(details[position].timeString)
                    val criterDate = fmt.parse(baseDate)

                    // Both dates are parsed in UTC at day precision, so the difference is a whole
                    // number of days. For example, a step three days after baseDate gives 3 ×
                    // 86,400,000 ms / 86,400,000 = 3, shown as D+3. A step before baseDate
                    // collapses the row instead.
                    val interval = (date!!.time - criterDate!!.time) / (24 * 60 * 60 * 1000)

                    if (interval >= 0) {
                        statusText = "D+%d".format(abs(interval))
                    } else {
                        isShowCount = false;
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    isShowCount = false;
                }

                SLog.d("${position} 은 ${details[position].time}")
                SLog.d("${position} 은 ${details[position].timeString}")
                SLog.d("${position} 은 ${baseDate}")
            }
        }
        // The row is expanded only when both flags are set and the day count is zero or more.
        binding?.setExpanded(isShowCount)
        binding?.setStatusText(statusText)
        binding?.rootLayout?.setOnClickListener {
            onItemClick.invoke(details[position])
        }

        // The first row gets a 24 dp top margin, plus a 16 dp start margin on the subtitle. Its
        // divider is hidden when it is also the only row.
        if (position == 0) {
            // add margin.top
            val marginTopPx = ShoppingDiaryUtils.dpToPx(context, 24);
            val marginSidePx = ShoppingDiaryUtils.dpToPx(context, 16);

            (binding?.subtitleText?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginSidePx, marginTopPx, 0, 0)
            (binding?.locationText?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, marginTopPx, 0, 0)

            if (this@TrackingDetailAdapter2.itemCount<=1){
                binding?.divider?.visibility = View.INVISIBLE
            } else {
                binding?.divider?.visibility = View.VISIBLE
            }

        } else if (position == details.size - 1) {
            val marginTopPx = ShoppingDiaryUtils.dpToPx(context, 24);
            (binding?.divider?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, marginTopPx, 0, 0)
            binding?.divider?.visibility = View.INVISIBLE

        } else {
            binding?.divider?.visibility = View.VISIBLE
        }
    }
}
