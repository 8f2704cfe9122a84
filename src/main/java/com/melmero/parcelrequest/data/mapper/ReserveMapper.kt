/*
 * Converts between data-layer entities and domain models. Most methods serialize the source to
 * JSON with Gson and parse it back as the target type, so fields carry over only where their
 * serialized names match. The delete and restore helpers just wrap a list of strings. The
 * visit-date mapper builds a display label for each selectable date and returns the list in date
 * order.
 */
package com.melmero.parcelrequest.data.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.parcelrequest.data.entity.CancelReserveEntity
import com.melmero.parcelrequest.data.entity.DeleteDataListEntity
import com.melmero.parcelrequest.data.entity.EnableDateEntity
import com.melmero.parcelrequest.data.entity.ReserveDataEntity
import com.melmero.parcelrequest.data.entity.ReserveHistoryEntity
import com.melmero.parcelrequest.data.entity.ReserveRequestEntity
import com.melmero.parcelrequest.data.entity.ReserveResponseEntity
import com.melmero.parcelrequest.data.entity.RestoreDataListEntity
import com.melmero.parcelrequest.domain.model.CancelReserveModel
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.domain.model.ReserveHistoryModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.model.ReserveResponseModel
import com.melmero.parcelrequest.domain.model.VisitDateModel
import com.melmero.parcelrequest.util.CommonFunction
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object ReserveMapper {
    fun mapToCancelModel(data: CancelReserveEntity): CancelReserveModel {
        val gson = Gson()
        // Target fields with no matching source field are left however Gson constructs them.
        return gson.fromJson(gson.toJson(data), CancelReserveModel::class.java)
    }

    fun mapToDeleteDataListEntity(data: ArrayList<String>): DeleteDataListEntity {
        return DeleteDataListEntity(data)
    }

    fun mapToHistoryModel(data: ArrayList<ReserveHistoryEntity>): ArrayList<ReserveHistoryModel> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ReserveHistoryModel elements.
        return gson.fromJson(gson.toJson(data), object : TypeToken<ArrayList<ReserveHistoryModel>>() {}.type)
    }

    fun mapToRequestEntity(data: ArrayList<ReserveRequestModel>): ArrayList<ReserveRequestEntity> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), object : TypeToken<ArrayList<ReserveRequestEntity>>() {}.type)
    }

    fun mapToReserveDataModel(data: ArrayList<ReserveDataEntity>): ArrayList<ReserveDataModel> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), object : TypeToken<ArrayList<ReserveDataModel>>() {}.type)
    }

    fun mapToResponseModel(data: ArrayList<ReserveResponseEntity>): ArrayList<ReserveResponseModel> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), object : TypeToken<ArrayList<ReserveResponseModel>>() {}.type)
    }

    fun mapToRestoreDataListEntity(data: ArrayList<String>): RestoreDataListEntity {
        return RestoreDataListEntity(data)
    }

    fun mapToSelectDateModel(data: ArrayList<EnableDateEntity>): ArrayList<VisitDateModel> {
        val visitDateModelList = ArrayList<VisitDateModel>()
        // One Calendar is reused for all entries; each iteration sets its time before DAY_OF_WEEK
        // is read.
        val calendar = Calendar.getInstance()
        data.forEach { entity ->
            val enable = entity.enable ?: false
            // An entity without a date is skipped; the other entries are still mapped.
            val visitDateValue = entity.date?.replace("-", "") ?: return@forEach
            var visitDateString = ""
            // If parsing fails, the label stays empty, but the entry is still added with its
            // digit-only value.
            try {
                val checkDateFormatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val visitDateFormatter = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())
                // A dashed value such as "yyyy-MM-dd" arrives here as eight digits; a non-digit
                // remainder makes parse throw.
                calendar.time = checkDateFormatter.parse(visitDateValue)!!
                // The label is the formatted date followed by the text
                // CommonFunction.getCalendarDay returns for the day-of-week number, in
                // parentheses.
                visitDateString = "${visitDateFormatter.format(calendar.time) ?: ""} (" +
                        "${CommonFunction.getCalendarDay(calendar.get(Calendar.DAY_OF_WEEK))})"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The comment is appended only when a label exists, so a failed parse never produces a
            // label made of the comment alone.
            if (visitDateString.isNotEmpty() && !entity.comment.isNullOrEmpty()) visitDateString += " (${entity.comment})"
            val model = VisitDateModel(enable, visitDateString, visitDateValue)
            visitDateModelList.add(model)
        }
        // The values are fixed-width yyyyMMdd strings, so text order equals chronological order.
        // For example, "20230105" sorts before "20231201".
        if (visitDateModelList.size > 1) visitDateModelList.sortBy { it.visitDateValue }
        return visitDateModelList
    }
}
