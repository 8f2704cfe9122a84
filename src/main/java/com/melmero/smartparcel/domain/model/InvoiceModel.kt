/*
 * Pairs a code with an invoice string, both defaulting to empty.
 */
package com.melmero.smartparcel.domain.model

data class InvoiceModel(val code: String? = "", val invocie: String? = "")
