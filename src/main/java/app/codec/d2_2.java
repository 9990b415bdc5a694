package app.codec;

import dagger.internal.Preconditions;

/**
 * Stands for {@link dagger.internal.Preconditions}.
 */
public final class d2_2 {
    private d2_2() {
    }

    /** checkBuilderRequirement: a builder setter left uncalled fails here. */
    public static void a(Object requirement, Class type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }

    /** checkNotNullFromProvides. */
    public static Object b(Object value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
