package app.settings;

/** The settings EventStore reads: limits.maxEvents is how many unmarked events a session keeps. */
public final class Settings {
    public final Limits limits;

    public Settings(Limits limits) {
        this.limits = limits;
    }

    public static final class Limits {
        /**
         * Not checked here, so any int, including zero or a negative value, is stored as given.
         */
        public final int maxEvents;

        public Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
