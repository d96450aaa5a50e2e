package brinoria.tamil.talretec.trees.plants.forest;

import app.glide.EventLogger;

// Empty subclass; all behaviour comes from the superclass.
public final class MyAppGlideModule extends EventLogger {
}
