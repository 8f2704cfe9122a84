/*
 * Read-only row data for one existing invoice that ExistInvoiceListAdapter shows.
 */
package com.melmero.shopping.presentation.input.adapter

data class ExistInvoiceInformation (
    val itemName: String,
    val invoice: String,
    val companyCode: String,
    val companyName: String,
    val isInternational: Boolean,
)
