package app.veltanex;

import com.gallatro.mobile.database.entity.UserProfileEntity;

import coroutines.SuspendContinuation;

/**
 * Both calls take the caller's continuation as the last argument.
 */
public interface UserProfileDao {

    java.lang.Object getProfile(SuspendContinuation continuation);

    java.lang.Object insertProfile(UserProfileEntity user, SuspendContinuation continuation);
}
