package app.sequence;

import java.util.Iterator;

/** A sequence that returns values through its iterator. */
public interface Sequence {
   /**
    * Implementations may return a fresh iterator per call or one shared iterator.
    */
   Iterator iterator();
}
