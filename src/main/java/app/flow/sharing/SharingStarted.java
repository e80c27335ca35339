/*
 * Two shared strategy constants: EAGERLY has kind 0 and LAZILY has kind 1.
 */
package app.flow.sharing;

public final class SharingStarted {
    public static final SharingStartedMode EAGERLY = new SharingStartedMode(0);
    public static final SharingStartedMode LAZILY = new SharingStartedMode(1);
}
