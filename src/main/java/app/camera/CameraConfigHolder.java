/*
 * Carries one CameraX Config in an immutable field for handing on.
 */
package app.camera;

import androidx.camera.core.impl.Config;

public final class CameraConfigHolder {

    public final Config config;

    public CameraConfigHolder(Config config) {
        this.config = config;
    }
}
