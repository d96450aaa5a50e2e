package model;

/**
 * A gallery entry: the tree name and its image name (assets/images/<imageName>.webp).
 */
public final class GalleryImage {
    public final String treeName;
    public final String title;
    public final String imageName;
    public final String fileName;

    public GalleryImage(String treeName, String imageName) {
        this.treeName = this.title = treeName;
        this.imageName = this.fileName = imageName;
    }
}
