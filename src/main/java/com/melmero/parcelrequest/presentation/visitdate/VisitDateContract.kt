package com.melmero.parcelrequest.presentation.visitdate

import com.melmero.parcelrequest.domain.model.VisitDateModel

interface VisitDateContract {
    interface View {
        fun setAdapter(data: ArrayList<VisitDateModel>)
        fun showErrorDialog()
    }

    interface Presenter {
        fun getVisitDate(versionName: String)
        fun dispose()
    }
}
