/*
 * Declares fifteen Koin definitions, one per use case or repository type, each bound to the
 * INSTANCE of a matching factory class. All share Kind.Factory, so Koin runs the bound factory on
 * every request instead of keeping one object. None carries a qualifier, so the view model
 * factories' null-qualifier scope.get calls find them by type alone. AppPreferences, which those
 * factories also request, is declared by ConfigModule, not here.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

import uno.intersoft.parkplaza.domain.usecase.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.usecase.PreferencesUseCase;
import uno.intersoft.parkplaza.domain.usecase.ChatRepository;
import uno.intersoft.parkplaza.domain.usecase.CompaniesUseCase;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.domain.usecase.MobileKeyUseCase;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.domain.usecase.ParkingRepository;
import uno.intersoft.parkplaza.domain.usecase.PasswordRecoveryUseCase;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.domain.usecase.UpdateArrivalDateUseCase;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.domain.usecase.VehicleRepository;

/**
 * Registers use case and repository types, not view models, though the view model factories below
 * request these types. invoke only delegates to define and returns Unit.INSTANCE.
 */
final class ViewModelModule extends Lambda<kotlin.Unit> implements Function1<org.koin.core.module.Module, kotlin.Unit> {
    /**
     * define works only on the module it is given, so calling it again on another module adds the
     * same fifteen definitions there.
     */
    public static final ViewModelModule INSTANCE = new ViewModelModule();

    ViewModelModule() {
        // Arity 1, for the single module argument.
        super(1);
    }

    @Override
    public kotlin.Unit invoke(org.koin.core.module.Module module) {
        define(module);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * All fifteen blocks follow one pattern. Each builds a definition keyed by the class of the
     * provided type, gives it that type's factory singleton and the shared kind, then passes it to
     * declareDefinition with Options(false, false). Keep setDefinition and setKind first, so it is
     * fully set when handed over.
     */
    public final void define(org.koin.core.module.Module module) {
        // This check is the first statement, so a null module throws before any factory INSTANCE
        // is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$receiver");
        UserUseCaseFactory userUseCaseFactory = UserUseCaseFactory.INSTANCE;
        DefinitionFactory definitions = DefinitionFactory.INSTANCE;
        // One Kind value serves all fifteen blocks. Changing it here changes how every type below
        // is created; for example, Kind.Single would make Koin keep one instance per type instead
        // of calling the factory on each get.
        Kind kind = Kind.Factory;
        // The class given here is the lookup key. It must be the exact type the view model
        // factories request, as UserUseCase is by the Login, Logout and Register factories, or
        // their scope.get calls will not find this definition.
        BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UserUseCase.class));
        definition.setDefinition(userUseCaseFactory);
        definition.setKind(kind);
        // Declaring hands the definition to the module. The factory is not run now, only when a
        // scope later requests UserUseCase.
        module.declareDefinition(definition, new Options(false, false));
        CategoryRepositoryFactory categoryRepositoryFactory = CategoryRepositoryFactory.INSTANCE;
        // PreferencesUseCase is bound to CategoryRepositoryFactory, so that factory, not one named
        // after the type, builds what CategoryListViewModelFactory receives as its first argument.
        BeanDefinition definition2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PreferencesUseCase.class));
        definition2.setDefinition(categoryRepositoryFactory);
        definition2.setKind(kind);
        module.declareDefinition(definition2, new Options(false, false));
        CountryUseCaseFactory countryUseCaseFactory = CountryUseCaseFactory.INSTANCE;
        // CountryUseCase is shared by the country list and company list view model factories. With
        // the factory kind, each of them receives its own instance.
        BeanDefinition definition3 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CountryUseCase.class));
        definition3.setDefinition(countryUseCaseFactory);
        definition3.setKind(kind);
        module.declareDefinition(definition3, new Options(false, false));
        CompanyUseCaseFactory companyUseCaseFactory = CompanyUseCaseFactory.INSTANCE;
        // CompaniesUseCase feeds both the category list and the company list view models.
        BeanDefinition definition4 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CompaniesUseCase.class));
        definition4.setDefinition(companyUseCaseFactory);
        definition4.setKind(kind);
        module.declareDefinition(definition4, new Options(false, false));
        OrderRepositoryFactory orderRepositoryFactory = OrderRepositoryFactory.INSTANCE;
        // OrderRepository is requested by the chat and order details factories.
        BeanDefinition definition5 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OrderRepository.class));
        definition5.setDefinition(orderRepositoryFactory);
        definition5.setKind(kind);
        module.declareDefinition(definition5, new Options(false, false));
        CategoriesUseCaseFactory categoriesUseCaseFactory = CategoriesUseCaseFactory.INSTANCE;
        // CategoriesUseCase is requested by the category list and services factories.
        BeanDefinition definition6 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CategoriesUseCase.class));
        definition6.setDefinition(categoriesUseCaseFactory);
        definition6.setKind(kind);
        module.declareDefinition(definition6, new Options(false, false));
        ServiceRepositoryFactory serviceRepositoryFactory = ServiceRepositoryFactory.INSTANCE;
        // ServiceRepository is the second dependency that ServicesViewModelFactory resolves.
        BeanDefinition definition7 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ServiceRepository.class));
        definition7.setDefinition(serviceRepositoryFactory);
        definition7.setKind(kind);
        module.declareDefinition(definition7, new Options(false, false));
        PasswordRecoveryUseCaseFactory passwordRecoveryUseCaseFactory = PasswordRecoveryUseCaseFactory.INSTANCE;
        // PasswordRecoveryUseCase is the third constructor argument that LoginViewModelFactory
        // resolves.
        BeanDefinition definition8 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PasswordRecoveryUseCase.class));
        definition8.setDefinition(passwordRecoveryUseCaseFactory);
        definition8.setKind(kind);
        module.declareDefinition(definition8, new Options(false, false));
        ReservationRepositoryFactory reservationRepositoryFactory = ReservationRepositoryFactory.INSTANCE;
        BeanDefinition definition9 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ReservationRepository.class));
        definition9.setDefinition(reservationRepositoryFactory);
        definition9.setKind(kind);
        module.declareDefinition(definition9, new Options(false, false));
        NotificationRepositoryFactory notificationRepositoryFactory = NotificationRepositoryFactory.INSTANCE;
        BeanDefinition definition10 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationRepository.class));
        definition10.setDefinition(notificationRepositoryFactory);
        definition10.setKind(kind);
        module.declareDefinition(definition10, new Options(false, false));
        ChatRepositoryFactory chatRepositoryFactory = ChatRepositoryFactory.INSTANCE;
        // ChatRepository is fetched by ChatViewModelFactory, which passes it as the third
        // constructor argument.
        BeanDefinition definition11 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ChatRepository.class));
        definition11.setDefinition(chatRepositoryFactory);
        definition11.setKind(kind);
        module.declareDefinition(definition11, new Options(false, false));
        VehicleRepositoryFactory vehicleRepositoryFactory = VehicleRepositoryFactory.INSTANCE;
        BeanDefinition definition12 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(VehicleRepository.class));
        definition12.setDefinition(vehicleRepositoryFactory);
        definition12.setKind(kind);
        module.declareDefinition(definition12, new Options(false, false));
        MobileKeyUseCaseFactory mobileKeyUseCaseFactory = MobileKeyUseCaseFactory.INSTANCE;
        // MobileKeyUseCase is what EndpointRegistrationViewModelFactory fetches first.
        BeanDefinition definition13 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MobileKeyUseCase.class));
        definition13.setDefinition(mobileKeyUseCaseFactory);
        definition13.setKind(kind);
        module.declareDefinition(definition13, new Options(false, false));
        ParkingRepositoryFactory parkingRepositoryFactory = ParkingRepositoryFactory.INSTANCE;
        BeanDefinition definition14 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ParkingRepository.class));
        definition14.setDefinition(parkingRepositoryFactory);
        definition14.setKind(kind);
        module.declareDefinition(definition14, new Options(false, false));
        UpdateArrivalDateUseCaseFactory updateArrivalDateUseCaseFactory = UpdateArrivalDateUseCaseFactory.INSTANCE;
        // UpdateArrivalDateUseCase is resolved by MobileKeyViewModelFactory after the
        // SavedStateHandle and the preferences.
        BeanDefinition definition15 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UpdateArrivalDateUseCase.class));
        definition15.setDefinition(updateArrivalDateUseCaseFactory);
        definition15.setKind(kind);
        // Nothing is returned. define's only effect is the fifteen declarations on the module.
        module.declareDefinition(definition15, new Options(false, false));
    }
}
