/*
 * Models the chat list's rows as headers and messages behind one id, with the diff rules and
 * view-type numbers a list adapter can use for them.
 */
package uno.intersoft.parkplaza.presentation.main.chat

import androidx.recyclerview.widget.DiffUtil
import uno.intersoft.parkplaza.domain.model.ChatDateHeader
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo

/**
 * A row of the chat list: a day's header or a message.
 */
sealed class DataItem {
    abstract val id: Long

    data class HeaderItem(val header: ChatDateHeader) : DataItem() {
        override val id = header.id
    }

    data class ChatRowItem(val message: OrderNotifyInfo) : DataItem() {
        override val id = message.id
    }
}

class DataItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    /**
     * Comparing the classes as well keeps a header and a message that share an id from being taken
     * for the same row.
     */
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem
}

object ChatViewTypes {
    fun headerViewType() = 0

    fun messageViewType() = 1
}
