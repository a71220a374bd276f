package com.tool.audio.framework.mvvmbase

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list kept by reference: the caller may change its own list and notify this
 * adapter. A row tap goes to onItemClickListener, which subclasses get by calling
 * super.onBindViewHolder.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(context: Context) :
    RecyclerView.Adapter<VH>() {
    var mContext: Context = context
    var dataList: List<T> = ArrayList()

    // The setter is renamed on the JVM so the setOnItemClickListener function below can exist.
    @set:JvmName("setItemClickListener")
    var onItemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }

    fun setData(list: List<T>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(dataList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
