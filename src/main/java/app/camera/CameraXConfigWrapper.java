package app.camera;

import b0.d0_2;

import e0.g1;
import e0.h1_2;
import e0.l0_2;
import e0.l1_2;
import e0.q1_2;

import java.util.Set;

public class CameraXConfigWrapper implements q1_2 {
	public final l0_2 config;

	public CameraXConfigWrapper(l0_2 config) {
		this.config = config;
	}

	@Override
	public final l0_2 c() {
		return config;
	}

	@Override
	public final Set d() {
		return c().d();
	}

	@Override
	public final Object a(l0_2.a_2 id, Object valueIfMissing) {
		return c().a(id, valueIfMissing);
	}

	@Override
	public final Set A(l0_2.a_2 id) {
		return c().A(id);
	}

	@Override
	public final void F(AdConfigLoader callback) {
		c().F(callback);
	}

	@Override
	public final l0_2.b_2 p(l0_2.a_2 id) {
		return c().p(id);
	}

	@Override
	public final Object I(l0_2.a_2 id, l0_2.b_2 priority) {
		return c().I(id, priority);
	}

	@Override
	public final Object b(l0_2.a_2 id) {
		return c().b(id);
	}

	@Override
	public final boolean e(l0_2.a_2 id) {
		return c().e(id);
	}



	public static final class Builder implements d0_2<CameraXConfigWrapper> {
		public final h1_2 optionsBuilder = h1_2.L();

		public static Builder from(l0_2 config) {

			Builder builder = new Builder();

			config.F(new AdConfigLoader(builder, config));

			return builder;
		}

		@Override
		public final g1 a() {
			throw null;
		}

		public final CameraXConfigWrapper build() {
			return new CameraXConfigWrapper(l1_2.K(optionsBuilder));
		}
	}
}
