package model;

/**
 * One content_table row (id, cat_id, category, title, content, image_name). The list screens
 * pass the image name third and the pager passes the content third; the row's category is also
 * the toolbar name of the pager it opens.
 */
public final class ContentItem {
    public final String category;
    public final String toolbarName;
    public final String title;
    public final String heading;
    public final String content;
    public final String imageName;

    // The two-column rows (proverbs) carry no content; the share text puts an empty one after the title.
    public ContentItem(String category, String title) {
        this(category, title, "");
    }

    public ContentItem(String category, String title, String content) {
        this.category = this.toolbarName = category;
        this.title = this.heading = title;
        this.content = this.imageName = content;
    }
}
