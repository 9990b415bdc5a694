/*
 * Stateless singleton function that maps any object to the simple name of its class, for use as a
 * joinToString transform.
 */
package workconstraints;

/**
 * R8 residue of WorkManager's constraint-name transform for joinToString.
 */
public final class TaskConstants implements kotlin.jvm.functions.Function1 {
    public static final TaskConstants INSTANCE = new TaskConstants();

    private TaskConstants() {
    }

    @Override
    public Object invoke(Object constraint) {
        // A null argument throws NullPointerException here.
        return constraint.getClass().getSimpleName();
    }
}
