/*
 * Binds each company's name into a list row and sets a tap on that name that navigates to the
 * category list. The country name handed to the constructor goes along with the company's id. Rows
 * are diffed by id, then by name.
 */
package uno.intersoft.parkplaza.presentation.main.companylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.binding.ListItemCompanyBinding
import uno.intersoft.parkplaza.domain.model.Company

/** The companies of a country; a tap opens the company's categories. */
class CompanyListAdapter(private val countryName: String) :
    ListAdapter<Company, CompanyListAdapter.CompanyViewHolder>(CompanyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CompanyViewHolder(ListItemCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        val company = getItem(position)
        holder.binding.companyName.text = company.name
        // The listener is replaced at each bind, so a recycled row always navigates with the
        // company it now shows.
        holder.binding.companyName.setOnClickListener {
            // CategoryListFragmentArgs reads the company under "company_id".
            it.findNavController().navigate(R.id.action_company_list_fragment_to_category_list_fragment,
                bundleOf("countryName" to countryName, "company_id" to company.id))
        }
    }

    class CompanyViewHolder(val binding: ListItemCompanyBinding) : RecyclerView.ViewHolder(binding.root)

    private class CompanyDiffCallback : DiffUtil.ItemCallback<Company>() {
        override fun areItemsTheSame(oldItem: Company, newItem: Company) = oldItem.id == newItem.id

        /**
         * Only the name is compared, because it is the only field the row shows; a change in any
         * other field does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: Company, newItem: Company) = oldItem.name == newItem.name
    }
}
