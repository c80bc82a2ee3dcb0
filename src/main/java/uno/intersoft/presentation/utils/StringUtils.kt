package uno.intersoft.presentation.utils

object StringUtils {

    /** The letters of the text, in order, for an analytics event name. */
    fun prefixOnlyLetters(text: String?): String = text.orEmpty().filter { it.isLetter() }
}
