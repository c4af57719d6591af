/*
 * Saves a bitmap as a JPEG file and asks the media scanner to index it, as the body of a coroutine
 * that returns Boolean true only when every step ran without an exception. create copies the
 * captured bitmap, fragment and path into a fresh instance bound to a new continuation. invoke
 * builds that instance and runs invokeSuspend at once. invokeSuspend does all the work with no
 * suspension point, so it blocks whatever dispatcher thread launched it until the file is written.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.viewmodel.MediaScanListener;

@DebugMetadata(c = "com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment$saveImageToCache$2", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filePath;
    public final Bitmap bitmap;
    public final CameraFragment cameraFragment;

    public SaveImageTask(Bitmap bitmap, CameraFragment cameraFragment, String filePath, Continuation completion) {
        super(2, completion);
        this.filePath = filePath;
        this.bitmap = bitmap;
        this.cameraFragment = cameraFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveImageTask(this.bitmap, this.cameraFragment, this.filePath, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveImageTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        String path = this.filePath;
        // Stays false unless the write, the flush and the scan request all complete, and any
        // exception on the way leaves it false.
        boolean saved = false;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(path);
                // Quality 100 is the highest JPEG setting, and the stream writes to filePath,
                // replacing any file already there.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                // The scan request comes after flush, when the JPEG bytes are already written.
                // requireContext throws IllegalStateException if the fragment has detached, and
                // the catch then leaves the result false.
                MediaScannerConnection.scanFile(this.cameraFragment.requireContext(), new String[]{path.toString()}, null, new MediaScanListener());
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // a stream that never opened or failed to close leaves saved as it is
        }
        return Boolean.valueOf(saved);
    }
}
