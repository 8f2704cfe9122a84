/*
 * Renders a list of PurchaseInfo rows as RecyclerView cells. Each cell shows a check icon taken
 * from checkMap by position. It also picks between a full-colour look and a grayscale look from
 * the row's buyDecisionTag and addPrdNo. The click listener follows the same rule as the styling,
 * so only the full-colour rows pass their item to onItemClick. onCreateViewHolder inflates each
 * cell and records the parent context, and onBindViewHolder hands every cell to bindCell.
 */
package app.dashboard

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.shopping.R
import com.melmero.shopping.commons.CropCircleBorderTransformation
import com.melmero.shopping.model.PurchaseInfo

import jp.wasabeef.glide.transformations.GrayscaleTransformation

/**
 * checkMap must hold an entry for every position that gets bound, because bindCell unwraps it with
 * !!.
 */
class DecisionAdapter(private val onItemClick : (PurchaseInfo) -> Unit, val list  :ArrayList<PurchaseInfo>, private var checkMap  : Map<Int,Boolean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; reading it before the first cell is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    fun bindCell(holder: DecisionViewHolder, pos: Int) {

        // A missing key here throws NullPointerException rather than defaulting to unchecked.
        if(checkMap.get(pos)!!){

            holder.binding?.captchaImage?.setImageResource(R.drawable.ic_checked)

        }else{
            holder.binding?.captchaImage?.setImageResource(R.drawable.ic_check_gray)
        }

        // The listener captures pos at bind time but reads list when clicked, so it sees whatever
        // item is at that index then.
        holder.binding?.root?.setOnClickListener {


            // A row with a decision tag is always clickable; without one, it needs a non-empty
            // addPrdNo other than "0".
            if(!TextUtils.isEmpty(list.get(pos).buyDecisionTag)){
                onItemClick.invoke(list.get(pos))
            }else if(TextUtils.isEmpty(list.get(pos).buyDecisionTag) && !TextUtils.isEmpty(list.get(pos).addPrdNo) && !TextUtils.equals("0",list.get(pos).addPrdNo)){

                // Example: a row with addPrdNo "P7" does nothing on click while any item with
                // productNum "P7" still has an empty tag; once that item is tagged, the click
                // passes through.
                if(!hasUndecidedPurchase(list.get(pos).addPrdNo)){
                    onItemClick.invoke(list.get(pos))
                }
            }
        }

        // The styling has three cases. A tagged row, or a row whose linked product is decided,
        // gets a visible check and a colour image. A row whose linked product is undecided, or one
        // with no usable addPrdNo, gets a hidden check and a grayscale image.
        if(!TextUtils.isEmpty(list.get(pos).buyDecisionTag)){

            holder.binding?.captchaImage?.visibility = View.VISIBLE

            // skipMemoryCache(true) with DiskCacheStrategy.ALL reloads from the disk cache on
            // every bind; failed loads show the placeholder circle.
            holder.binding?.refreshImage?.let { image ->
                Glide.with(image.context)
                        .load(
                                list.get(pos).productImg
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(
                                CropCircleBorderTransformation(
                                        0.5f,
                                        Color.parseColor("#e1e1e1")
                                )
                        )
                        .skipMemoryCache(true)
                        .error(R.drawable.ic_no_item_img_circle_xxhdpi)
                        .into(image)
            }

            holder.binding?.titleText?.setTextColor(Color.parseColor("#212121"))

        }else if(TextUtils.isEmpty(list.get(pos).buyDecisionTag) && !TextUtils.isEmpty(list.get(pos).addPrdNo)
                && !TextUtils.equals("0",list.get(pos).addPrdNo)){

            // This row is blocked until the product it points to has a decision, matching the
            // click check above.
            if(hasUndecidedPurchase(list.get(pos).addPrdNo)){

                holder.binding?.captchaImage?.visibility = View.INVISIBLE

                holder.binding?.refreshImage?.let { image ->
                    Glide.with(image.context)
                            .load(
                                   list.get(pos).productImg
                            )

                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(CropCircleBorderTransformation(0.5f, Color.parseColor("#e1e1e1")) , GrayscaleTransformation())
                            .skipMemoryCache(true)
                            .error(R.drawable.ic_no_item_img_circle_xxhdpi)
                            .into(image)
                }
                holder.binding?.titleText?.setTextColor(Color.parseColor("#757575"))

            }else{

                holder.binding?.captchaImage?.visibility = View.VISIBLE

                holder.binding?.refreshImage?.let { image ->
                    Glide.with(image.context)
                            .load(
                                    list.get(pos).productImg
                            )
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(CropCircleBorderTransformation(0.5f, Color.parseColor("#e1e1e1")))
                            .skipMemoryCache(true)
                            .error(R.drawable.ic_no_item_img_circle_xxhdpi)
                            .into(image)
                }

                holder.binding?.titleText?.setTextColor(Color.parseColor("#212121"))

            }

        }else {

            // This row has no tag and no usable addPrdNo, so its click handler does nothing.
            holder.binding?.captchaImage?.visibility = View.INVISIBLE

            holder.binding?.refreshImage?.let { image ->
                Glide.with(image.context)
                    .load(
                        list.get(pos).productImg
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(
                        CropCircleBorderTransformation(
                            0.5f,
                            Color.parseColor("#e1e1e1")
                        ),
                        GrayscaleTransformation()
                    )
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_no_item_img_circle_xxhdpi)
                    .into(image)
            }

            holder.binding?.titleText?.setTextColor(Color.parseColor("#757575"))
        }

        // The text fields are set in every case, after the styling.
        holder.binding?.titleText?.setText(list.get(pos).item)
        holder.binding?.captchaInfoText?.setText(list.get(pos).orderOption)
    }

    // True when an item with the given product number has no purchase decision yet.
    private fun hasUndecidedPurchase(productNum : String):Boolean{

        // Linear scan that returns on the first match; an empty list gives false. It runs once or
        // twice per bind and once per click.
        list.forEach {

            if(it.productNum == productNum && TextUtils.isEmpty(it.buyDecisionTag))
                return true

        }

        return false

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecisionViewHolder {

        context = parent.context

        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the cell itself.
        val view = layoutInflater.inflate(R.layout.layout_decision_cell, parent, false)

        return DecisionViewHolder(view)
    }

    override fun getItemCount(): Int {

        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, since onCreateViewHolder only creates DecisionViewHolder.
        bindCell(holder as DecisionViewHolder, position)
    }


}
