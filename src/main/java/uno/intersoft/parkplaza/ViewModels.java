/*
 * Fills a Koin module with view-model definitions: invoked with a Module, it declares one entry
 * per ViewModel class and returns Unit, as a Kotlin module block does. Each call to the helper
 * builds a BeanDefinition keyed by the class, stores the Function2 that creates the instance,
 * makes it a factory, declares it in the module and then flags it as a view model. The factories
 * themselves pull their dependencies from the Koin scope when a screen asks for the view model, so
 * registration order here does not matter.
 */
package uno.intersoft.parkplaza;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import uno.intersoft.parkplaza.presentation.error.ErrorViewModel;
import uno.intersoft.parkplaza.presentation.launcher.LauncherViewModel;
import uno.intersoft.parkplaza.presentation.login.LoginScreenViewModel;
import uno.intersoft.parkplaza.presentation.login.login.LoginViewModel;
import uno.intersoft.parkplaza.presentation.login.login_need.LoginNeedViewModel;
import uno.intersoft.parkplaza.presentation.login.register.RegisterViewModel;
import uno.intersoft.parkplaza.presentation.logout.LogoutViewModel;
import uno.intersoft.parkplaza.presentation.main.MainViewModel;
import uno.intersoft.parkplaza.presentation.main.checkout.CheckoutPresenter;
import uno.intersoft.parkplaza.presentation.main.checkout_success.CheckoutSuccessViewModel;
import uno.intersoft.parkplaza.presentation.main.service_reservation.ServiceReservationViewModel;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.PredefinedServiceReservationViewModel;
import uno.intersoft.parkplaza.presentation.main.services_menu.ServicesMenuViewModel;
import uno.intersoft.parkplaza.presentation.main.chat.ChatViewModel;
import uno.intersoft.parkplaza.presentation.main.countrylist.CountryListViewModel;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeySetupViewModel;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyViewModel;
import uno.intersoft.parkplaza.presentation.main.mobile_key.endpoint_registration.EndpointRegistrationViewModel;
import uno.intersoft.parkplaza.presentation.main.notification_details.NotificationDetailsViewModel;
import uno.intersoft.parkplaza.presentation.main.notifications.NotificationsViewModel;
import uno.intersoft.parkplaza.presentation.main.pdf_view.PdfViewViewModel;
import uno.intersoft.parkplaza.presentation.main.self_check_in.SelfCheckInViewModel;
import uno.intersoft.parkplaza.presentation.main.web_view.WebViewModel;
import uno.intersoft.parkplaza.presentation.main.order_details.OrderDetailsViewModel;
import uno.intersoft.parkplaza.presentation.main.orders.OrderListViewModel;
import uno.intersoft.parkplaza.presentation.welcome.WelcomeViewModel;
import uno.intersoft.parkplaza.presentation.main.categories.CategoryListViewModel;
import uno.intersoft.parkplaza.presentation.main.companylist.CompanyListViewModel;
import uno.intersoft.parkplaza.presentation.main.service_details.ServiceDetailsViewModel;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;
import uno.intersoft.parkplaza.presentation.welcome.splash.SplashViewModel;

/**
 * Registers the view-model factories as Koin 2.0 view models, as its viewModel { } does: a factory
 * definition marked as a view model, so that getViewModel and by viewModel() find it.
 */
final class ViewModels extends Lambda<kotlin.Unit> implements Function1<org.koin.core.module.Module, kotlin.Unit> {
    /**
     * One shared instance; the block keeps no state between calls.
     */
    public static final ViewModels INSTANCE = new ViewModels();

    ViewModels() {
        // The arity 1 matches the single Module argument of invoke.
        super(1);
    }

    @Override
    public kotlin.Unit invoke(org.koin.core.module.Module module) {
        // Every definition below has no qualifier, so lookups find it by its class alone and each
        // class is registered once.
        viewModel(module, CountryListViewModel.class, CountryListViewModelFactory.INSTANCE);
        viewModel(module, EndpointRegistrationViewModel.class, EndpointRegistrationViewModelFactory.INSTANCE);
        viewModel(module, LoginNeedViewModel.class, LoginNeedViewModelFactory.INSTANCE);
        viewModel(module, LoginViewModel.class, LoginViewModelFactory.INSTANCE);
        viewModel(module, LogoutViewModel.class, LogoutViewModelFactory.INSTANCE);
        viewModel(module, MainViewModel.class, MainViewModelFactory.INSTANCE);
        // The key is the class argument, so anyone asking for MobileKeySetupViewModel receives
        // whatever MobileKeyActionsViewModelFactory builds.
        viewModel(module, MobileKeySetupViewModel.class, MobileKeyActionsViewModelFactory.INSTANCE);
        viewModel(module, MobileKeyViewModel.class, MobileKeyViewModelFactory.INSTANCE);
        viewModel(module, ServicesMenuViewModel.class, ServicesMenuFactory.INSTANCE);
        // CheckoutPresenter is accepted here only because the helper's bound requires it to be a
        // ViewModel.
        viewModel(module, CheckoutPresenter.class, CheckoutFactory.INSTANCE);
        viewModel(module, CheckoutSuccessViewModel.class, CheckoutSuccessFactory.INSTANCE);
        viewModel(module, ServiceReservationViewModel.class, ServiceReservationFactory.INSTANCE);
        viewModel(module, PredefinedServiceReservationViewModel.class, PredefinedServiceReservationFactory.INSTANCE);
        viewModel(module, NotificationDetailsViewModel.class, NotificationDetailsFactory.INSTANCE);
        viewModel(module, NotificationsViewModel.class, NotificationsFactory.INSTANCE);
        viewModel(module, PdfViewViewModel.class, PdfViewFactory.INSTANCE);
        viewModel(module, SelfCheckInViewModel.class, SelfCheckInFactory.INSTANCE);
        viewModel(module, SplashViewModel.class, SplashViewModelFactory.INSTANCE);
        viewModel(module, WebViewModel.class, WebViewFactory.INSTANCE);
        viewModel(module, WelcomeViewModel.class, WelcomeFactory.INSTANCE);
        viewModel(module, RegisterViewModel.class, RegisterViewModelFactory.INSTANCE);
        viewModel(module, LauncherViewModel.class, LauncherFactory.INSTANCE);
        viewModel(module, ErrorViewModel.class, ErrorFactory.INSTANCE);
        // This view model needs nothing from the scope, so an inline lambda stands in for a
        // factory object.
        viewModel(module, LoginScreenViewModel.class, (scope, parameters) -> new LoginScreenViewModel());
        viewModel(module, CompanyListViewModel.class, CompanyListViewModelFactory.INSTANCE);
        viewModel(module, CategoryListViewModel.class, CategoriesViewModelFactory.INSTANCE);
        viewModel(module, ServiceViewModel.class, ServicesViewModelFactory.INSTANCE);
        viewModel(module, ServiceDetailsViewModel.class, ServiceDetailsFactory.INSTANCE);
        viewModel(module, OrderListViewModel.class, OrdersFactory.INSTANCE);
        viewModel(module, OrderDetailsViewModel.class, OrderDetailsViewModelFactory.INSTANCE);
        viewModel(module, ChatViewModel.class, ChatViewModelFactory.INSTANCE);
        // Function1 must return a value, so the Kotlin Unit singleton is returned.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The type bound ties the class and the factory's result together, so a factory building a
     * different type does not compile.
     */
    private static <T extends ViewModel> void viewModel(org.koin.core.module.Module module, Class<T> type,
                                                        Function2<Scope, DefinitionParameters, T> factory) {
        // No qualifier and no scope name are given, so the definition sits in the root scope and
        // is found by its Kotlin class only.
        BeanDefinition<T> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        // Koin calls this function with the current scope and parameters every time the definition
        // is resolved.
        definition.setDefinition(factory);
        // Factory kind means each resolve runs the function again; holding one instance per screen
        // is left to the Android ViewModelProvider that Koin's view-model lookup goes through.
        definition.setKind(Kind.Factory);
        // The options leave the definition not created at start and not allowed to override
        // another definition of the same type.
        module.declareDefinition(definition, new Options(false, false));
        // The flag is set after declaring, which still takes effect because the module holds this
        // same definition object.
        ModuleExtKt.setIsViewModel(definition);
    }
}
