/*
 * Runs a camera preview into an AutoFitTextureView with Camera2, driven by the surface listener.
 * openCamera picks a camera and a preview size, sizes the view and the buffer, and requests the
 * device. onOpened then calls startPreview, which builds a capture session with a repeating
 * preview request. When the surface is destroyed, mSurfaceTexture is cleared and the session and
 * device are closed.
 */
package com.renrevan.freecall.cusotm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * Shows the front camera's preview (Camera2) in an AutoFitTextureView. The camera is opened when
 * the view's surface becomes available and closed when the surface is destroyed. All camera
 * callbacks run on the main thread.
 */
public class CameraControllerV2WithPreview {

    private static final String TAG = "CameraControllerV2";

    private final Activity mActivity;
    private final AutoFitTextureView mTextureView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null from the moment a surface becomes available (with camera permission) until it is
     * destroyed; onOpened reads it to tell whether the surface is still there.
     */
    private SurfaceTexture mSurfaceTexture;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;

    public CameraControllerV2WithPreview(Activity activity, AutoFitTextureView textureView) {
        mActivity = activity;
        mTextureView = textureView;
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera(surface, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Cleared before closing so that an openCamera still waiting for onOpened sees the
                // surface is gone. Returning true lets the TextureView release the SurfaceTexture
                // itself.
                mSurfaceTexture = null;
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        // The listener fires only when a surface becomes available, so a view that already has one
        // is opened here directly.
        if (mTextureView.isAvailable()) {
            openCamera(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
        }
    }

    private void openCamera(SurfaceTexture surface, int width, int height) {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission it returns quietly, opening nothing and leaving
            // mSurfaceTexture unchanged.
            return;
        }
        mSurfaceTexture = surface;
        CameraManager manager = (CameraManager) mActivity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            // Front camera if there is one, else the first
            String cameraId = ids[0];
            for (String id : ids) {
                // LENS_FACING can be null, hence the check before unboxing; the loop stops at the
                // first front lens.
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }

            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Without a configuration map, the buffer keeps its default size and the view's ratio
            // is left unchanged.
            if (map != null) {
                // Camera sizes are landscape; in portrait the view is compared with its sides swapped
                boolean portrait = mActivity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT;
                // Example: a portrait view of 1080x1920 is compared as 1920x1080. From 3840x2160,
                // 1920x1080 and 1280x720, the largest that fits is 1920x1080, so the view gets the
                // ratio 1080:1920 and the buffer 1920x1080.
                Size previewSize = chooseSize(map.getOutputSizes(SurfaceTexture.class),
                        portrait ? height : width, portrait ? width : height);
                if (portrait) {
                    mTextureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
                } else {
                    mTextureView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
                }
                surface.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            }

            // The device arrives asynchronously in onOpened on mHandler; until then mCameraDevice
            // is still null.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // Stored before the check so closeCamera can close this device if the surface
                    // has already gone.
                    mCameraDevice = camera;
                    // The surface may have gone while the camera was opening
                    if (mSurfaceTexture == null) {
                        closeCamera();
                        return;
                    }
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // The device is closed and forgotten; nothing reopens it here.
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "Camera error " + error);
                    camera.close();
                    mCameraDevice = null;
                }
            }, mHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Cannot open camera", e);
        }
    }

    /**
     * The largest size that fits in maxWidth x maxHeight, or the first size if none fits.
     */
    private static Size chooseSize(Size[] sizes, int maxWidth, int maxHeight) {
        // The strict > keeps the first of several sizes with equal area, and the products are
        // taken as long so width times height cannot overflow int. sizes must be non-empty,
        // because the fallback reads sizes[0].
        Size best = null;
        for (Size size : sizes) {
            if (size.getWidth() <= maxWidth && size.getHeight() <= maxHeight
                    && (best == null
                    || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best != null ? best : sizes[0];
    }

    private void startPreview() {
        // One Surface wraps the texture and serves as both the session's only output and the
        // request's target; a request may only target surfaces the session was configured with.
        final Surface surface = new Surface(mSurfaceTexture);
        try {
            mCameraDevice.createCaptureSession(Arrays.asList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // Kept so closeCamera can close it later.
                            mCaptureSession = session;
                            try {
                                CaptureRequest.Builder builder = session.getDevice()
                                        .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(surface);
                                // The repeating request keeps frames flowing to the view until the
                                // session is closed; no per-frame listener is needed.
                                session.setRepeatingRequest(builder.build(), null, mHandler);
                            } catch (CameraAccessException e) {
                                Log.e(TAG, "Cannot start preview", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "Capture session configuration failed");
                        }
                    }, mHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Cannot create capture session", e);
        }
    }

    private void closeCamera() {
        // Closes the session first, then the device. Each is nulled, so calling closeCamera again,
        // or before anything was opened, has no effect.
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

}
