package brinoria.tamil.talretec.trees.plants.forest;

import events.EventLogger;

// Empty subclass; all behaviour comes from the superclass.
public final class MyAppGlideModule extends EventLogger {
}
