/*
 * A BaseResult variant that adds no state and prints as SUCCESS.
 */
package androidx.work;

import app.codec.BaseResult;

public final class a0_2 extends BaseResult {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
