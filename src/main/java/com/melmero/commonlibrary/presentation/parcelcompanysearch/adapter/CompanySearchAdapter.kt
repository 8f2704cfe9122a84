/*
 * Turns a list of search result models into a list of header rows, company rows and divider lines.
 * Headers and companies share one result layout, in which one of the two text views is shown and
 * the other is gone; any other view type gets a divider layout. Clicks on a clickable row go to
 * the optional listener with the shown name, the code and the international flag.
 */
package com.melmero.commonlibrary.presentation.parcelcompanysearch.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.ItemCompanySearchDividerBinding
import com.melmero.commonlibrary.databinding.ItemCompanySearchResultBinding

class CompanySearchAdapter(
    private var companyList: ArrayList<CompanySearchAdapterModel>,
    private val listener: CompanyClickListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder; setText reads it, so it is ready only once a holder has been
     * created.
     */
    private lateinit var context: Context

    /**
     * DIVIDER falls to the else branch, so -1 picks the divider holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (companyList[position].viewType) {
            CompanySearchAdapterModel.ViewType.HEADER -> {
                0
            }
            CompanySearchAdapterModel.ViewType.COMPANY -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Divider rows bind nothing; the safe casts skip any holder that is not a TextViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as? TextViewHolder)?.setHeader(companyList[position].isInternational, companyList[position].searchCount)
            }
            // A company with an empty code is drawn in the normal font; one with a code is drawn
            // in semibold.
            1 -> {
                (holder as? TextViewHolder)?.setText(companyList[position].companyName, companyList[position].companyCode.isEmpty())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            0, 1 -> {
                val mBinding = DataBindingUtil.inflate<ItemCompanySearchResultBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_company_search_result,
                    parent,
                    false
                )
                TextViewHolder(mBinding)
            }
            else -> {
                val mBinding = DataBindingUtil.inflate<ItemCompanySearchDividerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_company_search_divider,
                    parent,
                    false
                )
                LineViewHolder(mBinding)
            }
        }
    }

    /**
     * Only swaps the list reference and does not notify, so the caller must refresh the adapter
     * afterwards.
     */
    fun setData(data: ArrayList<CompanySearchAdapterModel>) {
        this.companyList = data
    }

    override fun getItemCount(): Int {
        return companyList.size
    }

    inner class TextViewHolder(private val binding: ItemCompanySearchResultBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * API 24 and above use the legacy mode flag; older versions call the one-argument form.
         */
        private fun setHtmlText(text: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
        }

        /**
         * Sends the rendered text of the row, with HTML markup already applied, or an empty string
         * if it has no text. It does nothing when the holder has no adapter position or the row is
         * not clickable.
         */
        override fun onClick(view: View?) {
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION && companyList[absoluteAdapterPosition].clickable) {
                listener?.onClick(
                    binding.companyName.text?.toString() ?: "",
                    companyList[absoluteAdapterPosition].companyCode,
                    companyList[absoluteAdapterPosition].isInternational
                )
            }
        }

        /**
         * The foreign or domestic title string is formatted with the count, then parsed as HTML.
         */
        fun setHeader(isInternational: Boolean, count: Int) {
            binding.searchResultTitle.visibility = View.VISIBLE
            binding.companyName.visibility = View.GONE
            binding.searchResultTitle.text =
                if (isInternational)
                    setHtmlText(
                        binding.root.context.getString(
                            R.string.parcel_company_search_foreign_title,
                            count
                        )
                    )
                else
                    setHtmlText(
                        binding.root.context.getString(
                            R.string.parcel_company_search_domestic_title,
                            count
                        )
                    )
        }

        fun setText(companyName: String, isNormal: Boolean) {
            binding.searchResultTitle.visibility = View.GONE
            binding.companyName.visibility = View.VISIBLE
            binding.companyName.typeface =
                if (isNormal) CommonFunction.getFontNomal(context) else CommonFunction.getFontSemibold(
                    context
                )

            // The company name is parsed as HTML, so any markup in it is styled, not shown as
            // tags.
            binding.companyName.text = setHtmlText(companyName)
        }
    }

    class LineViewHolder(private val binding: ItemCompanySearchDividerBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface CompanyClickListener {
        fun onClick(companyName: String, companyCode: String, isInternational: Boolean)
    }
}
