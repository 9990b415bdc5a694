package app.session

import app.veltanex.UserProfileDao
import com.gallatro.mobile.database.entity.UserProfileEntity
import com.gallatro.mobile.network.api.ProfileApi
import com.gallatro.mobile.network.model.UserProfileResponse

/**
 * Fetches the current user's profile and caches the result locally.
 * Falls back to the last cached profile when the request fails.
 */
class ProfileRepository(
    private val profileApi: ProfileApi,
    private val profileDao: UserProfileDao
) {
    suspend fun fetchProfile(): UserProfileResponse {
        return try {
            val response = profileApi.getCurrentUser()
            // The profile is cached only after the request succeeds, so the cache always holds the
            // last fetched profile.
            profileDao.insertProfile(UserProfileEntity.fromResponse(response))
            response
        } catch (networkError: Exception) {
            // A failed insert also ends up here; with no cached profile the original error is
            // rethrown.
            val cached = profileDao.getProfile()
            (cached as UserProfileEntity?)?.toResponse() ?: throw networkError
        }
    }
}
