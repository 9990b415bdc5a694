/*
 * Keeps the profile cache and the network model in step. fromResponse and toResponse copy the same
 * eleven fields in the same order, one in each direction. equals and hashCode compare by value
 * over those fields, so two loads of an unchanged profile compare equal. The fields are public and
 * also have getters, and both read the same values.
 */
package com.gallatro.mobile.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.gallatro.mobile.network.model.UserProfileResponse;

import java.util.Objects;

/**
 * Cached copy of the signed-in user's profile (one row); its columns mirror UserProfileResponse,
 * so the profile screen can show the last fetched profile when offline.
 */
@Entity(tableName = "user_profile")
public final class UserProfileEntity {
    /**
     * Primary key, taken from the response's id by fromResponse.
     */
    @PrimaryKey
    public final String id;
    public final String username;
    public final String fullName;
    public final String email;
    public final String phone;
    public final String gender;
    public final String dob;
    public final String role;
    public final String facilityId;
    public final String facilityName;
    public final String profilePhotoUrl;

    public UserProfileEntity(String id, String username, String fullName, String email, String phone, String gender,
            String dob, String role, String facilityId, String facilityName, String profilePhotoUrl) {
        this.id = id;
        this.username = username;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.gender = gender;
        this.dob = dob;
        this.role = role;
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        this.profilePhotoUrl = profilePhotoUrl;
    }

    /**
     * Copies every field of the response as it is, with no defaults or trimming; a null response
     * throws NullPointerException at the first getter.
     */
    public static UserProfileEntity fromResponse(UserProfileResponse response) {
        return new UserProfileEntity(response.getId(), response.getUsername(), response.getFullName(),
                response.getEmail(), response.getPhone(), response.getGender(), response.getDob(), response.getRole(),
                response.getFacilityId(), response.getFacilityName(), response.getProfilePhotoUrl());
    }

    /**
     * Passes the fields in the order fromResponse reads them, so fromResponse(r).toResponse()
     * carries the same values as r. A field added to one method must be added to the other and to
     * equals and hashCode.
     */
    public final UserProfileResponse toResponse() {
        return new UserProfileResponse(this.id, this.username, this.fullName, this.email, this.phone, this.gender,
                this.dob, this.role, this.facilityId, this.facilityName, this.profilePhotoUrl);
    }

    public final String getId() {
        return this.id;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getFacilityId() {
        return this.facilityId;
    }

    public final String getFacilityName() {
        return this.facilityName;
    }

    public final String getProfilePhotoUrl() {
        return this.profilePhotoUrl;
    }

    /**
     * Field-by-field value equality, with Objects.equals so that two nulls count as equal. The
     * class is final, so the instanceof test cannot match a subclass that compares differently.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfileEntity)) {
            return false;
        }
        UserProfileEntity other = (UserProfileEntity) obj;
        // Covers the same eleven fields as hashCode; leaving one out of either breaks the rule
        // that equal objects have equal hashes.
        return Objects.equals(this.id, other.id) && Objects.equals(this.username, other.username)
                && Objects.equals(this.fullName, other.fullName) && Objects.equals(this.email, other.email)
                && Objects.equals(this.phone, other.phone) && Objects.equals(this.gender, other.gender)
                && Objects.equals(this.dob, other.dob) && Objects.equals(this.role, other.role)
                && Objects.equals(this.facilityId, other.facilityId)
                && Objects.equals(this.facilityName, other.facilityName)
                && Objects.equals(this.profilePhotoUrl, other.profilePhotoUrl);
    }

    @Override
    public final int hashCode() {
        // Objects.hash over exactly the fields equals compares, so equal profiles always hash
        // alike.
        return Objects.hash(this.id, this.username, this.fullName, this.email, this.phone, this.gender, this.dob,
                this.role, this.facilityId, this.facilityName, this.profilePhotoUrl);
    }
}
