/*
 * Immutable Room entity for one bag event. All eighteen fields are final and set once by the
 * constructor, and each is read back through its getter. A change of sync status or retry data
 * therefore means building a new instance with the changed values, not mutating this one.
 */
package com.gallatro.mobile.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * One scanned bag event, a row of bag_events. The columns follow the insert in
 * BagEventInsertAdapter (1..18). A row stays synced = 0 and syncState PENDING until the server
 * acknowledges it; a rejected row becomes TERMINAL.
 */
@Entity(tableName = "bag_events")
public final class BagEventEntity {
    /**
     * Primary key, so two rows of bag_events never share an id.
     */
    @PrimaryKey
    private final UUID id;
    private final String qrCode;
    private final String eventType;
    /**
     * Held as a long here, while BagEventPayload carries eventTs as an ISO-8601 string, so the two
     * forms differ between storage and upload.
     */
    private final long eventTs;
    private final double gpsLat;
    private final double gpsLon;
    /**
     * Boxed so it can be null when the location carried no accuracy; gpsLat and gpsLon are
     * primitives and always hold a number.
     */
    private final Double gpsAccuracyM;
    private final double weightKg;
    private final String hcfId;
    private final String facilityId;
    private final boolean synced;
    private final String deviceId;
    private final String driverId;
    private final String syncState;
    /**
     * lastErrorCode and lastErrorMessage are plain Strings and may be null, since nothing here
     * requires a value.
     */
    private final String lastErrorCode;
    private final String lastErrorMessage;
    /**
     * A primitive int, so the column always holds a number and starts at whatever the constructor
     * is given, for example 0.
     */
    private final int retryCount;
    /**
     * Boxed Long so the column can hold null, unlike the primitive eventTs.
     */
    private final Long lastAttemptAt;

    /**
     * Room builds rows through this constructor, matching parameter names to fields, because every
     * field is final and there are no setters; a new field needs both a parameter and a getter.
     */
    public BagEventEntity(UUID id, String qrCode, String eventType, long eventTs, double gpsLat,
            double gpsLon, Double gpsAccuracyM, double weightKg, String hcfId, String facilityId,
            boolean synced, String deviceId, String driverId, String syncState, String lastErrorCode,
            String lastErrorMessage, int retryCount, Long lastAttemptAt) {
        this.id = id;
        this.qrCode = qrCode;
        this.eventType = eventType;
        this.eventTs = eventTs;
        this.gpsLat = gpsLat;
        this.gpsLon = gpsLon;
        this.gpsAccuracyM = gpsAccuracyM;
        this.weightKg = weightKg;
        this.hcfId = hcfId;
        this.facilityId = facilityId;
        this.synced = synced;
        this.deviceId = deviceId;
        this.driverId = driverId;
        this.syncState = syncState;
        this.lastErrorCode = lastErrorCode;
        this.lastErrorMessage = lastErrorMessage;
        this.retryCount = retryCount;
        this.lastAttemptAt = lastAttemptAt;
    }

    public final UUID getId() {
        return this.id;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final long getEventTs() {
        return this.eventTs;
    }

    public final double getGpsLat() {
        return this.gpsLat;
    }

    public final double getGpsLon() {
        return this.gpsLon;
    }

    public final Double getGpsAccuracyM() {
        return this.gpsAccuracyM;
    }

    public final double getWeightKg() {
        return this.weightKg;
    }

    public final String getHcfId() {
        return this.hcfId;
    }

    public final String getFacilityId() {
        return this.facilityId;
    }

    public final boolean getSynced() {
        return this.synced;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDriverId() {
        return this.driverId;
    }

    public final String getSyncState() {
        return this.syncState;
    }

    public final String getLastErrorCode() {
        return this.lastErrorCode;
    }

    public final String getLastErrorMessage() {
        return this.lastErrorMessage;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final Long getLastAttemptAt() {
        return this.lastAttemptAt;
    }
}
