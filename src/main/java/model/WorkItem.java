/*
 * hasConstraints only reports the constrained flag; the worker class name is held alongside it.
 */
package model;

/**
 * R8 residue of WorkManager's WorkSpec as the residue reads it.
 */
public class WorkItem {
    public String workerClassName;
    public boolean constrained;

    public boolean hasConstraints() {
        return constrained;
    }
}
