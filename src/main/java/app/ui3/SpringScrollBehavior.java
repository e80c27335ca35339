package app.ui3;

public final class SpringScrollBehavior implements ScrollBehavior {
	public final u.b2_2 spring = u.f_2.u(125, 0, new u.z_2(0.25f, 0.1f, 0.25f), 2);

	@Override
	public final float adjustDelta(float offset, float delta, float contentPadding) {
		// Example with contentPadding 100: fD starts at 30. If |delta| is 80, which lies between
		// 70 and 100, fD becomes 20 and the result is offset minus 20.
		float fAbs = Math.abs(delta + offset - offset);
		float fD = (contentPadding * 0.3f) - (0.0f * fAbs);
		if (fAbs <= contentPadding && contentPadding - fD < fAbs) {
			fD = contentPadding - fAbs;
		}
		return offset - fD;
	}

	@Override
	public final u.o_2 springSpec() {
		return this.spring;
	}
}
