/*
 * Chains setters on one GradientDrawable; build returns that same drawable, so later calls on the
 * builder still change it.
 */
package com.tools.app.view.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds a rounded, solid-filled background: Selector.shape().corner(px).solid(color).build(). */
class Selector private constructor() {
    private val drawable = GradientDrawable()

    fun corner(radius: Number) = apply { drawable.cornerRadius = radius.toFloat() }
    fun solid(color: Int) = apply { drawable.setColor(color) }
    fun build(): Drawable = drawable

    companion object {
        fun shape() = Selector()
    }
}
