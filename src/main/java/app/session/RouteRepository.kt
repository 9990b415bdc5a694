/*
 * Loads the user's route on the IO dispatcher, returning a Result whose failures carry errors
 * mapped to AppException.
 */
package app.session

import app.error.ErrorMapper
import com.gallatro.mobile.network.api.RouteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteRepository(
    val routeApi: RouteApi,
    private val errorMapper: ErrorMapper
) {
    @JvmName("fetchRoutes")
    suspend fun fetchRoutes(): Result<retrofit2.Response<com.gallatro.mobile.network.model.MobileRouteResponse>> = withContext(Dispatchers.IO) {
        // A non-2xx HTTP response still counts as success here; only thrown errors become
        // failures.
        runCatching { routeApi.getMyRoute() }.fold(
            { Result.success(it) },
            { error ->
                Result.failure(app.error.AppException(ErrorMapper.fromGeneralThrowable(errorMapper, error)))
            }
        )
    }

}
