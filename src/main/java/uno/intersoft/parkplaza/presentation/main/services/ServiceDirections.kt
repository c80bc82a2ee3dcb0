package uno.intersoft.parkplaza.presentation.main.services

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import uno.intersoft.parkplaza.R
import uno.intersoft.presentation.base.ArgumentsAction

/**
 * Where a tapped service leads (ServiceViewModel.onServiceClicked). Each action writes its
 * arguments under the names the destination's Args read: the service's image, title and id go to
 * the destination's members by name where one matches (id, sectionId, sectionTitle), else in order.
 */
object ServiceDirections {

    /** Types 1, 4 and 6: ServiceMenuFragmentArgs(countryName = image, categoryId = title, filter = id). */
    fun toServiceMenu(image: String?, title: String?, id: Long): NavDirections =
        ArgumentsAction(R.id.action_serviceListFragment_to_serviceMenuFragment,
            bundleOf("countryName" to image, "categoryId" to title, "filter" to id))

    /** Type 2, a pick among the service's items: ServiceReservationPredefinedFragmentArgs(span = image, radius = title, date = id). */
    fun toServiceItems(image: String?, title: String?, id: Long): NavDirections =
        ArgumentsAction(R.id.action_serviceListFragment_to_serviceReservationPredefinedFragment,
            bundleOf("span" to image, "radius" to title, "date" to id))

    /** Type 3, a free date and time: ServiceReservationFragmentArgs(carId = image, id = id, hasSchedule = title). */
    fun toServiceForm(image: String?, title: String?, id: Long): NavDirections =
        ArgumentsAction(R.id.action_serviceListFragment_to_serviceReservationFragment,
            bundleOf("carId" to image, "id" to id, "hasSchedule" to title))

    /** Type 5 with a ".pdf" address: the PDF screen reads "pdfURL". */
    fun toPdf(url: String): NavDirections =
        ArgumentsAction(R.id.action_serviceListFragment_to_pdfViewFragment, bundleOf("pdfURL" to url))

    /** Type 5 otherwise: the web view reads "link". */
    fun toWebView(url: String): NavDirections =
        ArgumentsAction(R.id.action_serviceListFragment_to_webViewFragment2, bundleOf("link" to url))

    /** Type 7: ServiceDetailsArgs(tabIndex = image, sectionId = id, sectionTitle = title). */
    fun toServiceDetail(image: String?, title: String?, id: Long): NavDirections =
        ArgumentsAction(R.id.action_serviceListFragment_to_serviceDetailsFragment,
            bundleOf("tabIndex" to image, "sectionId" to id, "sectionTitle" to title))
}
