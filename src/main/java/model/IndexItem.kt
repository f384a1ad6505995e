package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One entry of the style-7 function index. */
class IndexItem(@DrawableRes val iconRes: Int, @StringRes val title: Int)
