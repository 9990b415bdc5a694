/*
 * Submits a registration form: it normalises the captured fields, adds the session's user and
 * facility ids, the accepted terms version and the captured coordinates, and posts one
 * HcfRegistrationRequest through the view model's repository API. Progress is reported only
 * through the view model's mutableFormState, which moves from FormLoading to SuccessResponse or
 * SubmitError. The terms version comes from a TermsLoaded state, and the coordinates come from a
 * CapturedState. Failures are mapped by the view model's errorMapper, and reportable ones are also
 * sent to its errorReporter.
 */
package app.pickup

import app.error.ErrorMapper
import com.gallatro.mobile.network.model.HcfRegistrationRequest
import com.gallatro.mobile.network.model.HcfRegistrationResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Background job that submits the HCF registration form to the backend.
 */
class HcfRegistrationJob(
    private val repository: HcfViewModel,
    private val identity: Identity,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val street: String,
    private val city: String,
    private val postalCode: String,
    private val gender: String?,
    private val middleName: String?,
    private val includeAge: Boolean,
    private val age: Int?,
    private val addressLine2: String?,
    private val appInfo: TermsLoaded,
    private val location: CapturedState,
    private val role: String?,
    private val department: String?,
    private val specialty: Int?,
    private val organizationCode: String?,
    private val serviceCode: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = repository.mutableFormState
        // Loading is set first, and the try/catch makes it end as either SuccessResponse or
        // SubmitError; a cancelled caller's cancellation propagates.
        flow.value = FormLoading.INSTANCE
        try {
            // The image reference is sent only when identity is an UploadedState; any other
            // identity state sends null.
            val aadhaarRef = (identity as? UploadedState)?.url
            // The helper only trims. Required fields are sent even when they are blank, while
            // optional fields below become null when they are blank after trimming.
            val trimErrorMessages: (String) -> String = { value -> value.trim() }
            val firstName = trimErrorMessages(firstName)
            val lastName = trimErrorMessages(lastName)
            val email = trimErrorMessages(email)
            val phone = trimErrorMessages(phone)
            val street = trimErrorMessages(street)
            val city = trimErrorMessages(city)
            val postal = trimErrorMessages(postalCode)
            // Gender is trimmed and uppercased, so " f " is sent as "F", and "  " is sent as null.
            val gender = gender?.let(trimErrorMessages)?.uppercase()?.takeIf { !it.isBlank() }
            val middle = middleName?.let(trimErrorMessages)?.takeIf { !it.isBlank() }
            // Age is dropped unless includeAge is true, so includeAge=false with age=30 still
            // sends null.
            val ageValue = if (includeAge) age else null
            val addressLine2 = addressLine2?.let(trimErrorMessages)?.takeIf { !it.isBlank() }
            val version = appInfo.terms.version
            val latitude = location.latitude
            val longitude = location.longitude
            val accuracy = location.accuracy
            val sessionPrefs = repository.sessionManager.prefs
            // Both ids are read from the session preferences and are null when no value was
            // stored.
            val userId = sessionPrefs.getString("user_id", null)
            val facilityId = sessionPrefs.getString("facility_id", null)
            // A null or blank role is sent as "HOSPITAL".
            val effectiveRole = role?.takeIf { !it.isBlank() } ?: "HOSPITAL"
            val departmentName = department?.let(trimErrorMessages)?.takeIf { !it.isBlank() }
            // This checks the raw role rather than effectiveRole, so specialty survives only for
            // exactly "DENTAL" or "CLINIC". For example, a specialty of 7 with role "dental" or a
            // null role is sent as null.
            val specialtyId = specialty?.takeIf { listOf("DENTAL", "CLINIC").contains(role) }
            // termsAccepted is fixed to true, and organizationCode and serviceCode are passed
            // through untrimmed.
            val request = HcfRegistrationRequest(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phone = phone,
                city = city,
                postalCode = postal,
                streetAddress = street,
                gender = gender,
                middleName = middle,
                includeAge = includeAge,
                age = ageValue,
                additionalStreetAddress = addressLine2,
                referralCode = organizationCode,
                aadhaarImage = aadhaarRef,
                termsAccepted = true,
                termsVersion = version,
                latitude = latitude,
                longitude = longitude,
                locationAccuracy = accuracy,
                serviceId = serviceCode,
                facilityId = facilityId,
                userId = userId,
                role = effectiveRole,
                departmentName = departmentName,
                specialtyId = specialtyId,
            )
            // The API call runs on the repository's ioDispatcher, and this coroutine suspends
            // until it returns or throws.
            val response: HcfRegistrationResponse = withContext(
                repository.hcfRepository.ioDispatcher,
                { repository.hcfRepository.hcfApi.registerHcf(request) },
            )
            flow.value = SuccessResponse(response)
        } catch (e: Exception) {
            // catch(Exception) would also catch CancellationException, so it is rethrown before
            // any mapping or state change.
            if (e is kotlinx.coroutines.CancellationException) throw e
            val applyError = ErrorMapper.fromGeneralThrowable(repository.errorMapper, e)
            // Only errors that the mapper flags as reportable reach the error reporter, with a
            // fixed tag and message.
            if (applyError.reportable) {
                repository.errorReporter.submitReport(
                    applyError,
                    e,
                    "MOBILE_HCF_REGISTRATION",
                    "HCF registration failed",
                )
            }
            // The UI-facing error text is the mapped error's toLogString, not the raw exception
            // message.
            flow.value = SubmitError(applyError.toLogString())
        }
    }
}
