/*
 * Adapts ChatViewModel's messages for a RecyclerView, with a date header before each day's first
 * message. setMessages rebuilds a flat DataItem list and submits a copy to ListAdapter, which
 * diffs it with DataItemDiffCallback. getItemViewType, onCreateViewHolder and onBindViewHolder map
 * each DataItem kind to its own view holder and binding layout.
 */
package uno.intersoft.parkplaza.presentation.main.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import uno.intersoft.parkplaza.binding.ListItemChatHeaderBinding
import uno.intersoft.parkplaza.binding.ListItemChatMessageBinding
import uno.intersoft.parkplaza.domain.model.ChatDateHeader
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.presentation.util.DateFormatter

class ChatListAdapter(vm: ChatViewModel) : ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {
	/**
	 * Reused scratch list. A copy is what gets submitted, so clearing it later leaves the
	 * adapter's current list unchanged.
	 */
	private var items: MutableList<DataItem> = mutableListOf()
	private var lastDate: Date? = null

	override fun getItemViewType(position: Int): Int {
		return when (getItem(position)) {
			is DataItem.HeaderItem -> ChatViewTypes.headerViewType()
			is DataItem.ChatRowItem -> ChatViewTypes.messageViewType()
		}
	}

	class ChatMessageViewHolder(private val binding: ListItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bindMessage(item: OrderNotifyInfo) {
			with(binding) {
				setItem(item)
				executePendingBindings()
			}
		}
	}

	class ChatHeaderViewHolder(private val binding: ListItemChatHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bindHeader(item: ChatDateHeader) {
			with(binding) {
				setItem(item)
				executePendingBindings()
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ChatMessageViewHolder -> {
				// The cast holds because the view type came from this same item's kind.
				val item = getItem(position) as DataItem.ChatRowItem
				holder.bindMessage(item.message)
				// The bound data is also kept as the row's tag.
				holder.itemView.tag = item.message
			}
			is ChatHeaderViewHolder -> {
				val item = getItem(position) as DataItem.HeaderItem
				holder.bindHeader(item.header)
				holder.itemView.tag = item.header
			}
			else -> {
				return
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			ChatViewTypes.messageViewType() -> {
				ChatMessageViewHolder(ListItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			}
			ChatViewTypes.headerViewType() -> {
				ChatHeaderViewHolder(ListItemChatHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			}
			else -> throw ClassCastException("Unknown viewType $viewType")
		}
	}

	// Inserts a date header before the first message of each day
	fun setMessages(list: List<OrderNotifyInfo>?) {
		items.clear()
		// Reset so the previous call's last day cannot suppress this list's first header.
		lastDate = null

		list?.forEach {
			if (!DateFormatter.isSameDay(lastDate, it.date)) {
				lastDate = it.date
				// The header id is the message id plus one. Example: days Mon (ids 5, 6) and Tue
				// (id 9) give Header 6, Row 5, Row 6, Header 10, Row 9.
				items.add(DataItem.HeaderItem(ChatDateHeader(it.id + 1, lastDate)))
			}
			items.add(DataItem.ChatRowItem(it))
		}

		// A new list instance is required, because ListAdapter ignores a resubmitted reference it
		// already holds.
		submitList(items.toList())
	}
}
