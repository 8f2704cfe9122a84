/*
 * Arranges child cells left to right and wraps them into rows, sizing itself to the rows it fills.
 * Cells are built either from plain strings via setItems or from FilterLayoutModel entries via
 * setFilterItems; each call removes every existing child, so the layout shows whichever list was
 * set last. Clicks are reported through ItemClickListener. For filter cells, selection changes are
 * written back into the model objects and usually trigger a full rebuild through setIsClickedTrue.
 * Filter icons are loaded with Glide and clipped to a circle by CircleCrop.
 */
package com.melmero.commonlibrary.presentation.flowlayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R

import java.nio.charset.Charset
import java.security.MessageDigest

class SmartParcelFlowLayout : ViewGroup {
    /**
     * Holds the caller's list itself rather than a copy; it is read only while cells are being
     * built.
     */
    private var items = arrayListOf<String>()
    private var listener: ItemClickListener? = null
    private var filterItems: java.util.ArrayList<FilterLayoutModel>? = null
    private var marginVertical = 0
    private var marginHorizontal = 0
    /**
     * Read only when cells are built, so changing it through useDeleteBtn affects only cells
     * created by a later setItems call.
     */
    private var useDeleteBtn = false
    private var spacingLeft = 0
    private var spacingTop = 0
    /**
     * Read when the delete button is clicked, so a change through deleteBtnClickable applies to
     * existing cells immediately.
     */
    private var deleteBtnClickable = true
    private val preference: FlowLayoutPreference
    /**
     * Read on every filter click, so setMultiSelect takes effect without a rebuild.
     */
    private var multiSelect = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        preference = FlowLayoutPreference(context)
        // Missing attributes fall back to 0 for both spacings and false for the delete button;
        // recycle runs in finally so the TypedArray is released even if a read throws.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SmartParcelFlowLayout,
            0,
            0
        )
        try {
            spacingLeft = typedArray.getDimensionPixelSize(
                R.styleable.SmartParcelFlowLayout_spacingLeft,
                0
            )
            spacingTop = typedArray.getDimensionPixelSize(
                R.styleable.SmartParcelFlowLayout_spacingTop,
                0
            )
            useDeleteBtn = typedArray.getBoolean(
                R.styleable.SmartParcelFlowLayout_deleteBtn,
                false
            )
        } catch (e: Exception) {
           e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var marginLeft = paddingLeft
        var marginTop = paddingTop
        var actualHeight = 0
        // resolveSize returns the exact width when the spec is EXACTLY, at most the AT_MOST bound,
        // and 100 when the spec is UNSPECIFIED; every wrap decision compares against this width.
        val resolvedWidth = resolveSize(100, widthMeasureSpec)
        val childCount = childCount
        var currentViewBottomPosition = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.measure(
                getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width),
                getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height)
            )
            val width = child.measuredWidth
            val height = child.measuredHeight
            // actualHeight ends up as the tallest child in the last row, because it is reset to
            // the wrapping child's height whenever a new row begins.
            actualHeight = Math.max(height, actualHeight)
            // wrap to the next row when the child no longer fits
            if (marginLeft + width + paddingRight > resolvedWidth) {
                marginLeft = paddingLeft
                marginTop = currentViewBottomPosition + marginVertical
                actualHeight = height
            }
            marginLeft += width + marginHorizontal + spacingLeft
            // currentViewBottomPosition tracks the lowest child edge seen so far, so the next row
            // starts below the tallest child of the current row.
            if (marginTop + height > currentViewBottomPosition) {
                currentViewBottomPosition = marginTop + height
            }
        }
        // Total height is the top of the last row plus that row's tallest child plus bottom
        // padding, clamped by the height spec.
        setMeasuredDimension(
            resolvedWidth,
            resolveSize(marginTop + actualHeight + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, pLeft: Int, pTop: Int, pRight: Int, pBottom: Int) {
        var left = paddingLeft
        var top = paddingTop
        val viewWidth = pRight - pLeft
        val child = childCount
        var height = 0
        var currentViewBottomPosition = 0
        var i = 0
        while (i < child) {
            val view = getChildAt(i)
            if (view.visibility == GONE) {
                i++
                continue
            }
            val childWidth = view.measuredWidth
            // Each child is drawn spacingTop shorter than it was measured, and wrapped rows begin
            // spacingTop lower. With a measured height of 40 and spacingTop 6, a cell is 34 high
            // and the next row starts 6 below it, giving the same 40-pixel row pitch that
            // onMeasure assumed.
            height = view.measuredHeight - spacingTop
            // This uses the same wrap test as onMeasure, here against the actual assigned width.
            if (left + childWidth + paddingRight > viewWidth) {
                left = paddingLeft
                top = currentViewBottomPosition + marginVertical + spacingTop
            }
            view.layout(left, top, left + childWidth, top + height)
            left += childWidth + marginHorizontal + spacingLeft
            if (top + height > currentViewBottomPosition) {
                currentViewBottomPosition = top + height
            }
            i++
        }
    }

    private fun createChildView() {
        removeAllViews()
        if (items.isEmpty()) return
        for (it in items) {
            // Each string gets its own inflated cell with no parent. A word click always reports
            // isSelect as false.
            val view = LayoutInflater.from(context).inflate(R.layout.common_flow_layout_cell, null)
            val textview = view.findViewById<TextView>(R.id.word)!!
            val deleteBtn = view.findViewById<ImageView>(R.id.delete)!!
            textview.text = it
            textview.setOnClickListener { listener?.onItemClick(textview.text.toString(),false) }
            if (useDeleteBtn) {
                deleteBtn.visibility = View.VISIBLE
                deleteBtn.setOnClickListener {
                    // Hiding the cell with GONE makes both onMeasure and onLayout skip it, so the
                    // remaining cells close the gap on the next pass. The listener is notified
                    // even when hiding is disabled.
                    if (deleteBtnClickable) view.visibility = View.GONE
                    listener?.onDeleteBtnClick(textview.text.toString())
                }
            } else deleteBtn.visibility = View.GONE
            addView(view)
        }
    }

    private fun createFilterChildView() {
        removeAllViews()
        if (filterItems == null || filterItems!!.isEmpty()) return
        filterItems!!.forEachIndexed { i, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.common_filter_flow_layout_cell, null)
            val textview = view.findViewById<TextView>(R.id.word)!!
            textview.text = item.title
            cellColorChange(view, textview, item.isClicked)
            view.setOnClickListener {
                // isSelect is the negation of the state before this click, computed before any of
                // the branches below change the model.
                listener?.onItemClick(textview.text.toString(),!item.isClicked)
                if (multiSelect) {
                    // In multi-select mode the first entry is exclusive. Clicking it selects only
                    // it, and clicking another entry while the first is selected moves the sole
                    // selection to that entry. Otherwise only the clicked entry toggles, and its
                    // cell is recolored in place without a rebuild.
                    if (i == 0) {
                        setIsClickedTrue(0)
                    } else {
                        if (filterItems?.get(0)?.isClicked == true) {
                            setIsClickedTrue(i)
                        } else {
                            item.isClicked = !item.isClicked
                            cellColorChange(view, textview, item.isClicked)
                        }
                    }
                } else setIsClickedTrue(i)
            }
            // A null imgUrl leaves the icon as the cell layout defines it, an empty one hides it,
            // and a non-empty one shows it, widens the text margins and loads the image.
            item.imgUrl?.let { imgUrl ->
                val iconImg = view.findViewById<ImageView>(R.id.iconImg)!!
                if (imgUrl.isEmpty()) {
                    iconImg.visibility = View.GONE
                } else {
                    iconImg.visibility = View.VISIBLE
                    val tvLayoutParams = textview.layoutParams as LinearLayout.LayoutParams
                    tvLayoutParams.setMargins(
                        convertDpToPixel(8.0,view.context),
                        convertDpToPixel(8.0,view.context),
                        convertDpToPixel(12.0,view.context),
                        convertDpToPixel(8.0,view.context))

                    (Glide.with(view.context)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .transform(CircleCrop(view.context))
                        .into(iconImg))

                }
            }
            addView(view)
        }
    }

    /**
     * The same model objects are mutated so that exactly the entry at clickedIndex is selected.
     * They are then copied into a new list, which setFilterItems stores and rebuilds every cell
     * from.
     */
    private fun setIsClickedTrue(clickedIndex: Int) {
        val list = arrayListOf<FilterLayoutModel>()
        filterItems?.forEachIndexed { index, filterLayoutModel ->
            filterLayoutModel.isClicked = index == clickedIndex
            list.add(filterLayoutModel)
        }
        setFilterItems(list)
    }

    private fun convertDpToPixel(dp: Double, context: Context): Int {
        val metrics = context.resources.displayMetrics
        // This converts by densityDpi over the 160-dpi baseline and truncates the result. For
        // example, 8 dp at 480 dpi becomes 8 × 3 = 24 px.
        return (dp * (metrics.densityDpi / 160f)).toInt()
    }

    /**
     * Selected cells get the key-color background, a semibold font and the
     * color_dark_ffffff_non_change text color. Unselected cells get the bdbdbd background, a
     * normal font and the 212121 text color.
     */
    private fun cellColorChange(view: View, textview: TextView, isClicked: Boolean) {
        if (isClicked) {
            view.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_keycolor_16dp)
            textview.typeface =
                CommonFunction.getFontSemibold(context)
            textview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_dark_ffffff_non_change
                )
            )
        } else {
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_round_bdbdbd_16dp)
            textview.typeface =
                CommonFunction.getFontNomal(context)
            textview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_dark_212121_text
                )
            )
        }
    }

    fun setClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    fun setFilterItems(items: java.util.ArrayList<FilterLayoutModel>) {
        filterItems = items
        createFilterChildView()
    }

    fun setItems(items: ArrayList<String>) {
        this.items = items
        createChildView()
    }

    data class FilterLayoutModel(val title: String? = null, val imgUrl: String? = null, var isClicked: Boolean = false)

    interface ItemClickListener {
        fun onDeleteBtnClick(text: String)
        fun onItemClick(text: String, isSelect: Boolean)
        fun onShopIconClick(position: Int)

    }

    fun deleteBtnClickable(deleteBtnClickable: Boolean) {
        this.deleteBtnClickable = deleteBtnClickable
    }

    /**
     * This returns the FlowLayoutPreference created in the constructor.
     */
    fun getPref(): FlowLayoutPreference {
        return this.preference ?: FlowLayoutPreference(context)
    }

    fun setMultiSelect(multi: Boolean) {
        this.multiSelect = multi
    }

    fun useDeleteBtn(useDeleteBtn: Boolean) {
        this.useDeleteBtn = useDeleteBtn
    }

    private class CircleCrop(c: Context) : BitmapTransformation() {
        private val ID = "com.melmero.commonlibrary.presentation.flowlayout.CircleCrop"
        private val ID_BYTES: ByteArray = ID.toByteArray(Charset.forName("UTF-8"))

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            // The transform takes the centered square of the shorter side and ignores outWidth and
            // outHeight. For a 300×200 image, x = 50, y = 0 and size = 200, so the result is a
            // 200×200 bitmap with a circle of radius 100.
            val size = Math.min(toTransform.width, toTransform.height)
            val x = (toTransform.width - size) / 2
            val y = (toTransform.height - size) / 2
            val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
            // A bitmap from Glide's pool is reused when available; otherwise a new ARGB_8888
            // bitmap is allocated.
            var result = pool[size, size, Bitmap.Config.ARGB_8888]
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(result)
            val paint = Paint()
            // CLAMP tiling with a circle drawn exactly over the square means only the circle's
            // interior is painted, leaving the corners of the result as they were.
            paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val r = size / 2f
            canvas.drawCircle(r, r, r, paint)
            return result
        }

        /**
         * These fixed ID bytes make up this transformation's part of Glide's cache key, keeping
         * its results apart from those of other transformations.
         */
        public override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID_BYTES)
        }
    }
}
