/*
 * Shows chat translation messages in a RecyclerView, inflating a left or right bubble layout based
 * on each message's side value. Every row comes from the public data LinkedList. The append,
 * prepend and reset methods change that list and then notify the adapter. The holder's click
 * handlers read the list through bindingAdapterPosition. Tapping the target text speaks the
 * message while a Lottie animation plays. A long press opens a popup that copies either text,
 * deletes the message, or clears all messages from both the list and the database.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cysalio.translate.master.R
import com.tools.app.common.copyToClipboard
import com.tools.app.common.isSpeakable
import com.tools.app.db.AppDatabase
import com.tools.app.db.ChatMessage
import com.tools.app.utils.DateUtils
import com.tools.app.databinding.PopMenuTextBinding
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.speak

class ChatAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatAdapter.ChatHolder>() {

    private val leftViewType = 0
    private val rightViewType = 1

    /**
     * Backing list for every row; being a LinkedList gives prependItems its addFirst call.
     */
    val data = LinkedList<ChatMessage>()

    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Chooses the format by whether time falls on the same day as now, per DateUtils.isSameDay: a
     * message from today shows only hour and minute, and one from any other day also gets month
     * and day in front.
     */
    private fun formatTime(time: Long): String {
        val isToday = DateUtils.isSameDay(
            time,
            System.currentTimeMillis()
        )
        return if (isToday) {
            timeFormat.format(time)
        } else {
            dateFormat.format(time)
        }
    }

    /**
     * Adds items after the current last row; with 5 rows and 3 new items, positions 5 to 7 are
     * reported as inserted, so existing rows are not rebound.
     */
    fun appendItems(items: List<ChatMessage>) {
        val oldSize = data.size
        data.addAll(items)
        // notify the range appended at the end
        notifyItemRangeInserted(oldSize, items.size)
    }

    /**
     * Each item is pushed to the front in turn, so the batch ends up reversed: prepending [A, B]
     * to [C] gives [B, A, C].
     */
    fun prependItems(items: List<ChatMessage>) {
        for (item in items) {
            data.addFirst(item)
        }
        // refresh the whole list
        notifyDataSetChanged()
    }

    fun resetItems(items: List<ChatMessage>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val item = data[position]
        holder.timeView.text = formatTime(item.createdAt)
        holder.sourceView.text = item.sourceText
        holder.targetView.text = item.targetText
        holder.speakIv.visibility = if (item.isSpeakable()) View.VISIBLE else View.GONE
    }

    /**
     * Any side value other than 1, including 0, gets the left layout.
     */
    override fun getItemViewType(position: Int): Int {
        val chatText = data[position]
        // messages of type 1 are shown on the right
        return if (chatText.side == 1) rightViewType else leftViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder {
        if (viewType == rightViewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_chat_right, parent, false)
            return ChatHolder(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_chat_left, parent, false)
        return ChatHolder(view)
    }

    /**
     * Inner so the click handlers can reach the adapter's data list and its notify methods.
     */
    inner class ChatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.time)
        val sourceView: TextView = itemView.findViewById(R.id.source)
        val targetView: TextView = itemView.findViewById(R.id.target)
        val speakIv: LottieAnimationView = itemView.findViewById(R.id.speak)

        init {
            targetView.setOnClickListener {
                // A negative position means the holder is no longer tied to a row, for example
                // while it is being removed, so the tap is ignored.
                val pos = bindingAdapterPosition
                if (pos < 0) return@setOnClickListener
                if (UiUtils.isFastClick(it, 2000)) return@setOnClickListener

                data[pos].speak(
                    begin = {
                        speakIv.setImageAssetsFolder("speak/images")
                        speakIv.setAnimation("speak/data.json")
                        speakIv.playAnimation()
                    },
                    end = {
                        speakIv.cancelAnimation()
                        speakIv.setImageResource(R.drawable.speak)
                    }
                )
            }

            UiUtils.setLongClickListener(itemView, targetView) {
                val pos = bindingAdapterPosition
                if (pos < 0) return@setLongClickListener true

                val item = data[pos]

                val popView = PopMenuTextBinding.inflate(
                    LayoutInflater.from(it.context)
                )

                // Declared before the window exists because the menu listeners below capture it;
                // by the time any of them runs, it has been assigned.
                var popWindow: PopupWindow? = null

                popView.copySource.setOnClickListener {
                    popWindow?.dismiss()
                    copyToClipboard(item.sourceText)
                }
                popView.copyTarget.setOnClickListener {
                    popWindow?.dismiss()
                    copyToClipboard(item.targetText)
                }
                // Removes the message from memory and from the database, then reports only that
                // one position as removed.
                popView.delete.setOnClickListener {
                    popWindow?.dismiss()
                    data.removeAt(pos)
                    AppDatabase.getInstance().chatDao().deleteChat(item)
                    this@ChatAdapter.notifyItemRemoved(pos)
                }
                // Clears the database first, then the in-memory list, and redraws every row.
                popView.clear.setOnClickListener {
                    popWindow?.dismiss()
                    AppDatabase.getInstance().chatDao().clear()
                    data.clear()
                    this@ChatAdapter.notifyDataSetChanged()
                }

                popWindow = PopupWindow(
                    popView.root, dpToPx(275), dpToPx(73), true
                )

                popWindow.showAsDropDown(
                    sourceView, -dpToPx(25), 0
                )
                // Returning true marks the long press as handled.
                true
            }
        }
    }

}
