/*
 * Wraps an apply-server-result call as a one-argument function: the dao, pending ids, entities and
 * timestamp are captured up front, and invoke supplies the continuation.
 */
package app.veltanex;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyServerResultFunction implements Function1 {

    public final BagEventDao_Impl dao;

    public final List pendingIds;

    public final List entities;

    public final long timestamp;

    public ApplyServerResultFunction(BagEventDao_Impl dao, List pendingIds, List entities, long timestamp) {
        this.dao = dao;
        this.pendingIds = pendingIds;
        this.entities = entities;
        this.timestamp = timestamp;
    }

    /**
     * Casts the argument to Continuation and hands it, with the four captured values, to the dao's
     * static default helper, returning that helper's result.
     */
    @Override
    public final Object invoke(Object obj) {
        return BagEventDao_Impl.callApplyServerResultDefault(this.dao, this.pendingIds, this.entities, this.timestamp, (Continuation) obj);
    }
}
