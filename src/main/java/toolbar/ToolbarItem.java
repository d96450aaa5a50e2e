package toolbar;

/**
 * A tree category row: its drawable name and its title, which is also the toolbar name of the
 * list it opens.
 */
public final class ToolbarItem {
    public final String imageName;
    public final String title;
    public final String name;

    public ToolbarItem(String imageName, String title) {
        this.imageName = imageName;
        this.title = this.name = title;
    }
}
