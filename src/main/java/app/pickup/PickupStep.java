/*
 * Seven shared CodecError instances, FIRST through SEVENTH; with no fields or equals override,
 * they differ only by identity.
 */
package app.pickup;

import app.codec.CodecError;

public final class PickupStep extends CodecError {
    public static final PickupStep FIFTH;
    public static final PickupStep FIRST;
    public static final PickupStep FOURTH;
    public static final PickupStep SECOND;
    public static final PickupStep SEVENTH;
    public static final PickupStep SIXTH;
    public static final PickupStep THIRD;

    static {
        // They are created once, in order FIRST to SEVENTH, when the class is initialized, so each
        // name always refers to the same object.
        PickupStep pickupStep = new PickupStep();
        FIRST = pickupStep;
        PickupStep pickupStep2 = new PickupStep();
        SECOND = pickupStep2;
        PickupStep pickupStep3 = new PickupStep();
        THIRD = pickupStep3;
        PickupStep pickupStep4 = new PickupStep();
        FOURTH = pickupStep4;
        PickupStep pickupStep5 = new PickupStep();
        FIFTH = pickupStep5;
        PickupStep pickupStep6 = new PickupStep();
        SIXTH = pickupStep6;
        PickupStep pickupStep7 = new PickupStep();
        SEVENTH = pickupStep7;
    }
}
