/*
 * Keeps the Settings object passed to its constructor and hands back that same object from
 * getSettings.
 */
package app.settings;

/** Holds the current settings. */
public final class SettingsController implements SettingsProvider {
    private final Settings settings;

    public SettingsController(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }
}
