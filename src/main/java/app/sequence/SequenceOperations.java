package app.sequence;

/** Stands for kotlin stdlib's SequencesKt facade parts that SequenceBuildersKt extends; no members are read. */
public abstract class SequenceOperations {
}
