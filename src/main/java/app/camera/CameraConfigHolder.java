package app.camera;

import u.m0_2;

public final class CameraConfigHolder {

    public final m0_2 config;

    public CameraConfigHolder(m0_2 config) {
        this.config = config;
    }
}
