/*
 * Copies seven bundled sample videos from the app assets into a "downloaded_files" folder under
 * the activity's files directory, as a coroutine body. create builds a fresh task bound to the
 * same splash fragment, and invoke builds one and runs invokeSuspend. A failing file is printed
 * and skipped, while a failure outside the loop, such as reaching a detached fragment's activity,
 * ends the whole copy.
 */
package app.listeners;

import kotlin.collections.CollectionsKt;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public final class AssetCopyTask
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;

    /**
     * Arity 2 matches the two invoke arguments, the scope and the continuation.
     */
    public AssetCopyTask(SplashFragment splashFragment, Continuation<? super AssetCopyTask> callback) {
        super(2, (Continuation) callback);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> callback) {
        return (Continuation<Unit>) (Continuation) new AssetCopyTask(this.fragment, (Continuation) callback);
    }

    @Override
    public final Object invoke(Object scope, Object callback) {
        return ((AssetCopyTask) (Object) this.create((CoroutineScope) scope, (Continuation) callback)).invokeSuspend(Unit.INSTANCE);
    }

    // copies the bundled sample videos from the assets into the app's files directory
    @Override
    public final Object invokeSuspend(Object result) {
        SplashFragment splashFragment = this.fragment;
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        try {
            List list = CollectionsKt.listOf(new String[]{"video_11.mp4", "video_33.mp4", "video_44.mp4", "video_66.mp4", "video_77.mp4", "video_88.mp4", "video_99.mp4"});
            File directory = new File(splashFragment.requireActivity().getFilesDir(), "downloaded_files");
            // mkdir creates just this one folder, which is enough because the files directory
            // itself already exists.
            if (!directory.exists()) {
                directory.mkdir();
            }
            for (String fileName : (List<String>) list) {
                InputStream input = splashFragment.requireActivity().getAssets().open(fileName);
                Intrinsics.checkNotNullExpressionValue(input, "requireActivity().assets.open(fileName)");
                // An existing file with this name is overwritten when the output stream opens
                // below.
                File target = new File(directory, fileName);
                // Both streams are closed whether the copy ends or fails.
                try (input; FileOutputStream output = new FileOutputStream(target)) {
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = input.read(buffer);
                        // read returns -1 at the end of the asset, and each other pass writes
                        // exactly the count read; e.g. a 10000-byte file goes out as 4096, 4096
                        // and 1808.
                        if (read == -1) break;
                        output.write(buffer, 0, read);
                    }
                    input.close();
                    output.flush();
                    output.close();
                    // Reached only after a full copy, so the view model is told once per copied
                    // file, from zero to seven times in all.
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
        return Unit.INSTANCE;
    }
}
