package com.bumptech.glide;

import android.util.Log;

/**
 * Static helpers that the code reaches under this short name: hashing, fatal-error checks and
 * debug logging.
 */
public final class d_2 {

    /**
     * Spreads the bits of a hash code so that tables masked by a power of two use all of them.
     */
    public static int W(int hashCode) {
        return (int) (0x1b873593 * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    /**
     * Rethrows errors that must never be swallowed; anything else returns normally.
     */
    public static void X(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static int w(int seed, int hashCode) {
        return seed * 37 + hashCode;
    }

    public static int x(int seed, Object obj) {
        return w(seed, obj != null ? obj.hashCode() : 0);
    }

    public static void B(String prefix, float first, float second) {
        D(prefix + ": (" + first + ", " + second + ")");
    }

    public static void C(String message) {
        Log.e("FIAM.Headless", message);
    }

    public static void D(String message) {
        Log.d("FIAM.Headless", message);
    }
}
