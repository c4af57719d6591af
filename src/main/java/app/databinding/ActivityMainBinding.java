/*
 * Inflates activity_main and resolves each of its eleven required views into a field, throwing at
 * once if any is absent. As a result, every field is non-null once construction returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_main: the main chrome (header with title and premium button, footer with
 * the tab labels, camera button) around the navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View headerView;
    public final View footerView;
    public final View footerDivider;
    public final View primaryButton;
    public final View secondaryButton;
    public final View navigationView;
    public final TextView titleText;
    public final TextView galleryButton;
    public final TextView trendingButton;
    public final TextView effectsButton;
    public final TextView settingsButton;

    /**
     * Lookups run in field order, so the first missing view in that order is the one reported.
     */
    private ActivityMainBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.headerView = require(rootView, R.id.headerView);
        this.footerView = require(rootView, R.id.footerView);
        this.footerDivider = require(rootView, R.id.footerDivider);
        this.primaryButton = require(rootView, R.id.primaryButton);
        this.secondaryButton = require(rootView, R.id.secondaryButton);
        this.navigationView = require(rootView, R.id.navigationView);
        this.titleText = require(rootView, R.id.titleText);
        this.galleryButton = require(rootView, R.id.galleryButton);
        this.trendingButton = require(rootView, R.id.trendingButton);
        this.effectsButton = require(rootView, R.id.effectsButton);
        this.settingsButton = require(rootView, R.id.settingsButton);
    }

    /**
     * Finds the view under root with ViewBindings.findChildViewById and returns it as the type the
     * field expects. A view of a different class fails with ClassCastException at the assignment
     * in the constructor.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the full resource name; for example, a layout without titleText
            // reports its package-qualified id/titleText.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no parent layout params. The root must be a
        // ConstraintLayout, or the cast below throws.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((ConstraintLayout) root);
    }
}
