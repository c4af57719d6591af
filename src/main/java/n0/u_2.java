package n0;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.PlayerFragment;

/**
 * The app's runnable group, by kind. Kind 4, posted by PlayerFragment once its pager has the sample
 * adapter, turns the pager to the page the trending list asked for (pagerPosition).
 */
public final class u_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                PlayerFragment fragment = (PlayerFragment) target;
                if (fragment.getBinding() != null) {
                    fragment.getBinding().v.setCurrentItem(fragment.getPlayerViewModelLazy().getValue().pagerPosition, false);
                }
                break;
            default:
                break;
        }
    }
}
