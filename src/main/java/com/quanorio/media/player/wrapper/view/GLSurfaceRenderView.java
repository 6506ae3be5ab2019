/*
 * Shows decoded video on a GLSurfaceView: the player writes frames into a SurfaceTexture backed by
 * an external OES texture, and the GL thread draws that texture to the screen, first passing it
 * through a GLFilter via an offscreen buffer when one is set. The view builds one SurfaceRenderer
 * in initView and forwards callback, filter and video-size calls to it, while layout sizing goes
 * to MeasureHelper. SurfaceRenderer hands each registered RenderCallback a RenderTargetImpl, whose
 * bindToPlayer gives the player a Surface over the current SurfaceTexture. Filter swaps are queued
 * onto the GL thread, frameAvailable is guarded by the renderer's monitor, and setVideoSize writes
 * renderer fields directly from the caller's thread.
 */
package com.quanorio.media.player.wrapper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;
import com.quanorio.media.player.jdcplayer.log.Logger;
import com.quanorio.media.player.wrapper.util.MeasureHelper;
import com.quanorio.media.player.wrapper.view.gl.GLFilter;
import com.quanorio.media.player.wrapper.view.gl.GLRenderer;
import com.quanorio.media.player.wrapper.view.gl.GLTextureUtil;
import com.quanorio.media.player.wrapper.view.gl.OffscreenBuffer;
import com.quanorio.media.player.wrapper.view.gl.TextureDrawer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;

public class GLSurfaceRenderView extends GLSurfaceView implements IRenderView {
    private static final String TAG = "GLSurfaceRenderView";
    /**
     * Owns all GL state; created once per view and kept across GL context loss, so its fields
     * outlive any single surface.
     */
    private SurfaceRenderer mSurfaceCallback;
    /**
     * Handles only layout measurement (scaling mode and sample aspect ratio); the GL projection is
     * computed separately in the renderer.
     */
    private MeasureHelper mMeasureHelper;

    private void _setVideoSize(int videoWidth, int videoHeight) {
        Logger.verbose("alex", "video w:h " + videoWidth + "：" + videoHeight + "surface w:h " + mSurfaceCallback.viewWidth + ":" + mSurfaceCallback.viewHeight);

        float screenRatio = (float) mSurfaceCallback.viewWidth / mSurfaceCallback.viewHeight;
        float videoRatio = (float) videoWidth / videoHeight;

        if (videoRatio > screenRatio) {
            Matrix.orthoM(mSurfaceCallback.projectionMatrix, 0, -1f, 1f, -videoRatio / screenRatio, videoRatio / screenRatio, -1f, 1f);
        } else {
            Matrix.orthoM(mSurfaceCallback.projectionMatrix, 0, -screenRatio / videoRatio, screenRatio / videoRatio, -1f, 1f, -1f, 1f);
        }

    }

    public GLSurfaceRenderView(Context context) {
        super(context);
        initView(context);
    }

    public GLSurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setGLFilter(GLFilter glFilter) {
        mSurfaceCallback.queueGLFilter(glFilter);
    }

    /**
     * The client version must be set before setRenderer, which GLSurfaceView enforces; with
     * RENDERMODE_WHEN_DIRTY a frame is drawn only on requestRender or a surface change.
     */
    private void initView(Context context) {
        mMeasureHelper = new MeasureHelper(this);
        mSurfaceCallback = new SurfaceRenderer(this);
        setEGLContextClientVersion(2);
        setRenderer(mSurfaceCallback);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        // A zero or negative numerator or denominator is ignored and the previous ratio stays, so
        // no layout pass is triggered.
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    @Override
    public boolean setMirror(boolean isMirror) {
        return false;
    }

    @Override
    public void setVideoRotation(int degree) {

    }

    @Override
    public void addRenderCallback(@NonNull RenderCallback callback) {
        mSurfaceCallback.addCallback(callback);
    }

    @Override
    public void removeRenderCallback(@NonNull RenderCallback callback) {
        mSurfaceCallback.removeCallback(callback);
    }

    @Override
    public void setScalingMode(int scalingMode) {
        Logger.info(TAG, "setScalingMode: " + scalingMode);
        // The mode is handed to MeasureHelper as its aspect-ratio setting; requestLayout makes the
        // next measure pass apply it.
        mMeasureHelper.setAspectRatio(scalingMode);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    @Nullable
    public Bitmap takeSnapShot() {
        return null;
    }

    /**
     * Stores the video size and an aspectRatio that is always at least 1, the larger of the two
     * ratios divided by the smaller. Example: view 1080x1920 (0.5625), video 1920x1080 (1.778)
     * gives 1.778 / 0.5625 ≈ 3.16. These fields are written on the caller's thread and read by
     * onDrawFrame; onSurfaceChanged recomputes the same value from the stored size.
     */
    @Override
    public void setVideoSize(int width, int height) {
        Logger.verbose("alex", "video w:h " + width + "：" + height + "surface w:h " + mSurfaceCallback.viewWidth + ":" + mSurfaceCallback.viewHeight);

        float screenRatio = (float) mSurfaceCallback.viewWidth / mSurfaceCallback.viewHeight;
        float videoRatio = (float) width / height;
        mSurfaceCallback.videoWidth = width;
        mSurfaceCallback.videoHeight = height;

        if (videoRatio > screenRatio) {
            mSurfaceCallback.aspectRatio = videoRatio / screenRatio;
        } else {
            mSurfaceCallback.aspectRatio = screenRatio / videoRatio;
        }

    }

    /**
     * 新加入的 callback 在 addCallback 时即收到通知。
     */
    public final class SurfaceRenderer extends GLRenderer {

        /**
         * Held weakly so the renderer does not keep the view alive; it is dereferenced for
         * queueEvent and for each RenderTargetImpl.
         */
        WeakReference<GLSurfaceRenderView> viewRef;
        private SurfaceTexture surfaceTexture;
        private int textureId;
        private boolean surfaceReady;

        /**
         * Used as a set (key maps to itself); the concurrent map lets the GL thread iterate while
         * other threads add or remove.
         */
        private Map<RenderCallback, Object> callbacks = new ConcurrentHashMap<RenderCallback, Object>();
        /**
         * Read and cleared only inside synchronized (this) on the GL thread.
         */
        boolean frameAvailable = false;
        private GLFilter glFilter;

        private TextureDrawer textureDrawer;
        private OffscreenBuffer offscreenBuffer;
        private float[] mvpMatrix = new float[16];
        private float[] projectionMatrix = new float[16];
        private float[] modelMatrix = new float[16];
        private float[] viewMatrix = new float[16];
        private float[] textureMatrix = new float[16];
        /**
         * Set when a filter arrives or the context is recreated; the filter's init and sizing wait
         * for the next onDrawFrame, where the GL context is current.
         */
        private boolean filterPending;
        /**
         * Scale factor passed to TextureDrawer.draw; starts at 1 and becomes 16/9 on the first
         * surface change when no video size is known.
         */
        private float aspectRatio = 1f;
        private int videoWidth;
        private int videoHeight;

        /**
         * Identity texture matrix so a draw before the first frame uses untransformed texture
         * coordinates.
         */
        public SurfaceRenderer(@NonNull GLSurfaceRenderView glRenderView) {
            Matrix.setIdentityM(textureMatrix, 0);
            viewRef = new WeakReference<>(glRenderView);
        }

        /**
         * The swap runs through queueEvent on the GL thread, so it never races onDrawFrame;
         * passing null makes later frames draw straight to the output.
         */
        public void queueGLFilter(final GLFilter glFilter) {
            viewRef.get().queueEvent(new Runnable() {
                @Override
                public void run() {
                    SurfaceRenderer.this.glFilter = glFilter;
                    filterPending = true;
                }
            });
        }

        @Override
        public void onSurfaceCreated(EGLConfig config) {
            // Runs for every new EGL context, so the texture, SurfaceTexture, drawer and offscreen
            // buffer are all rebuilt here; surfaceReady stays false until onSurfaceChanged
            // supplies a size.
            GLES20.glClearColor(0f, 0f, 0f, 1f);

            //Generate the texture
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            surfaceReady = false;

            //Initialize SurfaceTexture with the texture
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));

            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLTextureUtil.setTextureParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_LINEAR, GLES20.GL_NEAREST);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);


            offscreenBuffer = new OffscreenBuffer();
            textureDrawer = new TextureDrawer(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            textureDrawer.init();

            Surface surface = new Surface(surfaceTexture);

            // Callbacks are told through onSurfaceChanged with a zero size, since the real size
            // arrives only in onSurfaceChanged below.
            RenderTargetImpl renderTarget = new RenderTargetImpl(viewRef.get(), surfaceTexture);


            for (RenderCallback renderCallback : callbacks.keySet()) {
                renderCallback.onSurfaceChanged(renderTarget, 0, 0);
            }

            // Eye at z=5 looking at the origin with y up; with the frustum's near plane at 5,
            // geometry at z=0 lies exactly on the near plane, spanning ±16/9 by ±1.
            Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 5f, 0f, 0f, 0f, 0f, 1f, 0f);
            // Clears any frame flagged against the old texture before drawing with the new one.
            synchronized (this) {
                frameAvailable = false;
            }
            // The old filter's GL objects belonged to the lost context, so it must be initialized
            // again on the next draw.
            if (glFilter != null) {
               filterPending = true;
            }
            int[] maxSize = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            Logger.debug(TAG, "onSurfaceChanged width = " + width + "  height = " + height);
            offscreenBuffer.setSize(width, height);
            textureDrawer.setSize(width, height);
            if (glFilter != null) {
                glFilter.setSize(width, height);
            }

            viewWidth = width;
            viewHeight = height;
            // Lets addCallback replay onSurfaceChangedWithFormat to callbacks added later.
            surfaceReady = true;
            // Recomputed from the last video size on every surface change, 16:9 until one is known.
            if (videoWidth > 0 && videoHeight > 0 && height > 0) {
                float screenRatio = (float) width / height;
                float videoRatio = (float) videoWidth / videoHeight;
                // Example: surface 1920x1080 (1.778) and video 640x480 (1.333) take the else
                // branch, giving 1.778 / 1.333 ≈ 1.33.
                aspectRatio = videoRatio > screenRatio ? videoRatio / screenRatio : screenRatio / videoRatio;
            } else {
                aspectRatio = 16f / 9f;
            }

            // The frustum is fixed at 16:9 whatever the surface shape; fitting to the video is
            // left to aspectRatio in the draw call.
            Matrix.frustumM(projectionMatrix, 0, -16f / 9f, 16f / 9f, -1f, 1f, 5f, 7f);
            Matrix.setIdentityM(modelMatrix, 0);


            // Format is always passed as 0 here.
            RenderTargetImpl surfaceHolder = new RenderTargetImpl(viewRef.get(), surfaceTexture);
            for (RenderCallback renderCallback : callbacks.keySet()) {
                renderCallback.onSurfaceChangedWithFormat(surfaceHolder, 0, width, height);
            }
        }

        @Override
        public void onDrawFrame(OffscreenBuffer outputFrameBuffer) {
            // updateTexImage must run on the GL thread with the context current; the transform
            // matrix is read right after so it matches the latched image.
            synchronized (this) {
                if (frameAvailable) {
                    surfaceTexture.updateTexImage();
                    surfaceTexture.getTransformMatrix(textureMatrix);
                    frameAvailable = false;
                }
            }

            if (filterPending) {
                if (glFilter != null) {
                    glFilter.init();
                    // Sized from the output buffer given to this draw, not from the last
                    // onSurfaceChanged values.
                    glFilter.setSize(outputFrameBuffer.getWidth(), outputFrameBuffer.getHeight());
                }
                filterPending = false;
            }

            // With a filter, the video is first drawn into the offscreen buffer, whose texture
            // then feeds the filter.
            if (glFilter != null) {
                offscreenBuffer.bind();
                GLES20.glViewport(0, 0, offscreenBuffer.getWidth(), offscreenBuffer.getHeight());
            }
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // mvp = projection × view × model; matrix products do not commute, so this order must
            // stay.
            Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
            textureDrawer.draw(textureId, mvpMatrix, textureMatrix, aspectRatio);


            if (glFilter != null) {
                outputFrameBuffer.bind();
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                // The filter reads the offscreen texture and writes into the buffer supplied by
                // the caller.
                glFilter.apply(offscreenBuffer.getTexture(), outputFrameBuffer);
            }
        }

        /**
         * Frees the filter and SurfaceTexture; after this a player bound to the old Surface has no
         * consumer.
         */
        public void release() {
            if (glFilter != null) {
                glFilter.release();
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
        }

        /**
         * Zero until the first onSurfaceChanged; setVideoSize reads them from the caller's thread.
         */
        private int viewWidth;
        private int viewHeight;

        /**
         * Replays state to a late callback on the caller's thread: onSurfaceChanged if a
         * SurfaceTexture exists, then onSurfaceChangedWithFormat if a size is known. Adding the
         * same callback twice keeps one entry but replays again.
         */
        public void addCallback(@NonNull RenderCallback renderCallback) {
            callbacks.put(renderCallback, renderCallback);

            RenderTargetImpl renderTarget = null;
            if (surfaceTexture != null) {
                renderTarget = new RenderTargetImpl(viewRef.get(), surfaceTexture);
                renderCallback.onSurfaceChanged(renderTarget, viewWidth, viewHeight);
            }
            if (surfaceReady) {
                if (renderTarget == null) {
                    renderTarget = new RenderTargetImpl(viewRef.get(), surfaceTexture);
                }
                renderCallback.onSurfaceChangedWithFormat(renderTarget, 0, viewWidth, viewHeight);
            }
        }

        public void removeCallback(@NonNull RenderCallback renderCallback) {
            callbacks.remove(renderCallback);
        }

    }

    /**
     * Pairs the view with the SurfaceTexture current when it was built; after a context change
     * callbacks receive a fresh instance.
     */
    public static final class RenderTargetImpl implements RenderTarget {

        private SurfaceTexture surfaceTexture;
        private GLSurfaceRenderView view;

        public RenderTargetImpl(@NonNull GLSurfaceRenderView renderView, @Nullable SurfaceTexture surfaceHolder) {
            this.view = renderView;
            this.surfaceTexture = surfaceHolder;
        }

        @Override
        public void bindToPlayer(IMediaPlayer player) {
            // A null player is ignored rather than cleared.
            if (player == null) {
                return;
            }
            // Each call wraps the SurfaceTexture in a new Surface.
            player.setSurface(getSurface());
        }

        @Nullable
        @Override
        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        @Nullable
        @Override
        public Surface getSurface() {
            // Null before onSurfaceCreated has produced a texture.
            if (surfaceTexture == null) {
                return null;
            }
            return new Surface(surfaceTexture);
        }

        @NonNull
        @Override
        public IRenderView getRenderView() {
            return view;
        }

        @Nullable
        @Override
        public SurfaceHolder getSurfaceHolder() {
            // This target has no SurfaceHolder; consumers use getSurface or getSurfaceTexture.
            return null;
        }

    }
}
