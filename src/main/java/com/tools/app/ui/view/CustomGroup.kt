/*
 * Makes a ConstraintLayout helper push its own state onto the views it references. Its elevation
 * is added to each referenced view's translationZ, and its visibility is copied to each of them.
 * Both are reapplied when it attaches to a window and whenever elevation or visibility is set.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

class CustomGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintHelper(context, attrs) {
    override fun applyLayoutFeaturesInConstraintSet(container: ConstraintLayout?) {
        applyLayoutFeatures(container)
    }

    override fun applyLayoutFeatures(container: ConstraintLayout?) {
        val elevation = elevation
        // mCount and mIds hold the referenced ids. A null container throws here, and ids with no
        // view are skipped.
        for (i in 0 until mCount) {
            val id = mIds[i]
            val view = container!!.getViewById(id)
            if (view != null && elevation > 0) {
                view.translationZ = view.translationZ + elevation
            }
        }
    }

    /**
     * Does nothing unless the parent is a ConstraintLayout.
     */
    private fun setReferenceViewsVisibility(visibility: Int) {
        val parent = parent
        if (parent != null && parent is ConstraintLayout) {
            for (i in 0 until mCount) {
                val id = mIds[i]
                parent.getViewById(id)?.visibility = visibility
            }
        }
    }

    override fun updatePostLayout(container: ConstraintLayout?) {}

    override fun init(attrs: AttributeSet?) {
        super.init(attrs)
        // With this off, ConstraintHelper measures the helper at zero size.
        mUseViewMeasure = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The no-argument overload resolves the parent container and calls the override above.
        applyLayoutFeatures()
        setReferenceViewsVisibility(visibility)
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        applyLayoutFeatures()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        applyLayoutFeatures()
        setReferenceViewsVisibility(visibility)
    }
}
