package brinoria.tamil.talretec.trees.plants.forest;

import com.bumptech.glide.module.AppGlideModule;

// Empty subclass; all behaviour comes from the superclass.
public final class MyAppGlideModule extends AppGlideModule {
}
