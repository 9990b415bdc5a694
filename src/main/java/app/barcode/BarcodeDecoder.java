/*
 * Base class with two untyped fields, delegate and state, whose meaning depends on the
 * constructor. The BitArray constructor stores a parser and the bits. The x_2 constructor pairs a
 * host with the receiver that registerReceiver keeps in state. The Context constructor keeps a
 * context for wrapMenuItem's wrapper cache. Operations meant for subclasses throw
 * UnsupportedOperationException here, so each subclass overrides only what its constructor
 * supports.
 */
package app.barcode;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraDevice;
import android.view.MenuItem;


import g.x_2;

import java.util.ArrayList;

import l.s_2;

import androidx.core.math.MathUtils;

import t.o_2;

public abstract class BarcodeDecoder {
    public Object delegate;
    public Object state;

    /**
     * Unregistering a receiver the platform does not know throws IllegalArgumentException, which
     * is ignored. Any held receiver is dropped afterwards, so the next registerReceiver starts
     * from an empty state.
     */
    public void unregisterReceiver() {
        e7.j_2 receiver = (e7.j_2) this.state;
        if (receiver != null) {
            try {
                ((x_2) this.delegate).Z.unregisterReceiver(receiver);
            } catch (IllegalArgumentException unused) {
                // receiver was not registered
            }
            this.state = null;
        }
    }

    public BarcodeDecoder(CameraDevice cameraDevice, o_2 compat) {
        // getClass throws NullPointerException on a null camera device before anything is stored.
        cameraDevice.getClass();
        this.state = cameraDevice;
        this.delegate = compat;
    }

    /**
     * Returns how far i has moved past i2 as a fraction of i3, clamped to 0..1. For i=30, i2=10,
     * i3=40 the result is 0.5; i=60 gives 1.25, which is clamped to 1.
     */
    public static float progress(int i, int i2, int i3) {
        return MathUtils.clamp((float) (i - i2) / i3, 0.0f, 1.0f);
    }

    // Only the subclasses that support an operation override it
    public void stop() {
        throw new UnsupportedOperationException();
    }

    public void release() {
        throw new UnsupportedOperationException();
    }

    public void begin() {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public void initialize() {
        throw new UnsupportedOperationException();
    }

    public void finish() {
        throw new UnsupportedOperationException();
    }

    /**
     * Fills delegate with i new t6.q_2 entries; an i of 0 or less leaves the list empty.
     */
    public BarcodeDecoder(int i) {
        this.delegate = new ArrayList();
        for (int i2 = 0; i2 < i; i2++) {
            ((ArrayList) this.delegate).add(new t6.q_2());
        }
    }

    public BarcodeDecoder(x_2 host) {
        this.delegate = host;
    }

    public BarcodeDecoder(Context context) {
        this.state = context;
    }

    /**
     * The parser starts with a position of (0, 1), an empty builder and the bits. state keeps the
     * same bits so subclasses can check their size before decoding.
     */
    public BarcodeDecoder(com.google.zxing.common.BitArray bits) {
        ViewBoundsSnapshot position = new ViewBoundsSnapshot(0);
        position.left = 0;
        position.top = 1;
        c1_2 parser = new c1_2();
        parser.Q = position;
        parser.R = new StringBuilder();
        parser.P = bits;
        this.delegate = parser;
        this.state = bits;
    }

    /**
     * Only SupportMenuItem instances are wrapped. The map keyed by item returns the same wrapper
     * on later calls. It is created lazily because the Context constructor leaves delegate null.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof androidx.core.internal.view.SupportMenuItem) {
            androidx.core.internal.view.SupportMenuItem supportItem = (androidx.core.internal.view.SupportMenuItem) menuItem;
            if (((androidx.collection.SimpleArrayMap) this.delegate) == null) {
                this.delegate = new androidx.collection.SimpleArrayMap(0);
            }
            MenuItem wrapped = (MenuItem) ((androidx.collection.SimpleArrayMap) this.delegate).get(supportItem);
            if (wrapped == null) {
                wrapped = new s_2((Context) this.state, supportItem);
                ((androidx.collection.SimpleArrayMap) this.delegate).put(supportItem, wrapped);
            }
            return wrapped;
        }
        return menuItem;
    }

    public void setCallback(t6.d_2 callback) {
        throw new UnsupportedOperationException();
    }

    public String decode() throws com.google.zxing.FormatException, com.google.zxing.NotFoundException {
        throw new UnsupportedOperationException();
    }

    public IntentFilter createFilter() {
        throw new UnsupportedOperationException();
    }

    public int getType() {
        throw new UnsupportedOperationException();
    }

    /**
     * Calling unregisterReceiver first prevents an old receiver from staying registered alongside
     * a new one. A filter with no actions returns early with nothing registered.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createFilter();
        if (filter.countActions() == 0) {
            return;
        }
        if (((e7.j_2) this.state) == null) {
            this.state = new e7.j_2(1, this);
        }
        ((x_2) this.delegate).Z.registerReceiver((e7.j_2) this.state, filter);
    }
}
