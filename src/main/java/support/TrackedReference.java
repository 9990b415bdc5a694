/*
 * A phantom reference that also carries the set it belongs to and an action. PhantomReference.get
 * always returns null, and the queue receives this entry once its referent becomes phantom
 * reachable.
 */
package support;

/**
 * R8 residue of a reference-queue entry (cleaner-style) as the residue reads it.
 */
public class TrackedReference extends java.lang.ref.PhantomReference<Object> {
    public final java.util.Set references;
    public final Object action;

    public TrackedReference(Object referent, java.lang.ref.ReferenceQueue<Object> queue, java.util.Set references, Object action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }
}
