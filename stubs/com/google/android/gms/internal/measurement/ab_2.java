// Stand-in for one of Google Analytics for Firebase's (measurement) server-side flags, under the name the first
// commit uses: t is the flag's shared holder, a() its current flags, b() and g() two of its values. Nothing is
// fetched: b() answers false and g() answers 0.
package com.google.android.gms.internal.measurement;

public final class ab_2 {
    public static final ab_2 t = new ab_2();

    public ab_2 a() {
        return this;
    }

    public Object b() {
        return Boolean.FALSE;
    }

    public long g() {
        return 0L;
    }
}
