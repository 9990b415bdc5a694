/*
 * Declares a read and an insert for the user profile, each taking a Kotlin Continuation and
 * returning Object.
 */
package app.veltanex;

import com.gallatro.mobile.database.entity.UserProfileEntity;

import kotlin.coroutines.Continuation;

public interface UserProfileDao {

    java.lang.Object getProfile(Continuation continuation);

    java.lang.Object insertProfile(UserProfileEntity user, Continuation continuation);
}
