package uno.intersoft.parkplaza.presentation.main.pdf_view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The PDF screen's navigation arguments: the document's address, under "pdfURL" (required).
 */
data class PDFViewArgs(val pdfURL: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PDFViewArgs(requireNotNull(bundle.getString("pdfURL")) { "No \"pdfURL\" argument" })
    }
}
