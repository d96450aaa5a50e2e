package com.bumptech.glide;

import android.util.Log;

import app.context.CoroutineContext;
import app.context.EmptyContext;
import app.context.FoldFunction;

/**
 * Static helpers that the code reaches under this short name.
 */
public final class c_2 {

    public static void C(String message) {
        Log.d("FIAM.Headless", message);
    }

    /**
     * context plus other: the elements of other are added one by one, each replacing an element
     * with the same key.
     */
    public static CoroutineContext L(CoroutineContext context, CoroutineContext other) {
        return other == EmptyContext.instance ? context : (CoroutineContext) other.fold(context, FoldFunction.contextFold);
    }
}
