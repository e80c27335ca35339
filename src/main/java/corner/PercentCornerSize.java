/*
 * Corner size given as a percentage of the shape, checked to lie in [0, 100] when built and scaled
 * in toPx against a value derived from the shape size.
 */
package corner;

public final class PercentCornerSize implements CornerSize {
    public final float size;

    public PercentCornerSize(float size) {
        this.size = size;
        if (size < 0.0f || size > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long shapeSize, q2.b_2 converter) {
        // For 50 the factor is 0.5, so the result is half of what d1.f_2.d returns for shapeSize.
        return (this.size / 100.0f) * d1.f_2.d(shapeSize);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PercentCornerSize) && Float.compare(this.size, ((PercentCornerSize) obj).size) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        return "CornerSize(size = " + this.size + "%)";
    }
}
