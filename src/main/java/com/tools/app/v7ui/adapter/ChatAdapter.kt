/*
 * Renders chat messages in two layouts chosen by side: side 1 uses the right layout, and any other
 * value uses the left. The adapter owns the messages list: setMessages replaces it with a full
 * refresh, and addMessages appends with a range insert. Binding fills the time, source and target
 * text, and in TOP_BOTTOM mode the isTop flag decides whether the target pane or the repeated
 * source text is visible.
 */
package com.tools.app.v7ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.db.ChatMessage
import com.tools.app.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale

/**
 *
 * @Description:     聊天消息适配器
 */
class ChatAdapter(private val context: Context, private val taskModel: TalkMode, private val isTop: Boolean): RecyclerView.Adapter<ChatAdapter.ChatHolder>() {
    /**
     * rightViewType is also compared with ChatMessage.side, so side 1 means the right-hand layout.
     */
    private val leftViewType = 0
    private val rightViewType = 1

    /**
     * Shared formatters using the default locale; formatTime picks one on each call.
     */
    private val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    val messages = LinkedList<ChatMessage>()

    /**
     * DateUtils.isSameDay checks the timestamp against the current clock. A timestamp from today
     * prints only hour and minute, and any other day, including a future one, also gets month and
     * day.
     */
    private fun formatTime(time: Long): String {
        val dateTime = if (DateUtils.isSameDay(time, System.currentTimeMillis())) {
            timeFormat
        }
        else {
            dateTimeFormat
        }
        return dateTime.format(time)
    }

    /**
     * Appends after the current end: with 3 messages and 2 new ones, positions 3 and 4 are
     * announced as inserted; an empty list announces zero items.
     */
    fun addMessages(list: List<ChatMessage>) {
        val oldSize = messages.size
        messages.addAll(list)
        notifyItemRangeInserted(oldSize, list.size)
    }

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val message = messages[position]
        // In TOP_BOTTOM mode, a right-side message with status 1 first has sourceView hidden; the
        // side-specific block below then sets mineSourceView and targetLayout again from isTop.
        if (taskModel == TalkMode.TOP_BOTTOM) {
            if (message.side == rightViewType && message.status == 1L) {
                holder.sourceView.visibility = View.GONE
                if (isTop) {
                    holder.mineSourceView.visibility = View.GONE
                    holder.targetLayout.visibility = View.VISIBLE
                }
                else {
                    holder.mineSourceView.visibility = View.VISIBLE
                    holder.targetLayout.visibility = View.GONE
                }
            }
            else {
                holder.sourceView.visibility = View.VISIBLE
            }

            // For right-side messages, isTop shows the target and hides mineSourceView, and
            // otherwise the reverse; left-side messages swap this rule and always show sourceView.
            if (message.side == rightViewType) {
                holder.timeView.text = formatTime(message.createdAt)
                holder.sourceView.text = message.sourceText
                holder.mineSourceView.text = message.sourceText
                holder.targetView.text = message.targetText
                if (isTop) {
                    holder.targetLayout.visibility = View.VISIBLE
                    holder.mineSourceView.visibility = View.GONE
                } else {
                    holder.targetLayout.visibility = View.GONE
                    holder.mineSourceView.visibility = View.VISIBLE
                }
            }
            else {
                holder.timeView.text = formatTime(message.createdAt)
                holder.sourceView.text = message.sourceText
                holder.mineSourceView.text = message.sourceText
                holder.targetView.text = message.targetText
                if (isTop) {
                    holder.targetLayout.visibility = View.GONE
                    holder.sourceView.visibility = View.VISIBLE
                    holder.mineSourceView.visibility = View.VISIBLE
                } else {
                    holder.targetLayout.visibility = View.VISIBLE
                    holder.sourceView.visibility = View.VISIBLE
                    holder.mineSourceView.visibility = View.GONE
                }
            }
        }
        else {
            // Outside TOP_BOTTOM, sourceView is hidden only for a right-side message with status
            // 1, and no other visibility is changed.
            if (message.side == rightViewType && message.status == 1L) {
                holder.sourceView.visibility = View.GONE
            }
            else {
                holder.sourceView.visibility = View.VISIBLE
            }
            holder.timeView.text = formatTime(message.createdAt)
            holder.sourceView.text = message.sourceText
            holder.mineSourceView.text = message.sourceText
            holder.targetView.text = message.targetText
        }

    }

    /**
     * viewType comes from getItemViewType, so a holder inflated from one layout is reused only for
     * messages of the same side.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder {
        return if (viewType == rightViewType) {
            ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_right_v7, parent, false))
        }
        else {
            ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_left_v7, parent, false))
        }
    }

    /**
     * Replaces all messages and redraws everything, unlike addMessages, which announces only the
     * appended range.
     */
    fun setMessages(list: List<ChatMessage>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return if (message.side == 1) {
            rightViewType
        }
        else {
            leftViewType
        }
    }

    /**
     * Both item layouts must provide these ids; the lookups run once per holder, not on every
     * bind.
     */
    inner class ChatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.time)
        val mineSourceView: TextView = itemView.findViewById(R.id.mine_source)
        val sourceView: TextView = itemView.findViewById(R.id.source)
        val targetView: TextView = itemView.findViewById(R.id.target)
        val targetLayout: LinearLayout = itemView.findViewById(R.id.ll_target)
    }
}
