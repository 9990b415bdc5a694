/*
 * Holds a facility's id and display name as public final fields, fixed at construction.
 */
package app.pickup;

/**
 * A facility resolved from its id: the id and the display name shown for it.
 */
public final class FacilityInfo {
    public final String id;
    public final String name;

    public FacilityInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
