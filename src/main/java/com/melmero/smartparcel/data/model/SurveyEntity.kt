/*
 * Holds survey or campaign data: a user id, a campaign flag, and an optional nested block of texts
 * and URLs.
 */
package com.melmero.smartparcel.data.model

data class SurveyEntity(
    var useId: String?,
    var campaign: Boolean = false,
    var data: DataModel?
) {
    /**
     * Every field is nullable with no default; campaign here is text, unlike the outer Boolean
     * flag.
     */
    data class DataModel(
        var title: String?,
        var message: String?,
        var bannerText: String?,
        var landText: String?,
        var landTitle: String?,
        var landUrl: String?,
        var surveyUrl: String?,
        var campaign: String?
    )
}
