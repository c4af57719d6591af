/*
 * Builds a test-only camera path for CameraX under Robolectric. install must run before the app
 * binds the camera. It adds two cameras to the shadowed CameraManager and wraps the Camera2
 * use-case config factory, so that image analysis gets its reader from a provider that creates a
 * FrameReader and stores it in the static reader. Tests then wait for isStreaming and call analyze
 * to push Frame objects through that reader to the app's analyzer, blocking until each one is
 * closed. uninstall shuts CameraX down and drops the reader.
 */
package camerastandin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the camera device under Robolectric (host side only, not part of the app): adds a back ("0") and a
 * front ("1") camera to Robolectric's CameraManager, so that the app's own CameraX binding succeeds, and configures
 * CameraX so that image analysis reads from a {@link FrameReader} into which {@link #analyze} pushes plain generated
 * YUV frames (one grey level each). Written for CameraX 1.5.3 (it uses its impl config options).
 */
public final class CameraStandIn {
    /** The sensor's frame size: the only output size offered, for every stream. */
    public static final Size FRAME = new Size(320, 180);

    /**
     * Written by CameraX through the reader provider and read on the test thread, so it is
     * volatile. It holds only the newest reader, and a later bind replaces it.
     */
    static volatile FrameReader reader;

    private CameraStandIn() {
    }

    /**
     * The configuration applies to the process-wide provider, so it has to be in place before the
     * app first asks for ProcessCameraProvider.
     */
    public static void install(Context context) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(manager).addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT));
        CameraXConfig camera2 = Camera2Config.defaultConfig();
        // The default Camera2 factory is kept so that every use case other than image analysis
        // keeps its normal configuration.
        UseCaseConfigFactory.Provider defaults = camera2.getUseCaseConfigFactoryProvider(null);
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(camera2)
                .setUseCaseConfigFactoryProvider(appContext -> {
                    UseCaseConfigFactory factory = defaults.newInstance(appContext);
                    return (captureType, captureMode) -> {
                        Config config = factory.getConfig(captureType, captureMode);
                        if (captureType != UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
                            return config;
                        }
                        // Copies the default analysis config and adds a reader provider, so
                        // CameraX creates its analysis reader through FrameReader. queueDepth and
                        // usage are ignored.
                        MutableOptionsBundle options = MutableOptionsBundle.from(config);
                        options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                                (width, height, format, queueDepth, usage) -> reader = new FrameReader(width, height, format));
                        return OptionsBundle.from(options);
                    };
                })
                .build());
    }

    /** Forgets CameraX's process-wide instance, so that the next test configures it again. */
    public static void uninstall() {
        // Idling the main looper lets any shutdown work posted there run before the next test
        // configures CameraX again.
        ProcessCameraProvider.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
        reader = null;
    }

    private static CameraCharacteristics characteristics(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        // Back camera mounted at 90 degrees, front camera at 270. The flash is offered only on the
        // back camera.
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraCharacteristics.LENS_FACING_FRONT ? 270 : 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // The active array matches FRAME, so sensor coordinates and frame pixels coincide.
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, FRAME.getWidth(), FRAME.getHeight()));
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK);
        // The builder takes the HAL format ids: YUV_420_888 (0x23), BLOB for JPEG (0x21), IMPLEMENTATION_DEFINED (0x22).
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x23, FRAME).addOutputSize(0x21, FRAME).addOutputSize(0x22, FRAME).build());
        return characteristics;
    }

    /** True once the app has bound image analysis (its reader exists and listens). */
    public static boolean isStreaming() {
        // Read once so that both checks see the same reader even if CameraX replaces it in
        // between.
        FrameReader current = reader;
        return current != null && current.listener != null;
    }

    /**
     * Hands the app's analyzer one frame of the given grey level (0..255) and waits until the analyzer has closed it,
     * running the main looper meanwhile.
     */
    public static void analyze(int level) {
        // Uses the size CameraX asked the current reader for. This throws NullPointerException if
        // nothing has bound analysis yet, so check isStreaming first.
        analyze(level, reader.width, reader.height);
    }

    /** The same with a frame of the given size. */
    public static void analyze(int level, int width, int height) {
        FrameReader current = reader;
        Frame frame = new Frame(width, height, level);
        current.push(frame);
        long end = System.currentTimeMillis() + 10_000;
        try {
            // Waits in 5 ms steps and idles the main looper between waits, so analyzer work posted
            // there can run. Fails after 10 s. A frame dropped by acquireLatestImage counts as
            // closed too, because dropping it calls close.
            while (!frame.closed.await(5, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the analyzer did not close frame " + level);
                }
            }
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
        // A final idle runs whatever the analyzer posted after it closed the frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ImageAnalysis's image source: frames pushed by the test, behind a Robolectric ImageReader's surface. */
    static final class FrameReader implements ImageReaderProxy {
        final int width;
        final int height;
        final int format;
        final ImageReader imageReader;
        final ArrayDeque<ImageProxy> queue = new ArrayDeque<>();
        volatile OnImageAvailableListener listener;
        volatile Executor executor;

        FrameReader(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
            // The real ImageReader only supplies the surface that CameraX attaches. Frames never
            // come from it; they come from queue.
            this.imageReader = ImageReader.newInstance(width, height, format, 4);
        }

        void push(ImageProxy frame) {
            // Adds the frame under the queue lock, then posts one availability callback on
            // CameraX's executor. This needs setOnImageAvailableListener to have run first, or
            // executor is null.
            synchronized (queue) {
                queue.add(frame);
            }
            executor.execute(() -> listener.onImageAvailable(this));
        }

        @Override
        public ImageProxy acquireLatestImage() {
            synchronized (queue) {
                // Returns the newest frame and closes every older one, or returns null on an empty
                // queue. For example, a queue A, B, C returns C and closes A and B.
                ImageProxy latest = queue.pollLast();
                while (!queue.isEmpty()) {
                    queue.poll().close();
                }
                return latest;
            }
        }

        @Override
        public ImageProxy acquireNextImage() {
            synchronized (queue) {
                // Oldest frame first, or null when the queue is empty.
                return queue.poll();
            }
        }

        @Override
        public void close() {
            imageReader.close();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            // Matches the maxImages of 4 the ImageReader was created with.
            return 4;
        }

        @Override
        public Surface getSurface() {
            return imageReader.getSurface();
        }

        @Override
        public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            // CameraX calls this when analysis binds; a non-null listener is what isStreaming
            // reports.
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public void clearOnImageAvailableListener() {
            // Only the listener is cleared, so isStreaming turns false while the executor stays
            // set.
            listener = null;
        }
    }

    /** One YUV_420_888 frame of a single grey level (U and V neutral). */
    static final class Frame implements ImageProxy {
        final int width;
        final int height;
        final PlaneProxy[] planes;
        /**
         * Timestamped with the frame's construction time in nanoseconds.
         */
        final ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
        /**
         * Counted down by close; analyze waits on it. Closing more than once leaves it at zero.
         */
        final CountDownLatch closed = new CountDownLatch(1);
        Rect crop;

        Frame(int width, int height, int level) {
            this.width = width;
            this.height = height;
            // The crop starts as the whole frame and changes only through setCropRect.
            this.crop = new Rect(0, 0, width, height);
            // Y is full size with a row stride of width. U and V each hold a quarter of the pixel
            // count with a stride of width/2, all set to 128. For 320×180 that is 57,600 bytes of
            // Y and 14,400 each of U and V.
            this.planes = new PlaneProxy[] {plane(width, width * height, level), plane(width / 2, width * height / 4, 128),
                    plane(width / 2, width * height / 4, 128)};
        }

        private static PlaneProxy plane(int rowStride, int size, int value) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(size);
            for (int i = 0; i < size; i++) {
                buffer.put((byte) value);
            }
            // Rewinding after the fill puts the position back at 0, so readers see the whole
            // plane.
            buffer.rewind();
            return new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    // A pixel stride of 1 with separate U and V buffers makes the chroma planar,
                    // not interleaved.
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public void close() {
            closed.countDown();
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public android.media.Image getImage() {
            // No android.media.Image backs these frames, so code asking for one gets null.
            return null;
        }
    }
}
