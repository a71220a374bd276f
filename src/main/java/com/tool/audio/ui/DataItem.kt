package com.tool.audio.ui

import com.tool.audio.data.AudioItemData

/**
 * A bound feed item and the holder it was bound to, kept by MainFragment so a row can be redrawn in
 * place.
 */
class DataItem {
    var data: AudioItemData? = null
    var view: MainFragment.CommonRecyclerViewAdapter.CommonRecyclerViewHV? = null
}
