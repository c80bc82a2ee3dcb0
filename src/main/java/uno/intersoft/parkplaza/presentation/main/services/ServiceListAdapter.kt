/*
 * Shows a category's services as a RecyclerView list made of a header row for the category, an
 * optional filter row and one row per service. submitItems builds the full row list, keeps it in
 * items, and passes a copy filtered by filterName to ListAdapter's diffing. filterBy later filters
 * that same stored list again without rebuilding it. Binding reads the current filterName and
 * categorySelected fields, so submitItems must have set them before rows are drawn.
 */
package uno.intersoft.parkplaza.presentation.main.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.binding.HeaderItemServiceBinding
import uno.intersoft.parkplaza.binding.ListItemFilterBinding
import uno.intersoft.parkplaza.binding.ListItemServiceBinding
import uno.intersoft.parkplaza.ui.model.CategoryItem
import uno.intersoft.parkplaza.domain.model.FilterItem
import uno.intersoft.parkplaza.ui.model.ServiceItem

class ServiceListAdapter(private val viewModel: ServiceViewModel) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    /**
     * Set from the category's selected text in submitItems. It stays null until then, and keeps
     * its previous value when that text is not empty, "true" or "false". Service rows unwrap it
     * with !!, so it must be non-null before any service row binds.
     */
    private var categorySelected: Boolean? = null
    /**
     * Full unfiltered row list from the last submitItems call. Filtering always starts from this
     * list, so rows hidden by one filter return under another.
     */
    private var items: List<DataItem> = emptyList()
    private var filterName : String? = null

    /**
     * Example: with rows Header, Filter and services in categories A, B and A, filterBy("A")
     * submits Header, Filter and the two A services.
     */
    fun filterBy(filterName: String){
        this.filterName = filterName
        // Header and filter rows always stay; service rows must belong to the chosen category
        submitList(items.filter { it !is DataItem.ServiceRowItem || it.item.categoryName == filterName })
    }

    /**
     * Maps each row subclass to the view type that onCreateViewHolder uses to pick a layout. The
     * when covers all three DataItem kinds without an else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.HeaderItem -> ViewType.header

            is DataItem.ServiceRowItem -> ViewType.service

            is DataItem.FilterRowItem -> ViewType.filter
        }
    }

    /**
     * The holder's type decides the cast. The cast holds because onCreateViewHolder built the
     * holder from this position's view type. Each row's model is also stored in its view's tag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServiceRowViewHolder -> getItem(position).apply {
                holder.bind(viewModel, (this as DataItem.ServiceRowItem).item, categorySelected!!)
                holder.itemView.tag = this.item
            }
            is HeaderViewHolder -> getItem(position).apply {
                holder.bind((this as DataItem.HeaderItem).item)
                holder.itemView.tag = this.item
            }
            is FilterViewHolder -> getItem(position).apply {
                // The filter row gets the current filterName so it can show which filter is
                // checked.
                holder.bind(viewModel, (this as DataItem.FilterRowItem).item,filterName)
                holder.itemView.tag = this.item
            }
        }
    }

    /**
     * An unknown view type throws instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.header -> {
                val binding = HeaderItemServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            ViewType.filter -> {
                val binding = ListItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FilterViewHolder(binding)
            }
            ViewType.service -> {
                val binding = ListItemServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ServiceRowViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Rebuilds the rows from a category, its filter and its services. The list must be non-null,
     * because both branches unwrap it.
     */
    fun submitItems(categoryItem: CategoryItem,filterItem: FilterItem, list: List<ServiceItem>?) {
        if (categoryItem.selected == "true")
            categorySelected = true

        if (categoryItem.selected.isNullOrEmpty() || categoryItem.selected == "false"){
            categorySelected = false
        }

        // A filter row is added only when the filter has a name or a label. Without either, every
        // service is shown unfiltered.
        if (!filterItem.name.isNullOrEmpty() || !filterItem.label.isNullOrEmpty()){
            // Only the first non-empty filter name is adopted, so a name set through filterBy is
            // kept across later submits.
            if (filterName.isNullOrEmpty())
                filterName = filterItem.name

            items = listOf(DataItem.HeaderItem(categoryItem),DataItem.FilterRowItem(filterItem)) + list!!.map { DataItem.ServiceRowItem(it) }
            submitList(items.filter { it !is DataItem.ServiceRowItem || it.item.categoryName == filterName })
        } else {
            items = listOf(DataItem.HeaderItem(categoryItem)) + list!!.map { DataItem.ServiceRowItem(it) }
            submitList(items)
        }
    }

    class ServiceRowViewHolder(private val binding: ListItemServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs the pending bindings immediately so that the recycled view shows this row's data
         * when it is laid out.
         */
        fun bind(
            method: ServiceViewModel,
            item: ServiceItem,
            categorySelected: Boolean
        ) {
            binding.viewModel = method
            binding.item = item
            binding.title = item.title
            binding.categorySelected = categorySelected
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(private val binding: HeaderItemServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryItem) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    class FilterViewHolder(private val binding: ListItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            method: ServiceViewModel,
            item: FilterItem,
            checked: String?
        ) {
            binding.viewModel = method
            binding.item = item
            binding.filterName = checked
            binding.executePendingBindings()
        }
    }
}
