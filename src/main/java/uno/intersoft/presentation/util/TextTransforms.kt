/*
 * String helpers: UTF-8 Base64 encoding and decoding that return an empty string for null or empty
 * input, and a slug builder. The slug builder strips accents, keeps only ASCII letters, digits and
 * spaces, joins words with underscores and caps the length at 36.
 */
package uno.intersoft.presentation.util

import android.util.Base64
import java.text.Normalizer

class TextTransforms {

    companion object {

        /**
         * After NFD splits "é" into "e" plus a combining accent, this removes the accent.
         */
        private val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

        private fun CharSequence.removeDiacritics(): String {
            val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
            return diacriticsRegex.replace(temp, "")
        }

        fun encodeBase64(s: String?): String {

            s?.let {
                if (s.isNotEmpty()) {
                    // DEFAULT wraps long output and ends it with a newline.
                    return Base64.encodeToString(s.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                }
            }

            return ""
        }

        fun decodeBase64(s: String?): String {

            s?.let {
                if (s.isNotEmpty()) {
                    // Input that is not valid Base64 makes decode throw IllegalArgumentException.
                    val decodedBytes = Base64.decode(s, Base64.DEFAULT)
                    return String(decodedBytes, Charsets.UTF_8)
                }
            }

            return ""

        }

        /**
         * Example: "Café  Déjà-vu!" becomes "Cafe  Deja-vu!", then "Cafe  Dejavu", then "Cafe
         * Dejavu", and finally "Cafe_Dejavu". Leading or trailing spaces become underscores.
         */
        fun toSlug(text: CharSequence) = text.removeDiacritics()
            .replace(Regex("[^A-Za-z0-9 ]"), "")
            .replace(Regex("\\s+"), " ")
            .replace(" ", "_")
            .let { if (it.length >= 36) it.substring(0, 36) else it }

    }
}
