package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.Category

/**
 * A category row, or a card of the footer slider when isFooter is true. label is the text of the
 * service list's filter; selected is "true" when the category's services are shown highlighted.
 */
data class CategoryItem(
    val id: Long,
    val companyId: Long,
    val name: String?,
    val image: String?,
    val isFooter: Boolean,
    val label: String? = null,
    val selected: String? = null
)

object CategoryMapper {
    @JvmStatic
    fun toCategoryItem(category: Category): CategoryItem =
        CategoryItem(
            category.id, category.companyId, category.name, category.image, category.isFooter, category.label,
            category.selected
        )

    @JvmStatic
    fun toCategoryItems(categories: List<Category>): List<CategoryItem> = categories.map { toCategoryItem(it) }
}
