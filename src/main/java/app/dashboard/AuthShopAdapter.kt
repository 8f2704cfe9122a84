/*
 * Displays a list of AuthShop entries in a RecyclerView, showing each shop's name and URL in an
 * item_auth row. onCreateViewHolder inflates the row and onBindViewHolder hands off to
 * bindViewHolder. bindViewHolder tells the holder whether its row is the last one, so the bottom
 * divider can be hidden there. One listener, set with setOnItemClickListener, is shared by all
 * rows and is called with no item or position.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAuthBinding
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.chameleon.model.AuthShop

class AuthShopAdapter(private val items: List<AuthShop>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The click lambda reads this field when the click happens, not at bind time, so a listener
     * set after rows are bound still gets clicks.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun bindViewHolder(holder: AuthShopViewHolder, position: Int) {
        SLog.i("AuthShopAdapter - onBindViewHolder - position : $position")

        // Only the final position counts as last: with 3 items, position 2 gets true and positions
        // 0 and 1 get false.
        if (position == items.size - 1) {
            holder.bind(items[position], true)
        } else {
            holder.bind(items[position], false)
        }
    }

    override fun getItemCount(): Int {
        // 전체 아이템 개수 반환
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthShopViewHolder {
        SLog.i("AuthShopAdapter - onCreateViewHolder")
        DataBindingUtil.inflate<ItemAuthBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_auth, parent, false
        ).apply {
            return AuthShopViewHolder(root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 리사이클러뷰가 요청할 때 바인딩 수행
        bindViewHolder(holder as AuthShopViewHolder, position)
    }

    inner class AuthShopViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(item: AuthShop, isLastItem: Boolean) {
            SLog.e(item.shop_name)
            SLog.e(item.shop_url)
            itemView.setOnClickListener { onItemClickListener?.onItemClick() }
            // 제목 설정

            val shop_name = itemView.findViewById<TextView>(R.id.txt_shop_name)
            shop_name?.text = item.shop_name

            // 설명 설정
            val shop_url = itemView.findViewById<TextView>(R.id.txt_shop_url)
            shop_url?.text = item.shop_url

            // Both branches set visibility because a recycled holder may still be INVISIBLE from
            // an earlier bind as the last row.
            if (isLastItem)
                itemView.findViewById<View>(R.id.bottom_line)?.visibility = View.INVISIBLE
            else
                itemView.findViewById<View>(R.id.bottom_line)?.visibility = View.VISIBLE
        }
    }
}
