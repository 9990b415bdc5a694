package db;

/**
 * Stands for kotlin.NoWhenBranchMatchedException.
 */
public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
