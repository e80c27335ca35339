package app.ui3;

public final class ScrollDefaults {
	public static final ScrollDefaults INSTANCE = new ScrollDefaults();
	/**
	 * Shared by every behavior that keeps the interface's springSpec.
	 */
	public static final u.e1_2 defaultSpringSpec = u.f_2.t(0.0f, null, 7);
	public static final NoOpScrollBehavior noOpScrollBehavior = new NoOpScrollBehavior();
}
