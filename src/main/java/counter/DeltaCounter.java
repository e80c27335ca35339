/*
 * Mutable single-int holder whose equality, hash and string form depend only on count.
 */
package counter;

public final class DeltaCounter {
    /**
     * Changing count changes the hash, so don't mutate it while the object is a key in a hashed
     * map or set.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
