package app.ui3;

public abstract class ScrollBehaviors {
	public static final androidx.compose.runtime.f0_2 defaultState;
	public static final SpringScrollBehavior springBehavior;

	static {
		// Created once at class load and shared by every user.
		androidx.compose.runtime.f0_2 state = new androidx.compose.runtime.f0_2();
		defaultState = state;
		springBehavior = new SpringScrollBehavior();
	}
}
