/*
 * Wraps CameraX in one lazily created, shared camera session. startCamera waits for the process
 * camera provider on the main thread, then binds preview, still capture and analysis use cases to
 * the caller's lifecycle. The bound camera and capture use case are kept in fields that later
 * calls read, so takePhoto and setFlashMode have no effect until binding has finished, and before
 * then takePhoto reports a null result. The orientation passed to setOrientation is stored and
 * handed back with each saved photo's URI through CaptureCallback.
 */
package com.tools.app.common

import android.content.Context
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.tools.app.AppEvents
import com.tools.app.flowbus.postEvent
import com.tools.app.utils.Logger
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CameraHelper private constructor() {
    companion object {

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraHelper()
        }
        val instance: CameraHelper by instanceLazy
    }
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Returns at once; binding runs later in a listener on the context's main executor, after the
     * provider future completes.
     */
    fun startCamera(context: Context, previewView: PreviewView) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            Runnable {
                bindCamera(cameraProviderFuture, context, previewView)
            },
            ContextCompat.getMainExecutor(context)
        )
    }
    private fun bindCamera(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        context: Context,
        previewView: PreviewView
    ) {
        cameraProvider = cameraProviderFuture.get()
        // Prefers the back lens and falls back to the front one, throwing when neither exists, so
        // the selector built below always names a lens that is present.
        lensFacing = when {
            hasBackCamera() -> CameraSelector.LENS_FACING_BACK
            hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
            else -> throw IllegalStateException("Back and front camera are unavailable")
        }
        val preview = Preview.Builder().build()
        val imageCapture = ImageCapture.Builder()
            .setCaptureMode(1)
            .build()
        this.imageCapture = imageCapture
        val imageAnalysis = ImageAnalysis.Builder().build()
        this.imageAnalysis = imageAnalysis
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        // The context must be a LifecycleOwner, such as an activity, or the cast throws; the bound
        // use cases then start and stop with that owner.
        camera = cameraProvider?.bindToLifecycle(
            context as LifecycleOwner,
            cameraSelector,
            preview,
            imageCapture,
            imageAnalysis
        ) ?: throw IllegalStateException("Camera initialization failed.")
        // The preview surface is connected only after binding succeeds, and the preview is stored
        // only after that.
        preview.setSurfaceProvider(previewView.surfaceProvider)
        this.preview = preview
        postEvent(AppEvents)
    }
    fun takePhoto(
        context: Context,
        callback: CaptureCallback?
    ) {
        // With no capture use case yet, the callback receives a null URI and rotation 0, and the
        // let block below is skipped.
        imageCapture ?: callback?.onPhotoCaptured(null, 0)
        imageCapture?.let { imageCapture ->
            val mainExecutor = ContextCompat.getMainExecutor(context)
            val photoFile = DocumentFileUtils.getPhotoPath(context)
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(File(photoFile)).build()
            imageCapture.takePicture(outputFileOptions, mainExecutor, object :
                ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // orientation is read when the image is saved, so a setOrientation call made
                    // between the request and the save shows up in the result.
                    callback?.onPhotoCaptured(outputFileResults.savedUri, orientation)
                }

                override fun onError(exception: ImageCaptureException) {
                    Logger.d("onError$exception")
                    // A failed capture reports the same null URI and zero rotation as the
                    // not-yet-bound case, so callers handle both in one way.
                    callback?.onPhotoCaptured(null, 0)
                }
            })
        }
    }
    fun setFlashMode(mode: Int) {
        // mode 3 keeps the torch on instead of using a capture flash mode
        if (mode == 3) {
            camera?.cameraControl?.enableTorch(true)
        } else {
            // Every other mode first switches the torch off, so a torch left on by mode 3 does not
            // stay lit alongside the capture flash mode.
            camera?.cameraControl?.enableTorch(false)
            imageCapture?.flashMode = mode
        }
    }
    /**
     * Starts at 0, which is the rotation reported until setOrientation supplies a value.
     */
    private var orientation = 0
    fun setOrientation(ori: Int) {
        if (orientation != ori) {
            Logger.d("setOritation:$orientation")
            orientation = ori
        }
    }
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }
    interface CaptureCallback {
        fun onPhotoCaptured(uri: Uri?, rotate: Int)
    }
}
