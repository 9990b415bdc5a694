/*
 * Mutable pair of an interface descriptor and a remote IBinder.
 */
package o5;

import android.os.IBinder;

/**
 * R8 residue of Play services BaseProxy (descriptor, remote).
 */
public class BaseProxy {
    public String descriptor;
    public IBinder remote;
}
