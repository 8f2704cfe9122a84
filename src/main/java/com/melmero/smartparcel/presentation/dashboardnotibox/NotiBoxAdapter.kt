/*
 * Binds notification models to rows in one of two modes, chosen by a single adapter-wide shimmer
 * flag. When the flag is on, every row hides its content and runs a shimmer placeholder. When it
 * is off, each row shows either a date header or a notification entry. setItems and setActShimmer
 * do not notify the RecyclerView, so callers must refresh it afterwards. Entry rows strip HTML
 * from the title and description, reformat the date, and load a rounded image with Glide, falling
 * back to a bundled drawable.
 */
package com.melmero.smartparcel.presentation.dashboardnotibox

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseNotificationDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.smartparcel.R
import com.melmero.smartparcel.domain.model.NotiBoxModel
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * setItems replaces this reference, and getItemCount and onBindViewHolder read it directly.
 */
class NotiBoxAdapter(private var items: ArrayList<NotiBoxModel>) : RecyclerView.Adapter<NotiBoxAdapter.ViewHolder>() {

    private var actShimmer = false
    /**
     * Taken from the first parent in onCreateViewHolder and reused for every later holder.
     */
    private lateinit var context: Context
    fun setItems(value: ArrayList<NotiBoxModel>){
        items = value
    }
    /**
     * Every row receives the same flag, so placeholder rows and content rows are never mixed in
     * one list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position], actShimmer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if(!this::context.isInitialized) {
            context = parent.context
        }
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.noti_list_detail, parent, false),context)
    }

    fun setActShimmer(actShimmer: Boolean){
        this.actShimmer = actShimmer
    }
    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(private val binding: BaseNotificationDetailBinding, private val context: Context): RecyclerView.ViewHolder(binding.root){
        fun setData(data: NotiBoxModel, isShimmer: Boolean){
            // Holders are recycled, so the header is hidden first and each branch shows only the
            // layout it needs.
            binding.headerLayout.visibility = View.GONE
            if(isShimmer){
                binding.contentLayout.visibility = View.GONE
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
            } else {
                binding.contentLayout.visibility = View.VISIBLE
                binding.shimmerLayout.visibility = View.GONE
                // The animation is stopped here so a recycled placeholder row does not keep
                // animating behind its content.
                binding.shimmerLayout.stopShimmer()

                // Header rows show the date string unchanged, or an empty string when it is null.
                if(data.isHeader){
                    binding.contentLayout.visibility = View.GONE
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.headerTitleView.text = data.date ?: ""
                } else {
                    // The HTML is parsed and turned back into plain text, so tags are dropped and
                    // entities become characters. The flag overload is used on API 24 and above;
                    // older versions use the single-argument form.
                    binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(data.title?:"", Html.FROM_HTML_MODE_LEGACY).toString() else Html.fromHtml(data.title ?: "").toString()
                    binding.descriptionView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(data.description?:"", Html.FROM_HTML_MODE_LEGACY).toString() else Html.fromHtml(data.description ?: "").toString()
                    // Reformats from yyyy-MM-dd'T'HH:mm:ss to yyyy.MM.dd(E) HH:mm:ss, where E is
                    // the locale's short weekday name.
                    binding.dateView.text = CommonFunction.convertDate(data.date?:"", "yyyy-MM-dd'T'HH:mm:ss", "yyyy.MM.dd(E) HH:mm:ss")
                    // A 16 dp corner radius in pixels, used with a margin of 0 in both image
                    // branches.
                    val toPixel = CommonFunction.convertDpToPixel(16.0, context)

                    // A null or empty URL loads the default drawable directly. Otherwise that
                    // drawable serves both as the error image when loading fails and as the
                    // fallback when the model is null.
                    if(data.imgUrl.isNullOrEmpty()){
                        Glide.with(context).load(R.drawable.notice_dashboard_default)
                                .transform(RoundedCornersTransformation(toPixel,0))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .into(binding.imageView)
                    } else {
                        Glide.with(context).load(data.imgUrl)
                            .error(ContextCompat.getDrawable(context, R.drawable.notice_dashboard_default))
                            .fallback(ContextCompat.getDrawable(context, R.drawable.notice_dashboard_default))
                            .transform(RoundedCornersTransformation(toPixel,0))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(binding.imageView)
                    }

                }
            }
        }
    }
}
