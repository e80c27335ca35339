/*
 * Builds CornerBasedShape instances whose four corners follow one size rule: a fixed 50 percent
 * circle, one dp size for every corner, or four separate dp sizes.
 */
package corner;

public abstract class CornerShapes {
    public static final CornerBasedShape circle;

    static {
        // One instance is shared by all four corners, which is possible because it is immutable.
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        circle = new CornerBasedShape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    public static final CornerBasedShape allCorners(float size) {
        DpCornerSize dpCornerSize = new DpCornerSize(size);
        return new CornerBasedShape(dpCornerSize, dpCornerSize, dpCornerSize, dpCornerSize);
    }

    public static final CornerBasedShape individualCorners(float size1, float size2, float size3, float size4) {
        return new CornerBasedShape(new DpCornerSize(size1), new DpCornerSize(size2), new DpCornerSize(size3), new DpCornerSize(size4));
    }
}
