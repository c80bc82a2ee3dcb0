package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.Company

/**
 * A hotel or park as its screens show it; header holds the title and description above its
 * categories.
 */
data class CompanyItem(
    val id: Long,
    val name: String?,
    val image: String?,
    val mobileFlag: String?,
    val upgradeContent: String?,
    val header: List<Header>
) {
    data class Header(val title: String?, val description: String?)
}

object CompanyItemMapper {
    @JvmStatic
    fun toCompanyItem(company: Company): CompanyItem = CompanyItem(
        company.id,
        company.name,
        company.image,
        company.mobileFlag,
        company.upgradeContent,
        listOf(CompanyItem.Header(company.name, company.description))
    )

    @JvmStatic
    fun toCompanyItems(companies: List<Company>): List<CompanyItem> = companies.map { toCompanyItem(it) }
}
