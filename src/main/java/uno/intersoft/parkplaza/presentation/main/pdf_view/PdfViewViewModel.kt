package uno.intersoft.parkplaza.presentation.main.pdf_view

import uno.intersoft.presentation.base.BaseViewModel

/**
 * The PDF screen's view model. The document's address comes with the screen's arguments and the
 * pager downloads it, so it holds no state of its own.
 */
class PdfViewViewModel : BaseViewModel()
