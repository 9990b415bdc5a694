package app.sequence;

/** A sequence which supports dropping its first elements. */
public interface DroppableSequence extends Sequence {
   /**
    * Returns a sequence that skips the first count elements of this one.
    */
   Sequence drop(int count);
}
