package counters;

/**
 * R8 residue of an unidentified owner of an AtomicInteger counter.
 */
public class CounterOwner {
}
