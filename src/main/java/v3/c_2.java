package v3;

/** Stands for WorkManager's internal AbstractFuture.Listener (package-private there); only named as a type. */
public final class c_2 {
}
