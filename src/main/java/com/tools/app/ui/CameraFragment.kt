/*
 * Shows a camera preview once the CAMERA permission is held, and otherwise asks for it or sends
 * the user to the app's system settings. When the view is created the fragment checks the
 * permission and either starts the preview through CameraHelper or launches the request, whose
 * callback starts the preview or shows the underlined permission link. Tapping the link asks again
 * or opens the settings page, then waits for the fragment to pause and resume before checking once
 * more.
 */
package com.tools.app.ui

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.base.BaseFragment
import com.tools.app.common.CameraHelper
import app.ui.binding.FragmentCameraBinding
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tools.app.common.showToast

class CameraFragment : BaseFragment() {

    // The binding is inflated reflectively through its static inflate method "d"
    private val binding by lazy {
        FragmentCameraBinding::class.java.getMethod("d", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentCameraBinding
    }

    /**
     * Registered as a field so it exists before the fragment is started, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            showCameraPreview()
        } else {
            showToast(R.string.please_allow_camera_permission)
            // The link stays visible so the user can retry from it.
            binding.permission.isVisible = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.permission.paintFlags = binding.permission.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.permission.setOnClickListener {
            // When a rationale may be shown, the system dialog can still appear, so ask again;
            // otherwise open the app's settings page instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.CAMERA)) {
                checkCameraPermission()
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", App.instance.packageName, null)
                startActivity(intent)

                // Re-check the permission once the user comes back from the settings screen
                lifecycleScope.launch {
                    suspendCancellableCoroutine<Unit> {
                        val observer = object : LifecycleEventObserver {
                            // Adding an observer replays events up to the current state, including
                            // ON_RESUME, so a resume only counts after a pause has been seen,
                            // meaning the user actually left.
                            private var tmpPause = false
                            override fun onStateChanged(
                                source: LifecycleOwner,
                                event: Lifecycle.Event
                            ) {
                                when {
                                    event == Lifecycle.Event.ON_PAUSE -> {
                                        tmpPause = true
                                    }

                                    event == Lifecycle.Event.ON_RESUME -> {
                                        if (tmpPause) {
                                            lifecycle.removeObserver(this)
                                            // runCatching turns any exception from the check into
                                            // a failed result, so it resumes the coroutine instead
                                            // of escaping the observer callback.
                                            it.resumeWith(runCatching { checkCameraPermission() })
                                        }
                                    }

                                    // If the fragment is destroyed before the user returns, the
                                    // wait ends with an exception and the observer is dropped.
                                    event == Lifecycle.Event.ON_DESTROY -> {
                                        lifecycle.removeObserver(this)
                                        it.resumeWithException(LifecycleDestroyedException())
                                    }
                                }
                            }
                        }
                        lifecycle.addObserver(observer)
                        // Removes the observer if the coroutine is cancelled, for example when
                        // lifecycleScope is cancelled on destroy.
                        it.invokeOnCancellation { lifecycle.removeObserver(observer) }
                    }
                }
            }
        }
        // Runs on every view creation, so returning to the fragment re-checks the permission.
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.CAMERA) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED) {
            showCameraPreview()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun showCameraPreview() {
        binding.permission.isVisible = false
        // post queues the start on the view's message queue, so it runs after the current callback
        // returns and the view is attached.
        binding.previewView.post {
            // Launched in lifecycleScope, so the work is cancelled with the fragment's lifecycle.
            lifecycleScope.launch {
                CameraHelper.instance.startCamera(requireContext(), binding.previewView)
            }
        }
    }

}
