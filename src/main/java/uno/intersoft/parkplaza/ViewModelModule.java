package uno.intersoft.parkplaza;

import n.h0.c.l_2;
import n.h0.d.a0;
import n.h0.d.m_2;

import q.c.c.e.b;
import q.c.c.e.c;
import q.c.c.e.d_2;
import q.c.c.e.e_2;

import uno.intersoft.parkplaza.domain.interactor.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.interactor.CategoryRepository;
import uno.intersoft.parkplaza.domain.interactor.ChatRepository;
import uno.intersoft.parkplaza.domain.interactor.CompanyUseCase;
import uno.intersoft.parkplaza.domain.interactor.CountryUseCase;
import uno.intersoft.parkplaza.domain.interactor.MobileKeyUseCase;
import uno.intersoft.parkplaza.domain.interactor.NotificationRepository;
import uno.intersoft.parkplaza.domain.interactor.OrderRepository;
import uno.intersoft.parkplaza.domain.interactor.ParkingRepository;
import uno.intersoft.parkplaza.domain.interactor.PasswordRecoveryUseCase;
import uno.intersoft.parkplaza.domain.interactor.ReservationRepository;
import uno.intersoft.parkplaza.domain.interactor.ServiceRepository;
import uno.intersoft.parkplaza.domain.interactor.UpdateArrivalDateUseCase;
import uno.intersoft.parkplaza.domain.interactor.UserUseCase;
import uno.intersoft.parkplaza.domain.interactor.VehicleRepository;

/**
 * Registers use case and repository types, not view models, though the view model factories below
 * request these types. invoke only delegates to define and returns n.a0.a.
 */
final class ViewModelModule extends m_2 implements l_2<q.c.c.i.a, n.a0> {
    public static final ViewModelModule INSTANCE = new ViewModelModule();

    ViewModelModule() {
        super(1);
    }

    @Override
    public n.a0 invoke(q.c.c.i.a module) {
        define(module);
        return n.a0.a;
    }

    /**
     * All fifteen blocks follow one pattern. Each builds a definition keyed by the class of the
     * provided type, gives it that type's factory singleton and the shared kind, then passes it to
     * module.a with e_2(false, false). Keep the n and o calls before module.a so the definition is
     * fully set when handed over.
     */
    public final void define(q.c.c.i.a module) {
        n.h0.d.l_2.e(module, "$receiver");
        UserUseCaseFactory userUseCaseFactory = UserUseCaseFactory.INSTANCE;
        c definitions = c.a;
        // Every definition below uses this one kind, so changing it here changes all fifteen
        // registrations.
        d_2 kind = d_2.Factory;
        // The two leading nulls are identical in every block. Only the class token and the factory
        // differ from one definition to the next.
        b definition = new b(null, null, a0.b(UserUseCase.class));
        definition.n(userUseCaseFactory);
        definition.o(kind);
        module.a(definition, new e_2(false, false));
        CategoryRepositoryFactory categoryRepositoryFactory = CategoryRepositoryFactory.INSTANCE;
        b definition2 = new b(null, null, a0.b(CategoryRepository.class));
        definition2.n(categoryRepositoryFactory);
        definition2.o(kind);
        module.a(definition2, new e_2(false, false));
        CountryUseCaseFactory countryUseCaseFactory = CountryUseCaseFactory.INSTANCE;
        b definition3 = new b(null, null, a0.b(CountryUseCase.class));
        definition3.n(countryUseCaseFactory);
        definition3.o(kind);
        module.a(definition3, new e_2(false, false));
        CompanyUseCaseFactory companyUseCaseFactory = CompanyUseCaseFactory.INSTANCE;
        b definition4 = new b(null, null, a0.b(CompanyUseCase.class));
        definition4.n(companyUseCaseFactory);
        definition4.o(kind);
        module.a(definition4, new e_2(false, false));
        OrderRepositoryFactory orderRepositoryFactory = OrderRepositoryFactory.INSTANCE;
        b definition5 = new b(null, null, a0.b(OrderRepository.class));
        definition5.n(orderRepositoryFactory);
        definition5.o(kind);
        module.a(definition5, new e_2(false, false));
        CategoriesUseCaseFactory categoriesUseCaseFactory = CategoriesUseCaseFactory.INSTANCE;
        b definition6 = new b(null, null, a0.b(CategoriesUseCase.class));
        definition6.n(categoriesUseCaseFactory);
        definition6.o(kind);
        module.a(definition6, new e_2(false, false));
        ServiceRepositoryFactory serviceRepositoryFactory = ServiceRepositoryFactory.INSTANCE;
        b definition7 = new b(null, null, a0.b(ServiceRepository.class));
        definition7.n(serviceRepositoryFactory);
        definition7.o(kind);
        module.a(definition7, new e_2(false, false));
        PasswordRecoveryUseCaseFactory passwordRecoveryUseCaseFactory = PasswordRecoveryUseCaseFactory.INSTANCE;
        b definition8 = new b(null, null, a0.b(PasswordRecoveryUseCase.class));
        definition8.n(passwordRecoveryUseCaseFactory);
        definition8.o(kind);
        module.a(definition8, new e_2(false, false));
        ReservationRepositoryFactory reservationRepositoryFactory = ReservationRepositoryFactory.INSTANCE;
        b definition9 = new b(null, null, a0.b(ReservationRepository.class));
        definition9.n(reservationRepositoryFactory);
        definition9.o(kind);
        module.a(definition9, new e_2(false, false));
        NotificationRepositoryFactory notificationRepositoryFactory = NotificationRepositoryFactory.INSTANCE;
        b definition10 = new b(null, null, a0.b(NotificationRepository.class));
        definition10.n(notificationRepositoryFactory);
        definition10.o(kind);
        module.a(definition10, new e_2(false, false));
        ChatRepositoryFactory chatRepositoryFactory = ChatRepositoryFactory.INSTANCE;
        b definition11 = new b(null, null, a0.b(ChatRepository.class));
        definition11.n(chatRepositoryFactory);
        definition11.o(kind);
        module.a(definition11, new e_2(false, false));
        VehicleRepositoryFactory vehicleRepositoryFactory = VehicleRepositoryFactory.INSTANCE;
        b definition12 = new b(null, null, a0.b(VehicleRepository.class));
        definition12.n(vehicleRepositoryFactory);
        definition12.o(kind);
        module.a(definition12, new e_2(false, false));
        MobileKeyUseCaseFactory mobileKeyUseCaseFactory = MobileKeyUseCaseFactory.INSTANCE;
        b definition13 = new b(null, null, a0.b(MobileKeyUseCase.class));
        definition13.n(mobileKeyUseCaseFactory);
        definition13.o(kind);
        module.a(definition13, new e_2(false, false));
        ParkingRepositoryFactory parkingRepositoryFactory = ParkingRepositoryFactory.INSTANCE;
        b definition14 = new b(null, null, a0.b(ParkingRepository.class));
        definition14.n(parkingRepositoryFactory);
        definition14.o(kind);
        module.a(definition14, new e_2(false, false));
        // MobileKeyViewModelFactory requests UpdateArrivalDateUseCase, and this block is the only
        // place it is registered.
        UpdateArrivalDateUseCaseFactory updateArrivalDateUseCaseFactory = UpdateArrivalDateUseCaseFactory.INSTANCE;
        b definition15 = new b(null, null, a0.b(UpdateArrivalDateUseCase.class));
        definition15.n(updateArrivalDateUseCaseFactory);
        definition15.o(kind);
        module.a(definition15, new e_2(false, false));
    }
}
