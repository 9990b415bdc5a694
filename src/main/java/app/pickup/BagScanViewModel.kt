/*
 * Drives one pickup screen through StateFlows. A scanned code is checked locally and against the
 * server into scannedCode and bagDetails. addBag combines it with a stable scale reading and a
 * ready GPS fix into a BagEntry appended to pickupSession. submit maps the entries to CollectedBag
 * records for runBagSync under a fresh batch id. requestScan should start each cycle: it sets the
 * eventType used by inspectQr and submit, and it starts the location refresh that addBag waits
 * for. The scale flows come from scaleService cast to BluetoothScaleManager, so any other
 * ScaleService throws ClassCastException during construction.
 */
package app.pickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bag.BagType
import app.codec.BagStatusMessages
import app.codec.ScbCodec
import app.error.AppError
import app.error.ErrorContext
import app.error.ErrorMapper
import app.location.ErrorReportQueue
import app.location.LocationFailure
import app.location.LocationFetcher
import app.location.LocationSuccess
import app.scale.BluetoothScaleManager
import app.scale.ConnectionState
import app.scale.ScaleReading
import app.scale.ScaleService
import app.secure.AppConfigStore
import app.secure.SessionStateHolder
import app.session.BagEventRepository
import app.session.LocationRepository
import app.session.RouteRepository
import com.gallatro.mobile.network.api.QrApi
import com.gallatro.mobile.network.api.QrInspectRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Scan, weigh and submit. A bag is scanned (its QR code checked and looked up), weighed on the
 * Bluetooth scale and placed with the current GPS fix; addBag puts it in the pickup session, and
 * submit sends the session's bags as one batch of bag events (HCF_COLLECTION at a facility,
 * CBWTF_VERIFICATION at the plant). The session is cleared only once a batch has been submitted.
 */
class BagScanViewModel(
    @JvmField val scaleService: ScaleService,
    @JvmField val bagEventRepository: BagEventRepository,
    @JvmField val locationFetcher: LocationFetcher,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val qrApi: QrApi,
    @JvmField val routeRepository: RouteRepository,
    @JvmField val sessionManager: SessionStateHolder,
    @JvmField val settings: AppConfigStore,
    @JvmField val errorMapper: ErrorMapper,
    @JvmField val errorReporter: ErrorReportQueue,
) : ViewModel() {
    /**
     * The cast runs on every access. weight and connectionState go through it, while scaleState
     * and connectedDevice below cast once during construction.
     */
    internal val scale: BluetoothScaleManager get() = scaleService as BluetoothScaleManager

    /** The bags added so far, their count and total weight. */
    @JvmField val pickupSession = MutableStateFlow(PickupSessionState())

    /** The state of the batch submit: idle, loading, success or error. */
    @JvmField val batchState = MutableStateFlow<BatchResult>(BatchIdle.INSTANCE)

    /** The outcome of a scan request that could not start (the feature is switched off). */
    @JvmField val scanResult = MutableStateFlow<BatchResult?>(null)

    /** The code of the bag being weighed, null while none is scanned. */
    @JvmField val scannedCode = MutableStateFlow<String?>(null)

    /** What the server knows of the scanned bag: its facility and waste colour. */
    @JvmField val bagDetails = MutableStateFlow<QrDisplayMetadata?>(null)
    /**
     * A read-only view of bagDetails for observers; writes still go through bagDetails.
     */
    @JvmField val qrState: StateFlow<QrDisplayMetadata?> = bagDetails.asStateFlow()

    /** A one-line message about the last scan (rejected code, duplicate, lookup failure). */
    @JvmField val scanMessage = MutableStateFlow<String?>(null)

    /** The last scale or location error. */
    @JvmField val errorState = MutableStateFlow<AppError?>(null)

    /** The GPS fix the next bag is placed with. */
    val gpsStatus = MutableStateFlow<GpsStatus>(LocationIdle.INSTANCE)

    /** The scale's latest reading and link state. */
    val weight: StateFlow<ScaleReading> get() = scale.readingFlow
    val connectionState: StateFlow<ConnectionState> get() = scale.connectionStateFlow
    @JvmField val scaleState: StateFlow<ConnectionState> = (scaleService as BluetoothScaleManager).connectionStateFlow
    @JvmField val connectedDevice: StateFlow<String?> = (scaleService as BluetoothScaleManager).deviceNameFlow

    /** The last reading copied from the scale by LocationFetchCoroutine job 0; null after job 1. */
    @JvmField var lastWeight: ScaleReading? = null

    /** The event type of this session's bags and the device that records them. */
    @JvmField var eventType: String = "HCF_COLLECTION"
    @JvmField var deviceId: String? = null

    /** The running scale search, cancelled before a new connect. */
    @JvmField var scanJob: Job = Job()

    /**
     * Starts a scan for the given event type: the previous scan's code, details and message are
     * cleared and the GPS fix is refreshed while the code is read.
     */
    fun requestScan(eventType: String, deviceId: String?) {
        // eventType must be a BagType name. inspectQr passes it to BagType.valueOf, and an unknown
        // name throws there and is caught as if the server were unreachable.
        this.eventType = eventType
        this.deviceId = deviceId
        scannedCode.value = null
        bagDetails.value = null
        scanMessage.value = null
        // The fix is fetched while the code is being read. Until the fetch ends, gpsStatus is
        // LocationIdle and addBag refuses every bag.
        viewModelScope.launch { refreshLocation() }
    }

    /** A code read by the scanner. */
    fun onQrScanned(qrCode: String) {
        // The weight argument is null because the weight is taken from the scale when the bag is
        // added.
        viewModelScope.launch { scanBag(qrCode, null) }
    }

    /**
     * Checks a scanned code and looks it up. A code that is malformed, already in the session or
     * unknown to the server is rejected with a message; otherwise it becomes the scanned code. A
     * weight, when given, is not used here: the bag is weighed from the scale at addBag.
     */
    suspend fun scanBag(qrCode: String?, weight: Double?): Boolean {
        // Normalizing before validation and the duplicate check means two labels that normalize to
        // the same code count as one bag.
        val code = qrCode?.let { ScbCodec.normalize(it) }
        // A null qrCode, a blank normalized code or a code isValid rejects ends the scan here,
        // before any network call.
        if (code.isNullOrBlank() || !ScbCodec.isValid(code)) {
            scanMessage.value = "Invalid QR code. Scan a GallaTro bag label"
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val bags = pickupSession.value.bags as List<BagEntry>
        // Only bags already added count as duplicates. A code that was scanned but not yet added
        // can be scanned again.
        if (bags.any { it.qrCode == code }) {
            scanMessage.value = "This bag is already in the session"
            return false
        }
        // A null result means inspectQr already set scanMessage. scannedCode and bagDetails keep
        // whatever they held, which requestScan will have cleared.
        val metadata = inspectQr(code) ?: return false
        bagDetails.value = metadata
        // bagDetails is set before scannedCode, so a collector that sees the new code finds its
        // details already in place.
        scannedCode.value = code
        scanMessage.value = null
        return true
    }

    /**
     * Asks the server about the code. A code it does not accept, or whose status the event type
     * refuses (BagStatusMessages), gives null and a message; with the server unreachable the
     * code's own colour is used and the facility stays unknown.
     */
    suspend fun inspectQr(qrCode: String?): QrDisplayMetadata? {
        val code = qrCode ?: return null
        return try {
            val response = qrApi.inspect(QrInspectRequest(code))
            // An unsuccessful response or a missing body goes to the message branch below, not to
            // the catch. Only a thrown exception gets the offline fallback.
            val body = response.body()
            // A status the screen's mode does not take (e.g. a bag already collected) refuses the scan.
            val refusal = body?.takeIf { it.valid }?.let { BagStatusMessages.statusMessage(BagType.valueOf(eventType), it.status) }
            // For example, a valid body whose status the mode refuses shows the refusal text.
            // valid false shows body.message, or the generic text when that is null.
            if (!response.isSuccessful || body == null || !body.valid || refusal != null) {
                scanMessage.value = refusal ?: body?.message ?: "This QR code is not valid"
                null
            } else {
                // The name falls back from hcfName to facilityName and then to empty. An empty
                // name makes resolveHcfName return null, and "Unknown facility" is shown.
                val name = resolveHcfName(FacilityInfo(body.hcfId ?: "", body.hcfName ?: body.facilityName ?: ""))
                // The colour comes from the server when it sends one, and otherwise from the code
                // itself.
                QrDisplayMetadata(body.hcfId, name ?: "Unknown facility", body.wasteCategory ?: ScbCodec.extractColor(code))
            }
        } catch (e: Exception) {
            // Cancellation must escape so the coroutine stops. Every other failure, including one
            // raised while mapping the response, gives the offline result.
            if (e is kotlinx.coroutines.CancellationException) throw e
            QrDisplayMetadata(null, "Unknown facility", ScbCodec.extractColor(code))
        }
    }

    /** The name shown for a facility: its own name when it has one, else null. */
    suspend fun resolveHcfName(facility: FacilityInfo?): String? {
        // A blank name such as "  " counts as no name.
        return facility?.name?.takeIf { it.isNotBlank() }
    }

    /**
     * Adds the scanned bag to the session when a code is scanned, the scale holds a stable
     * weight and a GPS fix is ready. Returns whether the bag was added.
     */
    fun addBag(): Boolean {
        val code = scannedCode.value
        val reading = weight.value
        val gps = gpsStatus.value
        // All three conditions must hold. If any is missing, nothing changes and false is
        // returned, so the screen can try again once the weight settles or the fix arrives.
        if (code.isNullOrBlank() || !reading.isStableReading() || gps !is LocationReady) return false
        val metadata = bagDetails.value
        // The timestamp is taken when the bag is added, not when its code was scanned, and the
        // accuracy is widened from the fix's float to Double.
        val entry = BagEntry(
            code,
            metadata?.hcfId,
            metadata?.facilityName ?: "Unknown facility",
            metadata?.wasteCategory,
            reading.weightKg!!,
            gps.lat,
            gps.lon,
            gps.accuracy?.toDouble(),
            System.currentTimeMillis(),
        )
        @Suppress("UNCHECKED_CAST")
        val bags = (pickupSession.value.bags as List<BagEntry>) + entry
        pickupSession.value = PickupSessionState(bags, bags.size, bags.sumOf { it.weightKg })
        // Clearing the code forces a fresh scan for the next bag, so the same scan cannot be added
        // twice.
        scannedCode.value = null
        bagDetails.value = null
        return true
    }

    /** Sends the session's bags as one batch. */
    fun submit() {
        // While batchState is BatchLoading, submit does nothing, so a repeated tap does not start
        // a second send.
        if (batchState.value is BatchLoading) return
        @Suppress("UNCHECKED_CAST")
        val bags = (pickupSession.value.bags as List<BagEntry>).map { bag ->
            CollectedBag(bag.qrCode, bag.hcfId, null, bag.weightKg, null, bag.wasteCategory, null, bag.gpsLat, bag.gpsLon, bag.gpsAccuracyM, bag.timestamp)
        }
        // An empty session sends nothing and leaves batchState untouched.
        if (bags.isEmpty()) return
        // Every call gets a new random batch id. The session is not cleared here; that is left to
        // clearSession.
        viewModelScope.launch { runBagSync(bags, UUID.randomUUID().toString(), eventType) }
    }

    /** Empties the session after a submitted batch. */
    fun clearSession() {
        // Resets the bags, count and total to a fresh PickupSessionState. batchState, gpsStatus
        // and errorState are left unchanged.
        pickupSession.value = PickupSessionState()
        scannedCode.value = null
        bagDetails.value = null
        scanMessage.value = null
    }

    /** Drops the scale link. */
    fun disconnect() {
        // The scale's disconnect is a suspend call, so it runs in viewModelScope instead of on the
        // caller.
        viewModelScope.launch { scale.disconnect() }
    }

    /** Reads the current GPS fix into gpsStatus. */
    suspend fun refreshLocation() {
        // Resetting to LocationIdle first means addBag cannot place a bag with an old fix while
        // the new one is being fetched.
        gpsStatus.value = LocationIdle.INSTANCE
        // LocationFailure gets the longer message with advice, and any other result type gets the
        // short one.
        gpsStatus.value = when (val result = locationFetcher.getBestLocation()) {
            is LocationSuccess -> LocationReady(result.location.latitude, result.location.longitude, result.location.accuracy)
            is LocationFailure -> LocationError("A GPS fix could not be obtained. Move near an open area and retry")
            else -> LocationError("A GPS fix could not be obtained")
        }
    }

    /** Records a scale failure for the screen. */
    fun handleScaleError(e: Exception, message: String) {
        // Every scale failure uses the code BT-005; the exception's own message is passed along as
        // the detail.
        errorState.value = AppError("BT-005", message, true, false, e.message, 0)
    }
}
