package d5;

/**
 * R8 residue of a Play services parcelable request (type only).
 */
public class ParcelablePayload {
}
