package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.o_2;

import hb.j_2;

public final class CreationExtrasProvider extends j_2 implements gb.a_2 {
    public final o_2 fragment;

    public CreationExtrasProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // Creation extras also come from the activity, matching the store it uses.
        return this.fragment.p0().i();
    }
}
