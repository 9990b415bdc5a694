package v3;

/** Stands for WorkManager's internal AbstractFuture (package-private there); only named as a type. */
public abstract class h {
}
