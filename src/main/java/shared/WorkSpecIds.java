/*
 * idOf returns the spec object itself as its key, so two keys are equal only when the specs
 * compare equal.
 */
package shared;

/**
 * R8 residue of WorkSpecKt.generationalId: the key of a spec.
 */
public final class WorkSpecIds {
    private WorkSpecIds() {
    }

    public static Object idOf(model.WorkItem spec) {
        return spec;
    }
}
