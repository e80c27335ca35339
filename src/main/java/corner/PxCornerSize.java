/*
 * Corner size already in pixels, so toPx returns it unchanged.
 */
package corner;

public final class PxCornerSize implements CornerSize {
    public final float size;

    public PxCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, q2.b_2 converter) {
        // Neither shapeSize nor the converter affects the result.
        return this.size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, matching
        // Float.hashCode.
        return (obj instanceof PxCornerSize) && Float.compare(this.size, ((PxCornerSize) obj).size) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        return "CornerSize(size = " + this.size + ".px)";
    }
}
