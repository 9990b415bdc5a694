/*
 * Value key holding a ComponentBuilder's sourceType and count, with equals and hashCode over just
 * those two values, so two keys built from equal values compare equal and hash alike.
 */
package app.codec;

import app.di.ComponentBuilder;
import java.util.Arrays;

public final class ConfigKey {
    public final SourceType sourceType;
    public final Integer count;

    public ConfigKey(ComponentBuilder builder) {
        this.sourceType = (SourceType) builder.sourceType;
        this.count = (Integer) builder.count;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigKey)) {
            return false;
        }
        ConfigKey transportKey = (ConfigKey) obj;
        // The trailing comparisons of null with null are always true, so equality depends only on
        // sourceType and count; either may be null.
        if (java.util.Objects.equals(this.sourceType, transportKey.sourceType) && java.util.Objects.equals(this.count, transportKey.count) && java.util.Objects.equals(null, null) && java.util.Objects.equals(null, null)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same four slots equals compares, the last two always null, so equal keys
        // always get equal hashes.
        return Arrays.hashCode(new Object[]{this.sourceType, this.count, null, null});
    }
}
