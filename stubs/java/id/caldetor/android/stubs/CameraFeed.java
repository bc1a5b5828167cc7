package id.caldetor.android.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Stand-in for the device's camera: gives Robolectric's ShadowCamera a back camera, lets the
 * scanner's preview surface come up as a device's would, and hands the scanner one preview
 * frame (NV21) in which a QR code holding the given text is drawn. The scanner's own library
 * decodes the text from that frame.
 */
public final class CameraFeed {
    private CameraFeed() {
    }

    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Shows the scanner a frame holding {@code text} once its preview runs; false if it never did. */
    public static boolean showCode(DecoratedBarcodeView scanner, String text) throws Exception {
        BarcodeView view = scanner.getBarcodeView();
        TextureView surface = ReflectionHelpers.getField(view, "textureView");
        boolean surfaceUp = false;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!surfaceUp && surface.getWidth() > 0) {
                SurfaceTexture texture = new SurfaceTexture(0);
                surface.setSurfaceTexture(texture);
                surface.getSurfaceTextureListener()
                        .onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
                surfaceUp = true;
            }
            CameraInstance instance = view.getCameraInstance();
            Camera camera = instance == null ? null
                    : ReflectionHelpers.getField(ReflectionHelpers.getField(instance, "cameraManager"), "camera");
            if (camera != null && shadowOf(camera).isPreviewing() && view.isPreviewActive()
                    && ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * A white NV21 frame with a QR code of {@code text} in its middle, drawn as a sensor mounted at
     * 90 degrees sees it, so that it stands upright once the scanner turns the frame for display.
     */
    static byte[] frame(String text, int width, int height) throws WriterException {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, 0, width * height, (byte) 255);
        Arrays.fill(data, width * height, data.length, (byte) 128);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                data[(top + y) * width + left + x] = (byte) (code.get(side - 1 - y, x) ? 0 : 255);
            }
        }
        return data;
    }
}
