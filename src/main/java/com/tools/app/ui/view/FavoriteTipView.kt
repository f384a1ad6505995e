/*
 * Shows a small rounded card near the bottom of an activity after translations are favorited or
 * unfavorited. setData and setBatchData fill the icon, status text, folder label and action
 * button, reading group names through the phrase group DAO. The companion's show2 and showBatch
 * wrap the card in a padded FrameLayout, add it to the window's decor view and post its removal
 * 3000 ms later. The action button either opens ChangeFavoriteFolderDialog or, in the removed
 * state, restores the translation's group ids, saves it and removes the card at once.
 */
package com.tools.app.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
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
import com.tools.app.db.Translate
import com.tools.app.ui.dialog.ChangeFavoriteFolderDialog
import com.tools.app.common.dpToPx
import com.tools.app.common.getStringById
import com.tools.app.common.showToast

/**
 * 收藏提示View
 */
class FavoriteTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewFavoriteTipBinding

    init {
        // The layout must be inflated into this view before bind(this), because binding looks the
        // child views up inside it.
        inflate(context, R.layout.view_favorite_tip, this)
        binding = ViewFavoriteTipBinding.bind(this)

        // 设置背景
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(dpToPx(10f))
            .build()

        // A white fill with 10 dp corners, and a 3 dp shadow that the drawable draws itself in
        // every compat mode.
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(Color.WHITE)
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        shapeDrawable.initializeElevationOverlay(context)
        shapeDrawable.elevation = dpToPx(3f)

        background = shapeDrawable
    }

    /**
     * The branch depends on translate.isInGroup(currentGroupId). If it is true, the card shows the
     * "added" state with the change-folder action; otherwise it shows the "removed" state with
     * undo.
     */
    fun setData(
        translate: Translate,
        groups: Set<Int>,
        currentGroupId: Int?,
        onRemoveCancel: ((Translate) -> Unit)?
    ) {
        if (translate.isInGroup(currentGroupId)) {
            binding.icon.setImageResource(R.drawable.favorite_cell)

            binding.status.text = getStringById(R.string.already_add)
            // The label uses the last id in the set's iteration order. If groups is empty, the
            // folder text is left as the layout set it.
            val lastGroupId = groups.lastOrNull()
            if (lastGroupId != null) {
                val group = AppDatabase.getInstance().phraseGroupDao().get(lastGroupId)
                // An id with no stored row falls back to the default group's category.
                binding.folder.text = (group ?: PhraseGroup.defaultGroup()).category
            }
            binding.action.setText(R.string.change_folder)

            binding.action.setOnClickListener { showFolderDialogForTranslate(this, translate, it) }
        } else {
            binding.icon.setImageResource(R.drawable.delete_red)
            binding.status.text = getStringById(R.string.already_remove)
            // A known source folder takes priority over the set of added groups when labelling a
            // removal.
            if (currentGroupId != null) {
                val group = AppDatabase.getInstance().phraseGroupDao().get(currentGroupId)
                binding.folder.text = (group ?: PhraseGroup.defaultGroup()).category
            } else {
                val count = groups.size
                val lastGroupId = groups.lastOrNull()
                if (lastGroupId != null) {
                    val group = AppDatabase.getInstance().phraseGroupDao().get(lastGroupId) ?: PhraseGroup.defaultGroup()
                    // With more than one group, the first five characters of the category are
                    // used. For example, "ABCDEFG" with count 3 gives "ABCDE 等3个收藏夹".
                    if (count == 1) {
                        binding.folder.text = group.category
                    } else {
                        binding.folder.text = group.category.take(5) + " 等" + count + "个收藏夹"
                    }
                }
            }
            binding.action.setText(R.string.undo)
            // Undo receives the original currentGroupId and groups, so it can put the translation
            // back where it was.
            binding.action.setOnClickListener {
                undoRemove(currentGroupId, translate, groups, this, onRemoveCancel, it)
            }
        }
    }

    /**
     * 批量添加收藏的提示
     *
     * @param list 已添加的翻译列表
     */
    fun setBatchData(list: List<Translate>) {
        binding.icon.setImageResource(R.drawable.favorite_cell)
        binding.status.text = getStringById(R.string.already_add)
        // The label always shows the DAO's first group, or the default group if none exists,
        // whatever folders the items are in.
        val group = AppDatabase.getInstance().phraseGroupDao().firstGroup() ?: PhraseGroup.defaultGroup()
        binding.folder.text = group.category
        binding.action.setText(R.string.change_folder)
        binding.action.setOnClickListener { showFolderDialogForList(this, list, it) }
    }

    companion object {
        /**
         * 撤销取消收藏
         */
        private fun undoRemove(
            removedGroupId: Int?,
            translate: Translate,
            addedGroups: Set<Int>,
            view: FavoriteTipView,
            onRemoveCancel: ((Translate) -> Unit)?,
            v: View
        ) {
            // Re-adds the folder it was removed from and the groups passed to show2, then writes
            // the translation back.
            removedGroupId?.let { translate.groupIds.add(it) }
            translate.groupIds.addAll(addedGroups)
            AppDatabase.getInstance().translateDao().update(translate)
            // The card's parent is the padded FrameLayout built in show2, so this removes the
            // whole tip from the decor view.
            UiUtils.removeView(view.parent as View)
            showToast(R.string.undo_success)

            // Runs after the database update, so the callback sees the restored groupIds.
            onRemoveCancel?.invoke(translate)
        }

        private fun dismissTipView(view: FavoriteTipView) {
            UiUtils.removeView(view.parent as View)
        }

        private fun dismissBatchTipView(view: FavoriteTipView) {
            UiUtils.removeView(view.parent as View)
        }

        private fun showFolderDialogForList(
            view: FavoriteTipView,
            translates: List<Translate>,
            v: View
        ) {
            ChangeFavoriteFolderDialog(view.context, translates).show()
        }

        private fun showFolderDialogForTranslate(
            view: FavoriteTipView,
            translate: Translate,
            v: View
        ) {
            ChangeFavoriteFolderDialog(view.context, listOf(translate)).show()
        }

        /**
         * 显示TipView
         *
         * @param translate 翻译
         * @param groups 需要添加的
         * @param currentGroupId 从哪一个取消了收藏
         */
        fun show2(
            activity: Activity,
            translate: Translate,
            groups: Set<Int>,
            currentGroupId: Int? = null,
            onRemoveCancel: ((Translate) -> Unit)? = null
        ) {
            val itemView = FavoriteTipView(activity)
            itemView.setData(translate, groups, currentGroupId, onRemoveCancel)

            val container = FrameLayout(activity)
            // The 10 dp padding, with clipping turned off, leaves room for the card's drawn shadow
            // outside its own bounds.
            val containerPadding = dpToPx(10)
            container.setPadding(
                containerPadding,
                containerPadding,
                containerPadding,
                containerPadding
            )
            container.clipChildren = false
            container.clipToPadding = false

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // The 25 dp side margins inset the card from the screen edges inside the full-width
            // container.
            layoutParams.leftMargin = dpToPx(25)
            layoutParams.rightMargin = dpToPx(25)
            container.addView(itemView, layoutParams)

            // The decor view must be a FrameLayout, or this cast throws.
            val rootView = (activity.window.decorView as FrameLayout)
            val containerLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // The card is placed at the bottom centre, 50 dp above the bottom edge of the decor
            // view.
            containerLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            containerLayoutParams.bottomMargin = dpToPx(50)
            rootView.addView(container, containerLayoutParams)

            // This is posted unconditionally, so it still runs 3000 ms later even if undo has
            // already removed the card.
            MainHandler.handler.postDelayed({ dismissTipView(itemView) }, 3000)
        }

        /**
         * 批量完成
         *
         * @param list 翻译
         */
        fun showBatch(activity: Activity, list: List<Translate>) {
            // Uses the same wrapper, placement and 3000 ms timeout as show2; only the card's
            // content differs.
            val itemView = FavoriteTipView(activity)
            itemView.setBatchData(list)

            val container = FrameLayout(activity)
            val containerPadding = dpToPx(10)
            container.setPadding(
                containerPadding,
                containerPadding,
                containerPadding,
                containerPadding
            )
            container.clipChildren = false
            container.clipToPadding = false

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.leftMargin = dpToPx(25)
            layoutParams.rightMargin = dpToPx(25)
            container.addView(itemView, layoutParams)

            val rootView = (activity.window.decorView as FrameLayout)
            val containerLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            containerLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            containerLayoutParams.bottomMargin = dpToPx(50)
            rootView.addView(container, containerLayoutParams)

            MainHandler.handler.postDelayed({ dismissBatchTipView(itemView) }, 3000)
        }
    }
}
