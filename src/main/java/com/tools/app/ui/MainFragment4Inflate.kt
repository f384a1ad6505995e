/*
 * Builds a FragmentMain4Binding on each call by reflectively running its static
 * inflate(LayoutInflater) with the fragment's inflater, exposed as a no-argument function
 * returning ViewBinding.
 */
package com.tools.app.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tools.app.databinding.FragmentMain4Binding

/**
 * 通过反射调用 FragmentMain4Binding 的静态方法，用 Fragment 的 LayoutInflater 创建视图绑定
 */
class MainFragment4Inflate(
    private val fragment: Fragment
): () -> ViewBinding{

    override fun invoke(): ViewBinding {
        // The null receiver works because inflate is static; fragment.layoutInflater is read at
        // call time, not at construction.
        return FragmentMain4Binding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, fragment.layoutInflater) as FragmentMain4Binding
    }
}
