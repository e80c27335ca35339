/*
 * Corner size given in dp and turned into pixels by the converter passed to toPx; equality,
 * hashing and text all rest on the single size field.
 */
package corner;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, q2.b_2 converter) {
        // The shape size plays no part here; only the converter's W applied to size decides the
        // result.
        return converter.W(this.size);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpCornerSize)) {
            return false;
        }
        return q2.e_2.a(this.size, ((DpCornerSize) obj).size);
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
