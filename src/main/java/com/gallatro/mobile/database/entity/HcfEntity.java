/*
 * Immutable Room entity for a cached facility. Its public final fields are set only by the
 * constructor, which Room calls by matching parameter names.
 */
package com.gallatro.mobile.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached healthcare facility, a row of table "hcfs". Only id is required; approved is stored
 * as an integer.
 */
@Entity(tableName = "hcfs")
public final class HcfEntity {
    @PrimaryKey
    public final String id;
    public final String name;
    public final String address;
    public final String city;
    public final String state;
    public final String postalCode;
    public final String phone;
    /**
     * latitude and longitude are boxed, so a facility cached without coordinates keeps null rather
     * than 0.0.
     */
    public final Double latitude;
    public final Double longitude;
    public final boolean approved;

    public HcfEntity(String id, String name, String address, String city, String state, String postalCode, String phone, Double latitude, Double longitude, boolean approved) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.approved = approved;
    }
}
