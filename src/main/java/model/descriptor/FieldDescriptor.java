/*
 * Holds a name and a property map as one value: equality and hashing use both fields, and toString
 * shows only the map's values, not its keys.
 */
package model.descriptor;

import java.util.Collections;
import java.util.Map;

import app.di.ComponentBuilder;

public final class FieldDescriptor {
    public final String name;

    public final Map properties;

    public static ComponentBuilder createTagged(String tag) {
        return new ComponentBuilder(5, tag, false);
    }

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor ofName(String name) {
        // Uses the shared empty map, so two descriptors built this way with equal names are equal
        // and hash alike.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) obj;
        return name.equals(descriptor.name) && properties.equals(descriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing both fields; a null name or properties map throws
        // NullPointerException here and in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
