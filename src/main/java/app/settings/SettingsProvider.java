package app.settings;

/** Source of the settings that EventStore obeys; SettingsController is the one there is. */
public interface SettingsProvider {
}
