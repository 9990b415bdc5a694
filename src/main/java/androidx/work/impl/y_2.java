/*
 * Bag of mutable public fields, plus one static int h0 shared by all instances.
 */
package androidx.work.impl;

/**
 * R8 residue of WorkManager's WorkerWrapper (internal).
 */
public class y_2 {
    public static int h0;
    public model.WorkItem S;
    public settable.SettableResult f0;
    public androidx.work.ListenableWorker T;
}
