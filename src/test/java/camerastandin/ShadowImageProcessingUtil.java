/*
 * Replaces ImageProcessingUtil's class initializer with an empty one and its native conversion
 * with a loop over every pixel. The loop reads one luma byte per pixel and one U and one V byte
 * shared by each 2x2 block, mixes them with fixed coefficients, and writes the whole ARGB array
 * into the bitmap in one call.
 */
package camerastandin;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProcessingUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Part of the camera stand-in: camera-core's native image_processing_util_jni is absent on the host, so
 * ImageProxy.toBitmap()'s YUV to RGB conversion is done here in plain Java (BT.601). Enable with
 * {@code @Config(instrumentedPackages = "androidx.camera.core.ImageProcessingUtil", shadows = ...)}.
 */
@Implements(value = ImageProcessingUtil.class, isInAndroidSdk = false)
public class ShadowImageProcessingUtil {

    /**
     * The body is empty, so loading the class under Robolectric skips the class's own static
     * initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int nativeConvertAndroid420ToBitmap(ByteBuffer y, int strideY, ByteBuffer u, int strideU, ByteBuffer v,
            int strideV, int pixelStrideY, int pixelStrideUV, Bitmap bitmap, int bitmapStride, int width, int height) {
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = y.get(row * strideY + col * pixelStrideY) & 0xff;
                // Chroma is halved in both directions by integer division. Pixel (col 5, row 3)
                // reads U at offset 1*strideU + 2*pixelStrideUV. The V offset uses strideV but the
                // same pixel stride as U.
                int uv = (row / 2) * strideU + (col / 2) * pixelStrideUV;
                int cb = (u.get(uv) & 0xff) - 128;
                int cr = (v.get((row / 2) * strideV + (col / 2) * pixelStrideUV) & 0xff) - 128;
                // With U and V both at 128, cb and cr are 0, so all three channels equal the luma
                // and a grey frame stays grey.
                int r = clamp(luma + 1.402f * cr);
                int g = clamp(luma - 0.344f * cb - 0.714f * cr);
                int b = clamp(luma + 1.772f * cb);
                // Alpha is always opaque, and each channel already lies in 0..255, so the shifts
                // cannot overlap.
                pixels[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        // Rows are packed with a stride of width, matching how the pixels array was filled.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return 0;
    }

    private static int clamp(float value) {
        // Rounds first, then pins the value to 0..255. For example, 100 + 1.402 * 127 = 278.05
        // becomes 255, and a negative sum becomes 0.
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
