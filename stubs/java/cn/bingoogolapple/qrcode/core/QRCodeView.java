// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), written for this project.
// There is no camera here: the "camera" sees the image file that the system property
// rx.camera.image names. startCamera shows that image as the preview (or reports
// onScanQRCodeOpenCameraError when no such file can be read); startSpotAndShowRect decodes the
// picture on a worker thread, and a code found is reported to the delegate on the main thread, once
// per start. stopCamera drops a result still on its way.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class QRCodeView extends RelativeLayout {
    public static final String CAMERA_IMAGE_PROPERTY = "rx.camera.image";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private Delegate delegate;
    private Bitmap frame;
    private boolean spotting;
    private int session;
    /** Pictures being read now (a host that waits for the app to be quiet waits for these too). */
    public static final AtomicInteger reading = new AtomicInteger();

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
    }

    /** Returns the text of the code the picture shows, or null when it shows none. */
    protected abstract String processData(Bitmap picture);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        frame = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                frame = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                frame = null;
            }
        }
        preview.setImageBitmap(frame);
        if (frame == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void startSpotAndShowRect() {
        final Bitmap picture = frame;
        if (picture == null || spotting) {
            return;
        }
        spotting = true;
        final int mySession = ++session;
        reading.incrementAndGet();
        new Thread(() -> {
            try {
                final String result = processData(picture);
                if (result == null) {
                    return;
                }
                mainHandler.post(() -> {
                    if (spotting && mySession == session) {
                        spotting = false;
                        if (delegate != null) {
                            delegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            } finally {
                reading.decrementAndGet();
            }
        }, "camera-standin").start();
    }

    public void stopCamera() {
        spotting = false;
        session++;
        frame = null;
        preview.setImageBitmap(null);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
