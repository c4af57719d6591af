/*
 * Wraps a CameraX Config as a ReadableConfig, passing every query to the wrapped config. It also
 * offers a Builder that copies only the camera2.captureRequest.option. entries of another config
 * into a fresh bundle. Builder.from collects those options with their priorities, and build()
 * turns them into an OptionsBundle inside a new wrapper.
 */
package app.camera;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public class CameraXConfigWrapper implements ReadableConfig {
	public final Config config;

	public CameraXConfigWrapper(Config config) {
		this.config = config;
	}

	@Override
	public final Config getConfig() {
		return config;
	}

	@Override
	public final Set listOptions() {
		return getConfig().listOptions();
	}

	@Override
	public final Object retrieveOption(Config.Option id, Object valueIfMissing) {
		return getConfig().retrieveOption(id, valueIfMissing);
	}

	@Override
	public final Set getPriorities(Config.Option id) {
		return getConfig().getPriorities(id);
	}

	@Override
	public final void findOptions(String idSearchString, Config.OptionMatcher callback) {
		getConfig().findOptions(idSearchString, callback);
	}

	@Override
	public final Config.OptionPriority getOptionPriority(Config.Option id) {
		return getConfig().getOptionPriority(id);
	}

	@Override
	public final Object retrieveOptionWithPriority(Config.Option id, Config.OptionPriority priority) {
		return getConfig().retrieveOptionWithPriority(id, priority);
	}

	@Override
	public final Object retrieveOption(Config.Option id) {
		return getConfig().retrieveOption(id);
	}

	@Override
	public final boolean containsOption(Config.Option id) {
		return getConfig().containsOption(id);
	}



	/**
	 * Builds by copying rather than wrapping, so options of other kinds are dropped. Example: a
	 * source with one capture-request option and one unrelated option yields a wrapper listing
	 * just the first.
	 */
	public static final class Builder implements ExtendableBuilder<CameraXConfigWrapper> {
		public final MutableOptionsBundle optionsBuilder = MutableOptionsBundle.create();

		public static Builder from(Config config) {

			Builder builder = new Builder();

			// Every capture-request option is copied with its priority.
			config.findOptions("camera2.captureRequest.option.", option -> {
				builder.optionsBuilder.insertOption((Config.Option) option, config.getOptionPriority(option), config.retrieveOption(option));
				// Returning true keeps the search going over every matching option.
				return true;
			});

			return builder;
		}

		@Override
		public final MutableConfig getMutableConfig() {
			throw null;
		}

		public final CameraXConfigWrapper build() {
			// Each call wraps the bundle's current contents in a new CameraXConfigWrapper.
			return new CameraXConfigWrapper(OptionsBundle.from(optionsBuilder));
		}
	}
}
