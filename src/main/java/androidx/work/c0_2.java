/*
 * An i0_2 subtype whose constructor forwards id, WorkSpec and tags unchanged.
 */
package androidx.work;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class c0_2 extends i0_2 {
    public c0_2(UUID id, androidx.work.impl.model.WorkSpec workSpec, LinkedHashSet tags) {
        super(id, workSpec, tags);
    }
}
