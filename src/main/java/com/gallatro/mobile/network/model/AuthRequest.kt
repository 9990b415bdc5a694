package com.gallatro.mobile.network.model

// Data classes representing backend API contracts.

data class AuthRequest(
    val username: String,
    val password: String
)
