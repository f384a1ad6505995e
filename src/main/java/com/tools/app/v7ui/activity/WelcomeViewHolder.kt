/*
 * Holds a plain TextView as a RecyclerView row.
 */
package com.tools.app.v7ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WelcomeViewHolder(
    view: TextView,
) : RecyclerView.ViewHolder(view)
