package app.veltanex;

import com.gallatro.mobile.database.entity.HcfEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The cached facility list: upsertAll takes the caller's continuation as the last argument, and
 * getAll emits every row ordered by name.
 */
public interface HcfDao {

    Object upsertAll(List<HcfEntity> hcfs, Continuation<? super Unit> continuation);

    Flow getAll();
}
