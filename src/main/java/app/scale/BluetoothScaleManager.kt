/*
 * Manages one Classic Bluetooth scale and publishes everything about it through MutableStateFlows:
 * connection state, found devices, device name, errors, readings and weight. startScan lists
 * paired devices and registers a discovery receiver that feeds statusFlow. connectDevice and
 * autoReconnect bump connectionGeneration, cancel running jobs and call connectWithRetries, which
 * opens an RFCOMM socket and launches SocketReadLoop with that generation. The loop hands parsed
 * frames to addWeightSample and a lost link to the companion scheduleReconnect, which starts
 * AutoReconnectLoop unless the user disconnected. disconnect bumps the generation, so any loop or
 * pending connect that holds an older value stops.
 */
package app.scale

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import app.error.AppError
import app.location.PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * Classic Bluetooth (SPP) scale: discovery of nearby and paired scales, connection with retries,
 * the socket read loop (SocketReadLoop) and automatic reconnection to the remembered scale.
 * Every connection attempt carries a generation; work holding an older generation stops itself.
 */
@SuppressLint("MissingPermission")
class BluetoothScaleManager(
    private val context: Context,
    private val permissionHelper: PermissionHelper,
    @JvmField val preferenceStore: PreferredScaleStore,
) : ScaleService {
    /**
     * The SupervisorJob stops one failing child, such as a read loop, from cancelling the scope
     * and the other jobs in it.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * This is null when the system has no Bluetooth service or adapter. startScan then reports
     * BT-001, and autoReconnect returns.
     */
    @JvmField val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /**
     * The state starts at DISCONNECTED, and setErrorState, disconnect and a failed discovery start
     * all set it back to that value.
     */
    @JvmField val connectionStateFlow = MutableStateFlow(ConnectionState.DISCONNECTED)

    /** The devices found by the last scan, paired ones included. */
    @JvmField val statusFlow = MutableStateFlow<List<BluetoothDevice>>(emptyList())

    @JvmField val deviceNameFlow = MutableStateFlow<String?>(null)
    @JvmField val errorFlow = MutableStateFlow<AppError?>(null)
    /**
     * The same ScaleReading(2) value is put back on connect and on disconnect.
     */
    @JvmField val readingFlow = MutableStateFlow(ScaleReading(2))
    /**
     * Holds the last weight in kilograms, or null while no link delivers readings. disconnect and
     * a lost link clear it.
     */
    @JvmField val weightFlow = MutableStateFlow<Double?>(null)

    /** Signal strength by address, from the discovery broadcasts. */
    @JvmField val foundDevices: MutableMap<String, Short> = LinkedHashMap()
    /**
     * Every address listed since the last scan start. startScan clears it together with
     * foundDevices.
     */
    @JvmField val seenAddresses: MutableSet<String> = LinkedHashSet()
    /**
     * Keyed by address, so a device that discovery reports again replaces its earlier entry
     * instead of appearing twice in statusFlow.
     */
    private val devicesByAddress = LinkedHashMap<String, BluetoothDevice>()

    /**
     * cancelJobs cancels these three jobs and sets them back to null.
     */
    @JvmField var bondJob: Job? = null
    @JvmField var listenJob: Job? = null
    @JvmField var connectJob: Job? = null
    /**
     * connectDevice, autoReconnect and disconnect increment it. Each connect attempt captures the
     * new value and checks it through isCurrentGeneration before it changes any state.
     */
    @JvmField val connectionGeneration = AtomicLong(0L)
    /**
     * Volatile because it is written in disconnect and read from read-loop callbacks in other
     * coroutines. The companion scheduleReconnect stops at DISCONNECTED while it is true.
     */
    @Volatile @JvmField var userDisconnected = false

    /**
     * Holds the live socket. closeSocket clears it only when it closes this same socket.
     */
    private var socket: BluetoothSocket? = null
    private var scanReceiver: ScaleBroadcastReceiver? = null
    /**
     * A sliding window of at most STABLE_SAMPLES weights, which addWeightSample uses to judge
     * whether a reading has settled.
     */
    private val recentSamples = ArrayDeque<Double>()

    /**
     * Registered once, when the manager is built, for adapter on/off changes and bond changes. It
     * is kept apart from the scan receiver, so unregisterScanReceiver never removes it.
     */
    init {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        register(ScaleBroadcastReceiver(this, 1), filter)
    }

    fun isCurrentGeneration(generation: Long): Boolean = connectionGeneration.get() == generation

    /** Starts discovery; paired devices are listed at once and found ones as they arrive. */
    suspend fun startScan() {
        // The checks run in this order, so a missing adapter (BT-001) is reported before a missing
        // permission (BT-003), which is reported before Bluetooth being off (BT-002).
        val adapter = bluetoothAdapter
        if (adapter == null) {
            setErrorState("BT-001", "This device has no Bluetooth")
            return
        }
        if (!permissionHelper.hasBluetoothPermissions()) {
            setErrorState("BT-003", "Bluetooth permission is required to find the scale")
            return
        }
        if (!adapter.isEnabled) {
            setErrorState("BT-002", "Bluetooth is turned off. Turn it on to reconnect the scale")
            return
        }
        // The receiver swap and flow resets run on the main thread. Unregistering first drops the
        // previous scan receiver and its discovery, so a rescan runs with only one scan receiver.
        withContext(Dispatchers.Main) {
            unregisterScanReceiver()
            foundDevices.clear()
            seenAddresses.clear()
            devicesByAddress.clear()
            statusFlow.value = emptyList()
            errorFlow.value = null
            // Paired devices are listed before discovery starts, so statusFlow has entries even if
            // discovery finds nothing.
            addBondedDevices()
            connectionStateFlow.value = ConnectionState.SCANNING
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            val receiver = ScaleBroadcastReceiver(this@BluetoothScaleManager, 0)
            scanReceiver = receiver
            register(receiver, filter)
            if (adapter.isDiscovering) adapter.cancelDiscovery()
            // If discovery does not start, the receiver is removed and BT-004 is reported only
            // when no paired device was listed either.
            if (!adapter.startDiscovery()) {
                unregisterScanReceiver()
                connectionStateFlow.value = ConnectionState.DISCONNECTED
                if (statusFlow.value.isEmpty()) reportNoScale()
            }
        }
    }

    fun addBondedDevices() {
        // A null adapter, or a SecurityException when permission is missing, leaves the list
        // unchanged.
        val bonded = try {
            bluetoothAdapter?.bondedDevices
        } catch (e: SecurityException) {
            null
        } ?: return
        for (device in bonded) updateFoundDevices(device)
    }

    /**
     * Adds or replaces the device under its address, then re-sorts the list. For example, a paired
     * device at -80 is listed before an unpaired one at -50. A device with no signal entry sorts
     * as Short.MIN_VALUE, so it falls behind every device that has one.
     */
    fun updateFoundDevices(device: BluetoothDevice) {
        val address = device.address ?: return
        devicesByAddress[address] = device
        seenAddresses.add(address)
        // Paired scales first, then the strongest signal.
        statusFlow.value = devicesByAddress.values.sortedWith(
            compareByDescending<BluetoothDevice> { bondState(it) == BluetoothDevice.BOND_BONDED }
                .thenByDescending { foundDevices[it.address] ?: Short.MIN_VALUE },
        )
    }

    /**
     * Returns null for a blank name, or when reading the name throws SecurityException, so callers
     * fall back to the address.
     */
    fun resolveDeviceName(device: BluetoothDevice): String? {
        val name = try {
            device.name
        } catch (e: SecurityException) {
            null
        }
        return if (name.isNullOrBlank()) null else name
    }

    fun reportNoScale() {
        setErrorState("BT-004", "No scale found. Check that it is powered on and in pairing range")
    }

    /**
     * Returns at once when no scan receiver is stored. The field is cleared before unregistering,
     * so a second call does nothing.
     */
    fun unregisterScanReceiver() {
        val receiver = scanReceiver ?: return
        scanReceiver = null
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Already unregistered.
        }
        // Also cancels discovery, so ending a scan stops the adapter's search. A SecurityException
        // here is ignored.
        try {
            bluetoothAdapter?.cancelDiscovery()
        } catch (e: SecurityException) {
        }
    }

    fun setErrorState(code: String, message: String) {
        // Every error also drops the connection state to DISCONNECTED, whatever state it was in
        // before.
        connectionStateFlow.value = ConnectionState.DISCONNECTED
        errorFlow.value = AppError(code, message, true, false, null, null)
    }

    /** Connects to a device the user picked; it becomes the remembered scale. */
    suspend fun connectDevice(device: BluetoothDevice) {
        unregisterScanReceiver()
        userDisconnected = false
        // The new generation makes any running reconnect loop or connect attempt for an older one
        // give up at its next isCurrentGeneration check.
        val generation = connectionGeneration.incrementAndGet()
        // Old jobs are cancelled and the current socket is closed before the new attempt begins.
        cancelJobs()
        closeSocket(null)
        // Makes three attempts with error reporting on, so a final failure sets BT-006 and throws
        // IOException to the caller.
        connectWithRetries(device, generation, 3, ConnectionState.CONNECTING, true, 0)
    }

    /**
     * Tries up to maxRetries times; on success the read loop starts and true is returned. On the
     * last failure, emitErrorOnFailure sets the error state and throws.
     */
    suspend fun connectWithRetries(
        device: BluetoothDevice,
        generation: Long,
        maxRetries: Int,
        state: ConnectionState,
        emitErrorOnFailure: Boolean,
        attemptIndex: Int,
    ): Boolean {
        var lastError: Exception? = null
        // coerceAtLeast(1) guarantees at least one attempt, even when maxRetries is zero or
        // negative.
        for (attempt in 0 until maxRetries.coerceAtLeast(1)) {
            // Checked before each attempt, so a newer connect or a disconnect ends this loop
            // without touching any state.
            if (!isCurrentGeneration(generation)) return false
            connectionStateFlow.value = state
            try {
                val connected = withContext(Dispatchers.IO) {
                    try {
                        // Discovery is cancelled before connecting, because a running scan
                        // competes with the RFCOMM connect. A SecurityException here is ignored.
                        bluetoothAdapter?.cancelDiscovery()
                    } catch (e: SecurityException) {
                    }
                    // Opens an RFCOMM socket to the service record identified by SPP_UUID.
                    val candidate = device.createRfcommSocketToServiceRecord(SPP_UUID)
                    try {
                        // connect blocks until it either connects or fails, which is why this
                        // block runs on Dispatchers.IO. A failed candidate is closed before the
                        // error is rethrown to the retry loop.
                        candidate.connect()
                    } catch (e: IOException) {
                        closeSocket(candidate)
                        throw e
                    }
                    candidate
                }
                // A disconnect or a newer connect may have happened while connect was blocking. In
                // that case the fresh socket is closed and false is returned, so the socket never
                // becomes current.
                if (!isCurrentGeneration(generation)) {
                    closeSocket(connected)
                    return false
                }
                socket = connected
                // The device is remembered as the preferred scale under its name, or under its
                // address when the name is blank or unreadable.
                preferenceStore.savePreferredScale(device.address, resolveDeviceName(device) ?: device.address)
                deviceNameFlow.value = resolveDeviceName(device) ?: device.address
                errorFlow.value = null
                readingFlow.value = ScaleReading(2)
                connectionStateFlow.value = ConnectionState.CONNECTED
                // The read loop receives this generation and the device, so it can tell when it
                // has been superseded and what to reconnect to.
                connectJob = db.CoroutineLauncher.launch(scope, null, SocketReadLoop(connected, this, generation, device, null), 3)
                return true
            } catch (e: CancellationException) {
                // Cancellation is rethrown instead of being counted as a failed attempt, so
                // cancelling the job ends the loop at once.
                throw e
            } catch (e: Exception) {
                // Only the latest failure is kept, and it becomes the cause of the IOException
                // thrown below.
                lastError = e
                // The wait grows linearly. With attemptIndex 0 and three attempts, it waits 1000
                // ms after the first failure and 2000 ms after the second, with no wait after the
                // last.
                if (attempt < maxRetries - 1) delay(RETRY_DELAY_MS * (attempt + 1 + attemptIndex))
            }
        }
        // The error is reported only when the caller asked for it and the generation is still
        // current. A superseded attempt ends quietly with false.
        if (emitErrorOnFailure && isCurrentGeneration(generation)) {
            setErrorState("BT-006", "Unable to connect to the scale. Check that it is powered on and paired")
            throw IOException("Scale connection failed", lastError)
        }
        return false
    }

    /** Reconnects to the remembered scale, if there is one and Bluetooth is on. */
    suspend fun autoReconnect(immediateFirstAttempt: Boolean) {
        // Reads the remembered address directly from the store's prefs, under the key
        // preferred_scale_address.
        val address = preferenceStore.prefs.getString("preferred_scale_address", null)
        // Without an address, an adapter, Bluetooth switched on or permission, this returns
        // silently. Unlike startScan, it sets no error.
        if (address.isNullOrBlank()) return
        val adapter = bluetoothAdapter ?: return
        if (!adapter.isEnabled || !permissionHelper.hasBluetoothPermissions()) return
        // getRemoteDevice throws IllegalArgumentException for a malformed address, and that case
        // also ends quietly.
        val device = try {
            adapter.getRemoteDevice(address)
        } catch (e: IllegalArgumentException) {
            return
        }
        userDisconnected = false
        val generation = connectionGeneration.incrementAndGet()
        cancelJobs()
        // With immediateFirstAttempt, one unreported attempt is made first. Its failure, or
        // skipping it, hands over to the background loop. If the generation changed meanwhile,
        // scheduleReconnect returns at once.
        if (immediateFirstAttempt &&
            connectWithRetries(device, generation, 1, ConnectionState.CONNECTING, false, 0)
        ) return
        scheduleReconnect(device, generation)
    }

    /** Keeps trying in the background (AutoReconnectLoop) while the generation is current. */
    fun scheduleReconnect(device: BluetoothDevice, generation: Long) {
        // A stale generation returns before touching state, so a superseded caller cannot set
        // RECONNECTING.
        if (!isCurrentGeneration(generation)) return
        connectionStateFlow.value = ConnectionState.RECONNECTING
        // Any previous connect job is cancelled first, so only one reconnect loop runs.
        connectJob?.cancel()
        connectJob = scope.launch { AutoReconnectLoop(this@BluetoothScaleManager, generation, device).invoke() }
    }

    /** Drops the link at the user's request; no reconnect follows. */
    suspend fun disconnect() {
        // The flag is set before the generation bump and the socket close, so a read loop that
        // fails on the close finds it true and stops at DISCONNECTED instead of reconnecting.
        userDisconnected = true
        connectionGeneration.incrementAndGet()
        unregisterScanReceiver()
        cancelJobs()
        // Closing can block, so it runs on Dispatchers.IO.
        withContext(Dispatchers.IO) { closeSocket(null) }
        weightFlow.value = null
        readingFlow.value = ScaleReading(2)
        deviceNameFlow.value = null
        connectionStateFlow.value = ConnectionState.DISCONNECTED
    }

    fun cancelJobs() {
        bondJob?.cancel()
        bondJob = null
        listenJob?.cancel()
        listenJob = null
        connectJob?.cancel()
        connectJob = null
    }

    /** Closes the given socket, or the current one when null. */
    fun closeSocket(target: BluetoothSocket?) {
        // A null target closes the current socket. A given socket clears the field only if it is
        // the current one, so closing a failed candidate leaves the live socket in place.
        // IOException on close is ignored.
        val closing = target ?: socket
        if (closing === socket) socket = null
        try {
            closing?.close()
        } catch (e: IOException) {
        }
    }

    /** One parsed frame: the weight is published, and it counts as stable once it settles. */
    fun addWeightSample(measurement: ParsedMeasurement) {
        val kg = measurement.kilograms
        recentSamples.addLast(kg)
        // Keeps only the newest STABLE_SAMPLES weights.
        while (recentSamples.size > STABLE_SAMPLES) recentSamples.removeFirst()
        // Settled means a full window with every sample within 0.02 kg of the newest. For example,
        // 10.00, 10.01, 10.01 settles (differences of 0.01, 0 and 0). 10.00, 10.05, 10.01 does
        // not, because 10.05 is 0.04 away.
        val settled = recentSamples.size == STABLE_SAMPLES &&
            recentSamples.all { abs(it - kg) <= STABLE_TOLERANCE_KG }
        // A STABLE or UNSTABLE flag from the scale decides directly. Only any other stability
        // value falls back to the window check.
        val stable = when (measurement.stability) {
            StabilityState.STABLE -> true
            StabilityState.UNSTABLE -> false
            else -> settled
        }
        weightFlow.value = kg
        readingFlow.value = ScaleReading(
            kg,
            if (stable) ReadingState.STABLE else ReadingState.STABILIZING,
            SystemClock.elapsedRealtime(),
        )
        // A good frame clears any earlier error.
        errorFlow.value = null
    }

    /**
     * If the bond state cannot be read, the device is treated as unpaired, so it sorts after
     * paired devices.
     */
    private fun bondState(device: BluetoothDevice): Int = try {
        device.bondState
    } catch (e: SecurityException) {
        BluetoothDevice.BOND_NONE
    }

    private fun register(receiver: ScaleBroadcastReceiver, filter: IntentFilter) {
        // From API 33 on, the overload that takes an export flag is used with RECEIVER_EXPORTED.
        // Earlier releases register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    companion object {
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        private const val RETRY_DELAY_MS = 1_000L
        /**
         * Three consecutive weights within 0.02 kg of the newest make a reading settled.
         */
        private const val STABLE_SAMPLES = 3
        private const val STABLE_TOLERANCE_KG = 0.02

        /**
         * From API 33 on, the typed getParcelableExtra is used. Older releases use the deprecated
         * untyped form. Both return null when the intent carries no device.
         */
        @JvmStatic
        fun extractDevice(manager: BluetoothScaleManager, intent: Intent): BluetoothDevice? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            }

        /** The read loop lost the link: the state shows it and a reconnect is scheduled. */
        @JvmStatic
        fun scheduleReconnect(manager: BluetoothScaleManager, device: BluetoothDevice, generation: Long, error: Exception) {
            // The weight and the reading are reset first in every case. After a user disconnect
            // the state stays at DISCONNECTED. Otherwise the instance scheduleReconnect takes
            // over, which also returns at once for a stale generation.
            manager.weightFlow.value = null
            manager.readingFlow.value = ScaleReading(0)
            if (manager.userDisconnected) {
                manager.connectionStateFlow.value = ConnectionState.DISCONNECTED
                return
            }
            manager.scheduleReconnect(device, generation)
        }
    }
}
