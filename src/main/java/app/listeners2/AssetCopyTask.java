package app.listeners2;

import androidx.activity.z_2;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import base.UnitResult;
import concurrency.TaskScope;
import continuations.SuspendCallback;
import coroutines.CoroutineDebugInfo;
import coroutines.SuspendBlock;
import functions.TwoArgFunction;
import lists.ListUtils;
import runtime.KotlinIntrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Coroutine body that copies the bundled videos from the assets into files/downloaded_files.
 */
@CoroutineDebugInfo(c = "com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment$downloadAssets$1", f = "SplashFragment.kt", l = {}, m = "invokeSuspend")
public final class AssetCopyTask
        extends SuspendBlock
        implements TwoArgFunction {
    public final SplashFragment fragment;

    public AssetCopyTask(SplashFragment splashFragment, SuspendCallback<? super AssetCopyTask> callback) {
        super(2, (SuspendCallback) callback);
        this.fragment = splashFragment;
    }

    @Override
    public final SuspendCallback<UnitResult> create(Object object, SuspendCallback<?> callback) {
        // A fresh instance is created per launch, because a suspend block carries its own state
        // and cannot be reused.
        return (SuspendCallback<UnitResult>) (SuspendCallback) new AssetCopyTask(this.fragment, (SuspendCallback) callback);
    }

    @Override
    public final Object invoke(Object scope, Object callback) {
        return ((AssetCopyTask) (Object) this.create((TaskScope) scope, (SuspendCallback) callback)).invokeSuspend(UnitResult.INSTANCE);
    }

    // copies the bundled sample videos from the assets into the app's files directory
    @Override
    public final Object invokeSuspend(Object result) {
        SplashFragment splashFragment = this.fragment;
        z_2.B(result);
        try {
            List list = ListUtils.fromArray(new String[]{"video_11.mp4", "video_33.mp4", "video_44.mp4", "video_66.mp4", "video_77.mp4", "video_88.mp4", "video_99.mp4"});
            File directory = new File(splashFragment.p0().getFilesDir(), "downloaded_files");
            if (!directory.exists()) {
                // mkdir creates only one level, which is enough because getFilesDir already
                // exists.
                directory.mkdir();
            }
            for (String fileName : (List<String>) list) {
                // An asset that is missing throws outside the inner try, which aborts the
                // remaining files rather than skipping just that one.
                InputStream input = splashFragment.p0().getAssets().open(fileName);
                KotlinIntrinsics.checkExpressionValue(input, "requireActivity().assets.open(fileName)");
                File target = new File(directory, fileName);
                try {
                    FileOutputStream output = new FileOutputStream(target);
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) break;
                        output.write(buffer, 0, read);
                    }
                    input.close();
                    output.flush();
                    output.close();
                    // The view model is notified once per file that copies successfully, so
                    // progress counts up to at most 7.
                    splashFragment.getSplashViewModel().onFileCopied();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return UnitResult.INSTANCE;
    }
}
