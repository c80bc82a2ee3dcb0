package uno.intersoft.parkplaza.presentation.main.checkout_success

import uno.intersoft.presentation.base.BaseViewModel

/** The success screen's view model: the screen only thanks the guest and leads back. */
class CheckoutSuccessViewModel : BaseViewModel()
