/*
 * Shows existing invoices as radio-button rows and allows one of them to be picked at a time. The
 * adapter holds the selected position. Each holder's check listener updates that position and
 * refreshes the row that was checked before. bind() redraws a row's radio button by comparing the
 * row's position with the selected one. The isCheck callback receives the item just picked.
 */
package com.melmero.shopping.presentation.input.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.CellExistInvoiceBinding

class ExistInvoiceListAdapter(
    val list: ArrayList<ExistInvoiceInformation>,
    val isCheck: (ExistInvoiceInformation) -> Unit): RecyclerView.Adapter<ExistInvoiceListAdapter.ViewHolder>() {

    /**
     * -1 means nothing is picked; otherwise this is a bindingAdapterPosition, which serves as an
     * index into list.
     */
    private var _selectedPosition = -1
    /**
     * Callers can read the current choice through this, but only the holders' listeners change it.
     */
    val selectedPosition get() = _selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellExistInvoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = list[position]
        holder.bind(info)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: CellExistInvoiceBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // Checking records this row's position, rebinds the row checked before so that it
            // shows unchecked, and reports its item; unchecking is ignored.
            binding.radioButton.setOnCheckedChangeListener { component1, isChecked ->
                if (isChecked) {
                    val previous = _selectedPosition
                    _selectedPosition = this@ViewHolder.bindingAdapterPosition
                    if (previous >= 0 && previous != _selectedPosition) notifyItemChanged(previous)
                    isCheck.invoke(this@ExistInvoiceListAdapter.list[this@ViewHolder.bindingAdapterPosition])
                }
            }
        }

        fun bind(info: ExistInvoiceInformation) {
            with(binding) {
                txtItemName.text = info.itemName
                // Example: company "A" with invoice "1" is shown as "A / 1".
                txtParcelInfo.text = "${info.companyName} / ${info.invoice}"
                // Setting isChecked here fires the listener from init whenever the checked state
                // flips. For the selected row, previous equals _selectedPosition, so no extra
                // refresh happens, but isCheck is called again with the same item.
                radioButton.isChecked = this@ViewHolder.bindingAdapterPosition == _selectedPosition
            }
        }
    }
}
