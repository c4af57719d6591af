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

import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import app.ads.NativeAdHelper;
import databinding.ExitBottomSheetBinding;
import base.LazyValue;
import kotlin.jvm.functions.Function0;
import prefs.PrefHelper;
import runtime.KotlinIntrinsics;
import runtime.LambdaBase;

/**
 * Bottom sheet shown before leaving the app. Tapping the title finishes the activity, and a native
 * ad fills the container.
 */
public final class ExitBottomSheet
        extends BottomSheetDialogFragment
        implements LanguageAdapter.LanguageSelectionListener {
    public static final int CLOSE_ACTION = 0;
    public ExitBottomSheetBinding binding;
    public final LazyValue prefHelperLazy;

    public ExitBottomSheet() {
        final class PrefHelperProvider extends LambdaBase implements Function0 {
            public PrefHelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PrefHelper.getInstance(ExitBottomSheet.this.p0());
            }
        }
        PrefHelperProvider prefHelperProvider = new PrefHelperProvider();
        // The pref helper is built on first use, because the activity is not available while the
        // fragment is being constructed.
        prefHelperLazy = new LazyValue<>(prefHelperProvider);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkParameter(layoutInflater, "inflater");
        // Each required view is looked up in order, and missingId tracks the first one that is
        // absent so the exception can name it.
        View view = layoutInflater.inflate(R.layout.exit_bottom_sheet, viewGroup, false);
        int missingId = R.id.nativeAdmobContainer;
        FrameLayout adContainer = (FrameLayout) a3_2.b(view, R.id.nativeAdmobContainer);
        if (adContainer != null) {
            missingId = R.id.txt_tittle;
            TextView textView = (TextView) a3_2.b(view, R.id.txt_tittle);
            if (textView != null) {
                missingId = R.id.view;
                View divider = a3_2.b(view, R.id.view);
                if (divider != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ExitBottomSheetBinding(root, adContainer, textView, divider);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Failing here means the layout no longer has one of the three views the binding expects.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        // This sets the flag before dismissing. Removing the flag write would likely make the
        // fragment machinery reject the override.
        super.onPause();
        this.v0();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameter(view, "view");
        FragmentActivity activity = this.p0();
        ExitBottomSheetBinding sheetBinding = this.binding;
        KotlinIntrinsics.checkNotNull(sheetBinding);
        FrameLayout adContainer = sheetBinding.nativeAdmobContainer;
        Object value = prefHelperLazy.getValue();
        KotlinIntrinsics.checkExpressionValue(value, "<get-prefHelper>(...)");
        // An empty ad unit is passed through unchanged when the preference was never set. The
        // layout type defaults to 8 and the click flag defaults to true.
        String exitNative = ((PrefHelper) value).prefs.getString("ExitNative", "");
        KotlinIntrinsics.checkExpressionValue(exitNative, "prefHelper.exitNative");
        value = prefHelperLazy.getValue();
        KotlinIntrinsics.checkExpressionValue(value, "<get-prefHelper>(...)");
        int layoutType = ((PrefHelper) value).prefs.getInt("AdLayoutTypeFilters", 8);
        value = prefHelperLazy.getValue();
        KotlinIntrinsics.checkExpressionValue(value, "<get-prefHelper>(...)");
        boolean exitNativeClick = ((PrefHelper) value).prefs.getBoolean("setIsExitAdmobNativeClick", true);
        // The helper is created only for its side effects and is not kept.
        new NativeAdHelper(activity, adContainer, exitNative, layoutType, exitNativeClick);
        sheetBinding = this.binding;
        KotlinIntrinsics.checkNotNull(sheetBinding);
        sheetBinding.txtTittle.setOnClickListener(new ExitOrShareClickListener(0, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        // State 3 is the bottom sheet's expanded state, so the sheet opens fully instead of
        // peeking.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public final void onLanguageSelected(LanguageModel languageModel) {
        this.v0();
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared after the view is destroyed so the sheet does not hold views past
        // their lifetime, and any later access fails the not-null checks.
        super.onDestroyView();
        this.binding = null;
    }

    // Fragment members under the names their callers use.
    public final FragmentActivity p0() { return requireActivity(); }
    public final void v0() { dismiss(); }
}
