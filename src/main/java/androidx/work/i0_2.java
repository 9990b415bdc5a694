/*
 * Abstract WorkRequest subclass that passes the id, WorkSpec and tag set straight to the
 * superclass constructor.
 */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;

/**
 * Stands for androidx.work.WorkRequest (subclassable base of the residue c0_2).
 */
public abstract class i0_2 extends WorkRequest {
    public i0_2(java.util.UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
