package com.tools.app.v7ui.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tools.app.databinding.FragmentMain7Binding

/**
 * 视图绑定初始化类
 * @param fragment 关联的Fragment实例
 * 实现函数类型接口，用于创建ViewBinding实例
 */
class Main7BindingInflater(private val fragment: Fragment) : () -> ViewBinding {

    /**
     * 初始化视图绑定实例
     * @return FragmentMain7Binding实例
     */
    override fun invoke(): ViewBinding {
        // 反射获取视图绑定的inflate方法，使用Fragment的布局填充器创建绑定实例
        return FragmentMain7Binding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(
            null, fragment.layoutInflater
        ) as FragmentMain7Binding
    }
}
