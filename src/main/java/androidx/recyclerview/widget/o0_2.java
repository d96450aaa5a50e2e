package androidx.recyclerview.widget;

/**
 * One drawer row: icon resource a and label b.
 */
public final class o0_2 {
	public final int a;
	public final String b;

	public o0_2(int a, String b) {
		this.a = a;
		this.b = b;
	}
}
