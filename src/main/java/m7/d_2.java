package m7;

/** Stands for firebase-encoders' ObjectEncoder in a shaded copy. */
public interface d_2 extends a_2 {
}
