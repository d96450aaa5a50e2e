package app.ui;

/**
 * Helper class for locating styleable attributes in code.
 */
public abstract class AttrIds {

    /**
     * Raw attribute ids: three consecutive values here, and the thirteen that follow in
     * SECONDARY_ATTRS.
     */
    public static final int[] PRIMARY_ATTRS = {2130969904, 2130969905, 2130969906};

    public static final int[] SECONDARY_ATTRS = {2130969907, 2130969908, 2130969909, 2130969910, 2130969911,
            2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919};

}
