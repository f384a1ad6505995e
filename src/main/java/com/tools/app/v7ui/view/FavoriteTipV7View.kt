/*
 * Shows a floating white card at the bottom of an activity after a phrase is added to or removed
 * from favorite folders. show3 builds the card, fills it through setData, wraps it in a padded
 * container on the window's decor view and hides it after three seconds. setData picks the add or
 * remove layout from the phrase's state and reads folder names from the database. Its action
 * button either opens the folder-change dialog or restores the removed folder ids. setBatchData
 * fills the same card for a list of phrases.
 */
package com.tools.app.v7ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.MainHandler
import com.tools.app.R
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ViewFavoriteTipBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate7
import com.tools.app.v7ui.dialog.ChangeFavoriteFolderV7Dialog
import com.tools.app.common.dpToPx
import com.tools.app.common.getStringById
import com.tools.app.common.showToast

class FavoriteTipV7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewFavoriteTipBinding

    init {
        inflate(context, R.layout.view_favorite_tip_v7, this)
        binding = ViewFavoriteTipBinding.bind(this)
        // The card background is a white shape with 10dp rounded corners and 3dp elevation; shadow
        // compat mode ALWAYS makes the drawable paint its own shadow.
        val shape = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(dpToPx(10f))
            .build()
        val d = MaterialShapeDrawable(shape)
        d.setTint(Color.WHITE)
        d.setPaintStyle(Paint.Style.FILL)
        d.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        d.initializeElevationOverlay(context)
        d.elevation = dpToPx(3f)
        background = d
    }

    /**
     * groups holds folder ids used for the label and, on undo, written back; the branch depends on
     * whether the phrase still counts as a favorite for currentGroupId.
     */
    fun setData(translate7: Translate7, groups: Set<Int>, currentGroupId: Int?) {
        if (translate7.containsFavorite(currentGroupId)) {//添加收藏
            binding.icon.setImageResource(R.drawable.favorite_cell_v7)
            binding.status.text = getStringById(R.string.already_add)
            // Only the last id names the folder; an empty set leaves the folder text unchanged,
            // and an id not found in the database falls back to the default group.
            groups.lastOrNull()?.let { groupId ->
                val group = AppDatabase.getInstance().phraseGroupDao().get(groupId)
                    ?: PhraseGroup.defaultGroup()
                binding.folder.text = group.category
            }
            binding.action.setText(R.string.change_folder)
            binding.action.setOnClickListener {
                ChangeFavoriteFolderV7Dialog(context, listOf(translate7)).show()
            }
        } else {//移除收藏
            binding.icon.setImageResource(R.drawable.delete_v7)
            binding.status.text = getStringById(R.string.already_remove)
            // When a current folder is given, only that folder is named, whatever groups contains.
            if (currentGroupId != null) {
                val group = AppDatabase.getInstance().phraseGroupDao().get(currentGroupId)
                    ?: PhraseGroup.defaultGroup()
                binding.folder.text = group.category
            } else {
                val groupCount = groups.size
                groups.lastOrNull()?.let { groupId ->
                    val group = AppDatabase.getInstance().phraseGroupDao().get(groupId)
                        ?: PhraseGroup.defaultGroup()
                    if (groupCount == 1) {
                        binding.folder.text = group.category
                    } else {
                        // With groups {3, 7} and 7 last, this shows the first five characters of
                        // group 7's name followed by a count of 2.
                        binding.folder.text = "${group.category.take(5)} 等${groupCount}个收藏夹"
                    }
                }
            }
            binding.action.setText(R.string.undo)
            // Undo adds the current folder and every id in groups back to favoriteGroups, persists
            // the phrase, hides the card and shows a toast.
            binding.action.setOnClickListener {
                if (currentGroupId != null) {
                    translate7.favoriteGroups.add(currentGroupId)
                }
                translate7.favoriteGroups.addAll(groups)
                AppDatabase.getInstance().translate7Dao().update(translate7)
                UiUtils.hideView(this)
                showToast(R.string.undo_success)
            }
        }
    }

    /**
     * Always names the default folder, or the built-in default group if the database has none; the
     * dialog gets the whole list.
     */
    fun setBatchData(list: List<Translate7>) {
        binding.icon.setImageResource(R.drawable.favorite_cell)
        binding.status.text = getStringById(R.string.already_add)
        val group = AppDatabase.getInstance().phraseGroupDao().getDefault()
            ?: PhraseGroup.defaultGroup()
        binding.folder.text = group.category
        binding.action.setText(R.string.change_folder)
        binding.action.setOnClickListener {
            ChangeFavoriteFolderV7Dialog(context, list).show()
        }
    }

    companion object {
        fun show3(
            activity: Activity,
            translate7: Translate7,
            groups: Set<Int>,
            currentGroupId: Int? = null
        ) {
            val view = FavoriteTipV7View(activity)
            view.setData(translate7, groups, currentGroupId)
            (activity.window.decorView as FrameLayout).apply {
                // The decor view is cast to FrameLayout, so the cast throws if it is not one.
                // Padding plus disabled clipping leave room for the card's shadow.
                val container = FrameLayout(activity)
                val padding = UiUtils.dpInt(10)
                container.setPadding(padding, padding, padding, padding)
                container.clipChildren = false
                container.clipToPadding = false
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width less 25dp on each side,
                // card height.
                container.addView(view, FrameLayout.LayoutParams(-1, -2).apply {
                    leftMargin = UiUtils.dpInt(25)
                    rightMargin = UiUtils.dpInt(25)
                })
                addView(container, FrameLayout.LayoutParams(-1, -2).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    bottomMargin = UiUtils.dpInt(50)
                })
                // Only the card is hidden after 3000 ms; its container stays attached to the decor
                // view.
                MainHandler.handler.postDelayed({
                    UiUtils.hideView(view)
                }, 3000L)
            }
        }
    }
}
