package compare;

/**
 * Compares pairs of values in the order they are appended; the first unequal pair decides result.
 */
public final class ComparisonBuilder {
    public int result;

    /**
     * kind is the selector of the merged class its callers name; this one compares.
     */
    public ComparisonBuilder(int kind) {
    }

    /**
     * Once result is non-zero later pairs are skipped. null sorts before any value.
     */
    public final void append(Object lhs, Object rhs) {
        if (this.result != 0 || lhs == rhs) {
            return;
        }
        if (lhs == null) {
            this.result = -1;
        } else if (rhs == null) {
            this.result = 1;
        } else {
            this.result = ((Comparable) lhs).compareTo(rhs);
        }
    }
}
