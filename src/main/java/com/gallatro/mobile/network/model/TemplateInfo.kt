/*
 * Carries a template's id, version and facility id, which Gson reads from JSON keys of the same
 * names; any of them may be null.
 */
package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName as b_2

data class TemplateInfo(
    @b_2("templateId") val templateId: String?,
    @b_2("templateVersion") val templateVersion: Int?,
    @b_2("facilityId") val facilityId: String?
)
