/*
 * Holds the parcel company list read once at construction and derives filtered lists of domestic
 * and international tracking companies from it, plus companies suggested for a typed invoice
 * number. Suggestions come in two steps: getRecommendCodeList turns the invoice length, first
 * digit and a mod-7 check digit into candidate codes, then getRecommendList looks each code up in
 * the repository and keeps the usable ones. The navigation passed in supplies the context both for
 * the initial load and for later lookups.
 */
package com.melmero.commonlibrary.presentation.parcelselect

import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commons.resolver.model.ParcelCompany
import java.util.regex.Pattern

class SelectModel(activityNavigation: SelectContract.ActivityNavigation) {

    private val activityNavigation: SelectContract.ActivityNavigation

    private var companies : ArrayList<ParcelCompany>? = null

    init {
        this.activityNavigation = activityNavigation
        // Stays null when no context is available at construction; a null repository gives an
        // empty list instead.
        companies = activityNavigation.context?.let { CoreDataRepository.getInstance()?.getParcelCompanies(it) ?: arrayListOf() }
    }

    /**
     * Keeps companies marked usable and trackable whose international flag is false; a null list
     * yields an empty result.
     */
    fun getInboundList() : ArrayList<ParcelCompany> {
        val filteredList = ArrayList<ParcelCompany>()
        companies?.let {
            for (t in it) {
                if (t != null && t.use == true && t.tracking == true && t.international == false) {
                    filteredList.add(t)
                }
            }
        }
        return filteredList
    }

    fun getOutboundList() : ArrayList<ParcelCompany> {
        val filteredList = ArrayList<ParcelCompany>()
        companies?.let {
            for (t in it) {
                if (t != null && t.use == true && t.tracking == true) {
                    if (t.international) {
                        filteredList.add(t)
                    }
                }
            }
        }
        return filteredList
    }

    /**
     * Returns matches in candidate-code order, each required to have use and tracking true. An
     * empty company list short-circuits to an empty result, while a null one still goes on to the
     * repository lookups, which need a non-null context.
     */
    fun getRecommendList(invoice: String) : ArrayList<ParcelCompany> {

        val  recommendCodeList = getRecommendCodeList(invoice)
        val recommendList = ArrayList<ParcelCompany>()

        companies?.let {
            if (companies!!.isEmpty()) {
                return recommendList
            }
        }

        if(recommendCodeList.isNotEmpty()) {

            for (c in recommendCodeList) { // 후보코드 루프

                // 저장소에서 코드가 c인 택배회사를 검색
                val t = CoreDataRepository.getInstance()?.getParcel(activityNavigation.context!!, c)

                t?.let { item ->
                    if (item.use == true && item.tracking == true) {

                        recommendList.add(item)
                    }
                }
            }
        }
        return recommendList
    }

    /**
     * Codes are appended rule by rule, so one invoice can get several candidates. Example:
     * "1234567891" has prefix 123456789, which leaves remainder 1 mod 7 and equals its last digit,
     * and it starts with "1", giving ["11", "08"].
     */
    fun getRecommendCodeList(invoice: String?): List<String> {
        val codes : MutableList<String> = ArrayList()
        if (invoice == null) {
            return codes
        }
        val length = invoice.length

        if (length == 10) {
            if (checkFirstInvoiceNum(invoice, "0", "2", "6", "8") && checkLastInvoiceNum(invoice)) {
                codes.add("56")
            }

            if (checkFirstInvoiceNum(invoice, "1", "3", "5", "6") && checkLastInvoiceNum(invoice)) {
                codes.add("11")
            }

            if (checkFirstInvoiceNum(invoice, "8")) {
                codes.add("24")
            }

            if (checkLotteParcel(invoice)) {
                codes.add("08")
            }

        }

        if (length == 11) {
            if (checkLastInvoiceNum(invoice)) {
                codes.add("17")
            }

            if (checkFirstInvoiceNum(invoice, "1", "2", "4", "7", "9")
                    &&
                    checkLastInvoiceNum(invoice)) {
                codes.add("06")
            }

            if (checkFirstInvoiceNum(invoice, "2", "3", "4", "5", "6", "7", "8", "9")
                    &&
                    checkLastInvoiceNum(invoice)) {
                codes.add("15")
            }

        }

        if (length == 12) {
            // Skips the first two characters and the final one, so this check compares only the
            // middle digits against the last digit.
            val checkNum: String = invoice.substring(2, length - 1)
            val checkStr: String = invoice.substring(length - 1, length)

            if (checkInvoice(checkNum, checkStr)) {
                codes.add("04")
            }

            if (checkFirstInvoiceNum(invoice, "3", "4", "5")
                    &&
                    checkLastInvoiceNum(invoice)) {
                codes.add("05")
            }

            if (checkLotteParcel(invoice)) {
                codes.add("08")
            }

            if (checkFirstInvoiceNum(invoice, "2", "3", "4", "5", "6", "7", "8", "9")
                    &&
                    checkLastInvoiceNum(invoice)) {
                codes.add("15")
            }

        }

        if (length == 13) {
            // Default candidates for 13 digits; a match on the regex for code "12" below replaces
            // them all and returns at once, skipping the range rule.
            codes.add("01")
            codes.add("22")

            if (Pattern.matches(ParcelServiceWrapper.getRegex(activityNavigation.context, "12"), invoice)) {
                codes.clear()
                codes.add("12")
                return codes
            }
        }

        // Adds to whatever the length-specific rules chose, so a 13-digit invoice without the
        // regex match ends as ["01", "22", "23", "32"].
        if ((12..14).contains(length)) {
            codes.add("23")
            codes.add("32")
        }

        if (length == 16) {
            if (Pattern.matches(ParcelServiceWrapper.getRegex(activityNavigation.context, "38"), invoice)) {
                // A regex match replaces any earlier candidates with this single code.
                codes.clear()
                codes.add("38")
            }
        }

        return codes

    }

    /**
     * Compares only the first character; callers pass invoices of at least ten characters, so
     * substring does not fail here.
     */
    private fun checkFirstInvoiceNum(invoice: String, vararg firstDigits: String): Boolean {

        for (s in firstDigits) {
            val firstDigit = invoice.substring(0, 1)
            if (s == firstDigit) {
                return true
            }
        }
        return false
    }

    private fun checkLastInvoiceNum(invoice: String): Boolean {
        val invoice_num = invoice.substring(0, invoice.length - 1)
        val checkDigit = invoice.substring(invoice.length - 1)
        return checkInvoice(invoice_num, checkDigit)
    }

    /**
     * The prefix modulo 7 must equal the check digit; non-numeric text makes toLong throw, which
     * is caught and counts as no match.
     */
    private fun checkInvoice(invoice_num: String, checkDigit: String): Boolean {

        try {
            val n1 = invoice_num.toLong()
            return (n1 % 7 == checkDigit.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false

    }

    /**
     * Applies the same mod-7 rule as checkLastInvoiceNum to the whole invoice, with an added guard
     * for an empty string.
     */
    private fun checkLotteParcel(invoice: String): Boolean {

        if (invoice.length == 0) {
            return false
        }

        try {
            val n = invoice.substring(0, invoice.length - 1)

            val n1 = n.toLong()

            return (n1 % 7 == invoice.substring(invoice.length - 1).toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false

    }

}
