package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

/**
 * A posted task, by kind. Kind 4, posted by PlayerFragment once its pager has the sample
 * adapter, turns the pager to the page the trending list asked for (pagerPosition).
 */
public final class PagerPositionTask implements Runnable {
    public final int kind;
    public final Object target;

    public PagerPositionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 4 acts; every other kind does nothing.
        switch (kind) {
            case 4:
                PlayerFragment fragment = (PlayerFragment) target;
                // Once the fragment's view is destroyed, getBinding() is null and the posted task
                // skips instead of throwing.
                if (fragment.getBinding() != null) {
                    // false jumps straight to the page without the smooth-scroll animation.
                    fragment.getBinding().viewpager2.setCurrentItem(fragment.getPlayerViewModelLazy().getValue().pagerPosition, false);
                }
                break;
            default:
                break;
        }
    }
}
