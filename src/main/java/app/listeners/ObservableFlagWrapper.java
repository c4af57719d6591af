package app.listeners;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity$a;

/**
 * Wraps the flag taken from MainActivity$a.t at construction.
 */
public final class ObservableFlagWrapper implements w2.c_2.a_2, hb.e_2 {
    public final gb.a_2 flag;

    public ObservableFlagWrapper() {

        this.flag = MainActivity$a.t;

    }

    @Override
    public final ya.a_2<?> a() {
        return this.flag;
    }

    @Override
    public final boolean b() {
        return (Boolean) this.flag.c();
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal to any object implementing both interfaces whose a() returns an equal flag,
        // matching hashCode on the flag.
        return (o instanceof w2.c_2.a_2) && (o instanceof hb.e_2) && hb.i_2.a(this.flag, ((hb.e_2)o).a());
    }

    @Override
    public final int hashCode() {
        return this.flag.hashCode();
    }
}
