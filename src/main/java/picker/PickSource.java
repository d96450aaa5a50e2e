package picker;

/**
 * Where the image picker takes its image from.
 */
public enum PickSource {
    CAMERA,
    GALLERY
}
