package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

/** Holds the listener that is told to update; PremiumUpdateTask tells it, if one is set. */
public final class PremiumController {
    /**
     * Public and mutable. While it is null, PremiumUpdateTask does nothing.
     */
    public Listener listener;

    public interface Listener {
        void onUpdate();
    }
}
