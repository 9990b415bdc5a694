/*
 * Wraps bag event payloads into one batch request body for syncing.
 */
package com.gallatro.mobile.network.model

data class BagEventSyncRequest(
    val events: List<BagEventPayload>
)
