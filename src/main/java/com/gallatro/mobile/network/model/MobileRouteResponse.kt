/*
 * Holds a route's details and waypoints as an immutable data class.
 */
package com.gallatro.mobile.network.model

/**
 * Only routeColor and completionDays accept null.
 */
data class MobileRouteResponse(
    val routeId: String,
    val routeName: String,
    val routeColor: String?,
    val completionDays: Int?,
    val facilityName: String,
    val waypoints: List<MobileWaypointDTO>,
)
