package androidx.lifecycle;

/**
 * Stands for MutableLiveData (constructor with an initial value).
 */
public class g0_2<T> extends MutableLiveData<T> {
    public g0_2(T value) {
        super(value);
    }
}
