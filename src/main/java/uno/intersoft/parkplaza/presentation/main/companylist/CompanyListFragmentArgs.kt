package uno.intersoft.parkplaza.presentation.main.companylist

import android.os.Bundle
import androidx.navigation.NavArgs

/** The country whose hotels and parks are listed, under the keys CountryListFragmentDirections writes. */
data class CompanyListFragmentArgs(val countryName: String, val countryId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            CompanyListFragmentArgs(bundle.getString("countryName").orEmpty(), bundle.getLong("countryId"))
    }
}
