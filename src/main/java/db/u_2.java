package db;

import kotlinx.coroutines.Job;

/**
 * Stands for kotlinx.coroutines.Job.Key (R8-renamed field).
 */
public final class u_2 {

    public static final Job.Key Q = Job.Key;

    private u_2() {
    }
}
