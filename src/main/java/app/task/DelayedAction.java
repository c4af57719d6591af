package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import camera.Logger;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;
import capture.CaptureSessionImpl;
import collection.CompactSet;
import collection.IndexBasedIterator;
import compat.LocaleInfo;
import compat.PlatformVersion;
import runtime.KotlinIntrinsics;

// Runs one of several deferred actions on target, chosen by kind.
public final class DelayedAction implements Runnable {
    /**
     * Kinds 0 to 3 pick a branch in run; any other value is treated as a MainViewModel target.
     */
    public final int kind;
    public final Object target;

    /**
     * The target must match the type that the branch for this kind casts to, or run throws
     * ClassCastException.
     */
    public DelayedAction(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
    LocaleInfo localeDelegate;

    switch (this.kind){
        case 0:
            Context ctx = (Context) this.target;

            // Per-app locale services exist only from API 33, so older devices skip to setting the
            // flag.
            if (Build.VERSION.SDK_INT >= 33) {
                ComponentName componentName =
                        new ComponentName(ctx, "androidx.appcompat.app.AppLocalesMetadataHolderService");

                // Only done once: the component is enabled after the stored locales were synced
                if (ctx.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    // The current locales come from the system through a delegate if supported, or
                    // else from the stored requestedLocales.
                    if (PlatformVersion.supportsLocaleManager()) {
                        CompactSet<WeakReference<AppCompatAutoBackup>> delegates = AppCompatAutoBackup.activeDelegates;
                        IndexBasedIterator iterator = delegates.new ElementIterator();
                        Object localeManager = null;

                        // The locale service comes from the first live delegate that has a context
                        while (iterator.hasNext()) {
                            AppCompatAutoBackup delegate = (AppCompatAutoBackup) ((WeakReference) iterator.next()).get();
                            // Weak references may already be cleared, and delegates without a
                            // context cannot supply the service.
                            if (delegate == null)
                                continue;
                            Context delegateContext = delegate.getContext();
                            if (delegateContext == null)
                                continue;
                            localeManager = delegateContext.getSystemService("locale");
                            break;
                        }

                        // With no live delegate the list is EMPTY, so nothing is written, but the
                        // component is still enabled.
                        if (localeManager != null)
                            localeDelegate = LocaleInfo.wrap(AppCompatAutoBackup.Api34Impl.getApplicationLocales(localeManager));
                        else
                            localeDelegate = LocaleInfo.EMPTY;
                    } else {
                        localeDelegate = AppCompatAutoBackup.requestedLocales;
                        if (localeDelegate == null)
                            localeDelegate = LocaleInfo.EMPTY;
                    }

                    // Tags read from ctx are applied only when the chosen locale list is
                    // non-empty.
                    if (localeDelegate.isNotEmpty()) {
                        String str = ImageReaderProxyBackup.fetchLocaleTags(ctx);
                        Object platformObj = ctx.getSystemService("locale");

                        if (platformObj != null)
                            AppCompatAutoBackup.Api34Impl.setApplicationLocales(platformObj,
                                    AppCompatAutoBackup.Api21Impl.forLanguageTags(str)
                            );
                    }

                    // Enabling the component marks the sync as done, and DONT_KILL_APP keeps the
                    // running process alive.
                    ctx.getPackageManager().setComponentEnabledSetting(componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                    );
                }
            }

            // The flag is set on every run, whatever the API level and whether or not the sync
            // ran.
            AppCompatAutoBackup.hasPendingLocaleState = true;
            return;

        case 1:
            CaptureSessionImpl captureSessionImpl = (CaptureSessionImpl) this.target;
            ArrayList sessionList = CaptureSessionImpl.PROVIDER;

            Logger.i("ProcessingCaptureSession", "== deInitSession (id=" + captureSessionImpl.id + ")");
            captureSessionImpl.captureRequestBuilder.close();
            return;

        case 2:
            GalleryFragment galleryFragment = (GalleryFragment) this.target;
            int requestCode = GalleryFragment.requestCode;

            KotlinIntrinsics.checkNotNullParameter(galleryFragment, "this$0");
            // A detached fragment gets no event.
            if (galleryFragment.isAdded()) {
                galleryFragment.getViewModel().galleryEvent.setValue(new Resource<>(Boolean.TRUE));
                return;
            }
            return;

        case 3:
            PremiumFragment premiumFragment = (PremiumFragment) this.target;

            PremiumFragment.PremiumCallback premiumCallback = premiumFragment.callback;
            // With no callback set this is a no-op.
            if (premiumCallback != null) {
                premiumCallback.dismiss();
                return;
            }
            return;
        default:
            MainViewModel mainViewModel = (MainViewModel) this.target;
                KotlinIntrinsics.checkNotNullParameter(mainViewModel, "$viewModel");
                mainViewModel.splashFlag = true;
                return;

    }


    }
}
