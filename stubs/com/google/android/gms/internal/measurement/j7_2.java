// Stand-in for the byte string of Google Analytics for Firebase (measurement), under the name its callers
// use: i() is its length, g(index) the byte at index.
package com.google.android.gms.internal.measurement;

public abstract class j7_2 {
    public abstract byte g(int index);

    public abstract int i();
}
