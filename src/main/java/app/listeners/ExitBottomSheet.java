/*
 * Bottom sheet shown on exit that holds a native ad and a tappable title. onCreateView inflates
 * the layout and binds its three child views by hand. onViewCreated then gives the ad container
 * and three stored settings to NativeAdHelper and hooks the title to ExitOrShareClickListener with
 * action 0. The binding lives only between onCreateView and onDestroyView, and the sheet dismisses
 * itself on pause or when a language is chosen.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import app.ads.NativeAdHelper;
import app.databinding.ExitBottomSheetBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import prefs.PrefHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitBottomSheet
        extends BottomSheetDialogFragment
        implements LanguageAdapter.LanguageSelectionListener {
    public static final int CLOSE_ACTION = 0;
    public ExitBottomSheetBinding binding;
    /**
     * Created on first read, which happens in onViewCreated, so the activity is attached when
     * requireActivity runs.
     */
    public final Lazy prefHelperLazy;

    public ExitBottomSheet() {
        final class PrefHelperProvider extends Lambda implements Function0 {
            public PrefHelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PrefHelper.getInstance(ExitBottomSheet.this.requireActivity());
            }
        }
        PrefHelperProvider prefHelperProvider = new PrefHelperProvider();
        prefHelperLazy = LazyKt.lazy(prefHelperProvider);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.exit_bottom_sheet, viewGroup, false);
        // Holds the id being looked up, so the exception below names the first missing view; e.g.
        // with the container found but no title, it names txt_tittle.
        int missingId = R.id.nativeAdmobContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nativeAdmobContainer);
        if (adContainer != null) {
            missingId = R.id.txt_tittle;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txt_tittle);
            if (title != null) {
                missingId = R.id.view;
                View divider = ViewBindings.findChildViewById(view, R.id.view);
                if (divider != null) {
                    // The cast assumes the inflated layout's root is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ExitBottomSheetBinding(root, adContainer, title, divider);
                    return root;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing on pause means the sheet does not survive the app going to the background.
        this.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = this.requireActivity();
        ExitBottomSheetBinding sheetBinding = this.binding;
        // Throws if called outside the view's lifetime, since onDestroyView clears the binding.
        Intrinsics.checkNotNull(sheetBinding);
        FrameLayout adContainer = sheetBinding.nativeAdmobContainer;
        Object value = prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        // Ad unit id, defaulting to empty; the layout type defaults to 8 and the click flag to
        // true when not stored.
        String exitNative = ((PrefHelper) value).prefs.getString("ExitNative", "");
        Intrinsics.checkNotNullExpressionValue(exitNative, "prefHelper.exitNative");
        value = prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        int layoutType = ((PrefHelper) value).prefs.getInt("AdLayoutTypeFilters", 8);
        value = prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        boolean exitNativeClick = ((PrefHelper) value).prefs.getBoolean("setIsExitAdmobNativeClick", true);
        // The helper instance is not stored; only its constructor runs here.
        new NativeAdHelper(activity, adContainer, exitNative, layoutType, exitNativeClick);
        sheetBinding = this.binding;
        Intrinsics.checkNotNull(sheetBinding);
        sheetBinding.txtTittle.setOnClickListener(new ExitOrShareClickListener(0, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override
    public final void onLanguageSelected(LanguageModel languageModel) {
        // Any language selection just closes the sheet.
        this.dismiss();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not kept alive.
        this.binding = null;
    }
}
