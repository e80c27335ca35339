/*
 * Binary searches over the first count elements of a sorted int or long array, plus shared empty
 * arrays. Both searches narrow an inclusive range from low to high, and a negative result always
 * means the key is absent. Argument order differs: the int search takes count, key, array, while
 * the long search takes array, count, key.
 */
package arrayutil;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortedArrays {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    // Returns the index of the value, or ~insertionPoint when it is absent.
    public static final int binarySearchInt(int i, int i2, int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, "array");
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when low plus high overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i3 = i5 - 1;
            }
        }
        // Example: searching 4 in {1, 3, 5} with count 3 ends with low = 2 and returns ~2 = -3; a
        // count of 0 returns -1.
        return ~i4;
    }

    public static final int binarySearchLong(long[] jArr, int i, long j) {
        Intrinsics.checkNotNullParameter(jArr, "array");
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i3 = i4 + 1;
            } else if (j2 <= j) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }
}
