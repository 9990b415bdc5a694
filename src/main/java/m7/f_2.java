package m7;

/** Stands for firebase-encoders' ValueEncoder in a shaded copy. */
public interface f_2 extends a_2 {
}
