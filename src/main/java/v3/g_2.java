package v3;

/** Stands for WorkManager's internal AbstractFuture.Waiter (package-private there); only named as a type. */
public final class g_2 {
}
