/*
 * Shows an order's chat as a refreshable message list with a text input and send button, backed by
 * ChatViewModel. onCreate passes the navigation arguments to the view model before any view
 * exists. onCreateView then builds the adapter, wires the views and subscribes to the view model's
 * LiveData. Message resources flow into renderState, which drives the spinner, the empty state and
 * the adapter. scrollDelta is shared between the list's scroll and layout listeners so the list
 * follows the keyboard.
 */
package uno.intersoft.parkplaza.presentation.main.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentChatBinding
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class ChatFragment : BaseFragment() {

	private val chatViewModel by lazy { getViewModel<ChatViewModel>() }
	private val chatState by navArgs<ChatFragmentArgs>()
	/**
	 * Running sum of dy from user-driven scrolls (non-idle state). Nothing shown resets it.
	 */
	private var scrollDelta = AtomicInteger(0)

	private fun setupChatList(view: RecyclerView) = with(view) {
		// Allow keyboard to push the chat list
		addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
			val diff = oldBottom - bottom

			if (abs(diff) > 0) {
				view.post {
					// Example: keyboard opens, bottom 1000→700, diff 300, scroll down 300.
					// Keyboard closes, diff -300 with scrollDelta -120: |−120| < 300, so scroll
					// only -120.
					if (diff > 0 || abs(scrollDelta.get()) >= abs(diff))
						view.scrollBy(0, diff)
					else
						view.scrollBy(0, scrollDelta.get())
				}
			}
		}

		// Update the scrollDelta to scroll by an accurate amount
		addOnScrollListener(object : RecyclerView.OnScrollListener() {
			// Mirrors the RecyclerView's scroll state, so onScrolled counts only drag or settle
			// movement.
			private var scrollState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				if (scrollState.get() != RecyclerView.SCROLL_STATE_IDLE)
					scrollDelta.getAndAdd(dy)
			}

			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// Leaving idle is accepted for any new state. The branches below allow only
				// dragging→settling and dragging/settling→idle.
				scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)

				when (newState) {
					RecyclerView.SCROLL_STATE_IDLE -> {
						if (!scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState))
							scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
					}
					RecyclerView.SCROLL_STATE_DRAGGING -> {
						scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
					}
					RecyclerView.SCROLL_STATE_SETTLING -> {
						scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
					}
				}
			}
		})
	}

	private fun setupAppBar(binding: FragmentChatBinding) {
		binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
	}

	private fun setupListeners(binding: FragmentChatBinding, adapter: ChatListAdapter) {
		with(binding.contentChat) {
			chatList.adapter = adapter
			with(chatList) {
				// Allow keyboard to push the chat list
				setupChatList(this)
			}
			sendButton.setOnClickListener { sendMessage(binding) }
			// Pull-to-refresh reloads with the same navigation arguments given in onCreate.
			swipeRefreshLayout.setOnRefreshListener { chatViewModel.refresh(true, chatState.chatArgs) }
		}

		chatViewModel.let { vm ->
			vm.messages.observe(viewLifecycleOwner, Observer { renderState(it, binding, adapter) })
			vm.newMessage.observe(viewLifecycleOwner, Observer {
				s.a.a.b(it.text)
				vm.addMessage(it)
			})
			// Any non-null order details clear the activity's pending state.
			vm.orderDetails.observe(viewLifecycleOwner, Observer {
				if (it.data != null) {
					(activity as MainActivity).resetPendingState()
				}
			})
		}
	}

	private fun renderState(resource: Resource<List<OrderNotifyInfo>>?, binding: FragmentChatBinding, adapter: ChatListAdapter) {
		if (resource != null) {
			when (resource.status) {
				ResourceStatus.Loading -> with(binding.contentChat) { swipeRefreshLayout.startRefreshing() }
				// Success and error both stop the spinner. Idle leaves it as it is.
				ResourceStatus.Success,
				ResourceStatus.ErrorStatus -> with(binding.contentChat) { swipeRefreshLayout.stopRefreshing() }
				ResourceStatus.Idle -> {}
			}

			val messages = resource.data
			if (messages != null) {
				with(binding) {
					contentChat.setEmpty(messages.isEmpty())
					adapter.setMessages(messages)
					// ListAdapter diffs submitted lists off the main thread, so the jump to the
					// newest row is posted 50 ms later instead of run now.
					Handler(Looper.myLooper()!!).postDelayed({
						contentChat.chatList.scrollToPosition(adapter.itemCount - 1)
					}, 50)
				}
			}

			// The error snackbar is shown even when data is also present.
			if (resource.error != null) {
				showSnackbar(getString(R.string.error_general), Snackbar.LENGTH_SHORT)
			}
		}
	}

	private fun sendMessage(binding: FragmentChatBinding) = with(binding.contentChat) {
		// The trim only checks for blank input. The untrimmed text is what gets posted and
		// cleared.
		if (chatInput.text!!.trim().isNotEmpty()) {
			chatViewModel.postMessage(chatInput.text!!.toString())
			chatInput.setText("")
		}
	}

	override fun getBaseViewModel(): BaseViewModel = chatViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Set here so the view model has its arguments before onCreateView starts observing it.
		chatViewModel.setArgs(chatState.chatArgs)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentChatBinding.inflate(inflater, container, false)
		// Without a context the bare layout is returned, with no listeners or observers attached.
		if (context == null) return binding.root

		ServiceLocator.initialize()

		val adapter = ChatListAdapter(chatViewModel)

		setupAppBar(binding)
		setupListeners(binding, adapter)

		return binding.root
	}
}
