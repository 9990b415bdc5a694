/*
 * Copies the six slots of a SixValues into Long fields, casting each one; a slot holding any
 * non-Long object throws ClassCastException, while a null slot is stored as null.
 */
package app.codec;

import tuple.SixValues;

public final class LongSextet {

    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public LongSextet(SixValues sixValues) {
        // Casts run in slot order, so the first bad slot stops construction.
        Long longValue = (Long) sixValues.first;
        first = longValue;
        Long longValue2 = (Long) sixValues.second;
        second = longValue2;
        Long longValue3 = (Long) sixValues.third;
        third = longValue3;
        Long longValue4 = (Long) sixValues.fourth;
        fourth = longValue4;
        Long longValue5 = (Long) sixValues.fifth;
        fifth = longValue5;
        Long longValue6 = (Long) sixValues.sixth;
        sixth = longValue6;
    }
}
