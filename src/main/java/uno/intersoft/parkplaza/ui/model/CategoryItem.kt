package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.Category

/**
 * A category row, or a card of the footer slider when isFooter is true.
 */
data class CategoryItem(
    val id: Long,
    val companyId: Long,
    val name: String?,
    val image: String?,
    val isFooter: Boolean,
    var selected: Boolean = false
)

object CategoryMapper {
    @JvmStatic
    fun toCategoryItem(category: Category): CategoryItem =
        CategoryItem(category.id, category.companyId, category.name, category.image, category.isFooter)

    @JvmStatic
    fun toCategoryItems(categories: List<Category>): List<CategoryItem> = categories.map { toCategoryItem(it) }
}
