package workspec;

/**
 * R8 residue of WorkManager's WorkSpec as the constraint controllers filter it.
 */
public class FilterCriteria {
}
