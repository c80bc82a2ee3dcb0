package uno.intersoft.parkplaza.presentation.main.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.binding.OrderItemBinding
import uno.intersoft.parkplaza.model.ui.OrderDetails

/**
 * The guest's orders, one row each; a row hands its tap to the view model.
 */
class OrderListAdapter(private val viewModel: OrderListViewModel) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

    /**
     * There is no diffing: setOrders swaps in the whole list and every row is bound again.
     */
    private var orders: List<OrderDetails> = emptyList()

    class OrderViewHolder(val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOrders(orders: List<OrderDetails>) {
        this.orders = orders
        // notifyDataSetChanged rebinds all rows and does no change animations, whatever changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        with(holder.binding) {
            // The view model is bound into each row so that the row layout can send its tap there.
            // It is set before the order, and executePendingBindings then applies both at once.
            setViewModel(viewModel)
            setOrder(orders[position])
            executePendingBindings()
        }
    }
}
