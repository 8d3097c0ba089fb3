/*
 * The app's own camera (cameraType 1 of ActivityJump.openCamera). It shows the back camera's
 * preview, takes one JPEG into the Pictures/示例图片集 folder under a yyyyMMddHHmmss name and opens
 * Camera2ViewResult on it; what that screen returns under 188 is handed back to the caller.
 */
package com.daltaza.fkb.saas.android.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.jalbevia.trip.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import navigation.ActivityJump;
import toast.ToastUtils2;

/**
 * onResume starts a camera thread and opens the camera once the preview texture exists. onOpened
 * then builds a session that feeds both the texture and the JPEG reader. A tap captures one still,
 * and onImageAvailable writes its bytes out. onPause closes the session, device and reader before
 * stopping the thread.
 */
public class Camera2View extends Activity {

    /**
     * Request code for the CAMERA permission prompt; onRequestPermissionsResult ignores every
     * other code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Only a result with this request code and non-null data is passed on and closes this screen.
     */
    private static final int REQUEST_RESULT = 188;
    /** Camera2ViewResult accepts only pictures in this folder with a 14-digit name. */
    private static final String FOLDER = "示例图片集";

    /**
     * The preview target; openCamera sets its aspect ratio and buffer size from the chosen preview
     * size.
     */
    private AutoFitTextureView textureView;
    /**
     * Non-null from onOpened until closeCamera, onDisconnected or onError clears it; onTakeClicked
     * and onConfigured read it to tell whether the camera is still open.
     */
    private CameraDevice cameraDevice;
    /**
     * Set only once the session is configured, so a null here means no still can be taken yet.
     */
    private CameraCaptureSession session;
    /**
     * Sized to the largest JPEG output and holding at most one image; its surface is a session
     * output and the only target of each still capture.
     */
    private ImageReader imageReader;
    /**
     * Camera callbacks, the image listener and captures all run on this thread. onPause quits it
     * and clears the handler, so a null handler means the activity is paused.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2_view);
        textureView = findViewById(R.id.camera_texture);
        findViewById(R.id.camera_back).setOnClickListener(v -> finish());
        findViewById(R.id.camera_take).setOnClickListener(this::onTakeClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quit the previous one.
        backgroundThread = new HandlerThread("Camera2View");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // After a pause the texture can already exist; its available callback will not fire again,
        // so the camera is opened here instead.
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    @Override
    protected void onPause() {
        // Device, session and reader are released while their handler thread is still running.
        closeCamera();
        if (backgroundThread != null) {
            // quitSafely lets messages already queued, such as a pending image write, run before
            // the looper stops.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        super.onPause();
    }

    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    private void openCamera(int width, int height) {
        // Without the permission this only asks and returns; a grant calls openCamera again from
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = backCameraId(manager);
            if (cameraId == null) {
                unavailable();
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Still resolution is the JPEG size with the largest area.
            Size largest = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), BY_AREA);
            // One image at a time: onImageAvailable closes each one, which frees the slot for the
            // next capture.
            imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(this::onImageAvailable, backgroundHandler);
            Size preview = previewSize(map.getOutputSizes(SurfaceTexture.class), width, height, largest);
            // The sensor is landscape, the screen portrait: the view takes the swapped ratio.
            textureView.setAspectRatio(preview.getHeight(), preview.getWidth());
            // The camera writes preview frames at this buffer size, so it must be set before the
            // session is created in startPreview.
            textureView.getSurfaceTexture().setDefaultBufferSize(preview.getWidth(), preview.getHeight());
            // Opening is asynchronous; deviceCallback receives the device on the camera thread.
            manager.openCamera(cameraId, deviceCallback, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            unavailable();
        }
    }

    /**
     * Returns the first camera facing back, else the first camera listed, and null only when there
     * is no camera. For example, with "0" front and "1" back it returns "1"; with only "0" front
     * it returns "0".
     */
    private static String backCameraId(CameraManager manager) throws CameraAccessException {
        String any = null;
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            // LENS_FACING can be null, and the null check comes before the Integer is unboxed.
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
            if (any == null) {
                any = id;
            }
        }
        return any;
    }

    /**
     * The products are computed in long, so large sizes cannot overflow int, and signum turns the
     * difference into -1, 0 or 1. For example, 4000x3000 (12,000,000) against 1920x1080
     * (2,073,600) gives 1.
     */
    private static final Comparator<Size> BY_AREA =
            (a, b) -> Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());

    /** The smallest size of the picture's ratio that still covers the view, else the largest. */
    private static Size previewSize(Size[] choices, int viewWidth, int viewHeight, Size picture) {
        // The view's sides are sorted so they can be compared with the sensor's landscape sizes,
        // where width is the long side.
        int longSide = Math.max(viewWidth, viewHeight);
        int shortSide = Math.min(viewWidth, viewHeight);
        Size best = null;
        Size biggest = null;
        for (Size s : choices) {
            // Ratios are compared by exact cross-multiplication. With a 4000x3000 picture,
            // 1440x1080 matches (1080*4000 = 1440*3000 = 4,320,000) and is kept; 1920x1080 gives
            // 4,320,000 against 5,760,000 and is skipped.
            boolean sameRatio = (long) s.getHeight() * picture.getWidth() == (long) s.getWidth() * picture.getHeight();
            if (!sameRatio) {
                continue;
            }
            if (biggest == null || BY_AREA.compare(s, biggest) > 0) {
                biggest = s;
            }
            // For a 1080x2160 view, longSide is 2160 and shortSide 1080, so 1440x1080 is too
            // narrow and 2880x2160 qualifies.
            if (s.getWidth() >= longSide && s.getHeight() >= shortSide && (best == null || BY_AREA.compare(s, best) < 0)) {
                best = s;
            }
        }
        if (best != null) {
            return best;
        }
        // When no size shares the picture's ratio, the first size offered is used.
        return biggest != null ? biggest : choices[0];
    }

    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // startPreview reads cameraDevice, so the field must be set first.
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // The screen stays open; with cameraDevice null a tap on take does nothing.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            // unavailable shows a toast and finishes the activity, so it is posted to the UI
            // thread from the camera thread.
            runOnUiThread(Camera2View.this::unavailable);
        }
    };

    private void startPreview() {
        try {
            Surface surface = new Surface(textureView.getSurfaceTexture());
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            // The reader's surface must be a session output for a later still request to target
            // it, even though the preview request draws only to the texture.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            // The device can be closed by onPause or a disconnect before
                            // configuration finishes; in that case the session is not kept.
                            if (cameraDevice == null) {
                                return;
                            }
                            session = captureSession;
                            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            try {
                                // The repeating request keeps the preview running until the
                                // session is closed.
                                session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                            } catch (CameraAccessException e) {
                                runOnUiThread(Camera2View.this::unavailable);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            runOnUiThread(Camera2View.this::unavailable);
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            unavailable();
        }
    }

    private void onTakeClicked(View view) {
        if (cameraDevice == null || session == null) {
            return;
        }
        try {
            // The still request targets only the reader, so the JPEG reaches onImageAvailable
            // through the reader rather than through a capture callback.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // A fixed 90 degrees, the same portrait assumption as the swapped aspect ratio in
            // openCamera.
            builder.set(CaptureRequest.JPEG_ORIENTATION, 90);
            session.capture(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            unavailable();
        }
    }

    /** Runs on the camera thread: writes the JPEG and opens the result screen on it. */
    private void onImageAvailable(ImageReader reader) {
        File file = pictureFile();
        // Try-with-resources closes the image, freeing the reader's single slot.
        try (Image image = reader.acquireNextImage()) {
            // A JPEG image has one plane that holds the whole compressed file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (IOException | RuntimeException e) {
            // On failure the camera stays open, so the user can take another picture.
            runOnUiThread(() -> ToastUtils2.show(getString(R.string.camera_save_failed)));
            return;
        }
        // The result screen is opened on the UI thread with the file's absolute path.
        runOnUiThread(() -> ActivityJump.openCamera2ViewResult(this, file.getAbsolutePath()));
    }

    private static File pictureFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        // The result of mkdirs is not checked; a missing folder shows up as an IOException from
        // FileOutputStream, which onImageAvailable catches.
        dir.mkdirs();
        // The pattern yields 14 digits, the name form that FOLDER's comment requires.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        return new File(dir, name + ".jpg");
    }

    /**
     * The session is closed first, then the device, then the reader. Each field is nulled, so a
     * repeated call does nothing.
     */
    private void closeCamera() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    private void unavailable() {
        ToastUtils2.show(getString(R.string.camera_unavailable));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array, which comes from an interrupted prompt, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // While paused, onResume opens the camera once the activity is running again.
            if (backgroundHandler != null) {
                openCamera(textureView.getWidth(), textureView.getHeight());
            }
        } else {
            unavailable();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result screen hands back the picture list; it goes on to whoever opened the camera.
        if (requestCode == REQUEST_RESULT && data != null) {
            // The result code and data pass through unchanged. A result with no data leaves the
            // camera open for another picture.
            setResult(resultCode, data);
            finish();
        }
    }
}
