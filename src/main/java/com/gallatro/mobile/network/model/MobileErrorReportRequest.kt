/*
 * Holds one error report as an immutable data class of string fields.
 */
package com.gallatro.mobile.network.model

/**
 * Only title is required; every other field defaults to null.
 */
data class MobileErrorReportRequest(
    val title: String,
    val stackTrace: String? = null,
    val deviceInfo: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val component: String? = null,
    val severity: String? = null,
    val clientVersion: String? = null,
    val clientReportId: String? = null,
    val metadata: String? = null
)
