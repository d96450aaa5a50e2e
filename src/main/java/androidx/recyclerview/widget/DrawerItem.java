package androidx.recyclerview.widget;

/**
 * One drawer row: icon resource a and label b.
 */
public final class DrawerItem {
	public final int a;
	public final String b;

	public DrawerItem(int a, String b) {
		this.a = a;
		this.b = b;
	}
}
