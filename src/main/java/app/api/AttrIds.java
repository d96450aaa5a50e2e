/*
 * Exposes one public static array of integer attribute ids as a constant holder.
 */
package app.api;

public abstract class AttrIds {
    // Styleable attribute ids
    public static final int[] attrs = {16842948, 16842964, 2130968791, 2130969108, 2130969542, 2130969585, 2130969670,
            2130969704, 2130969705};
}
