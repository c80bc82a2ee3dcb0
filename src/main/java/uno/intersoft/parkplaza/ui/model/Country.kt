/*
 * Turns country responses into list rows. A missing name becomes an empty string, so name is never
 * null.
 */
package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.CountryResponse

/**
 * A row of the country list.
 */
data class Country(val id: Long, val name: String, val image: String?)

object CountryMapper {
    @JvmStatic
    fun toCountries(countries: List<CountryResponse>): List<Country> =
        countries.map { Country(it.id, it.name ?: "", it.image) }
}
