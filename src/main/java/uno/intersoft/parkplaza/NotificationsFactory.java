/*
 * Supplies a Koin definition body that fetches AppPreferences and a NotificationRepository from
 * the scope into locals, then constructs a NotificationsViewModel from them. Because of the
 * locals, the lookup order is independent of the constructor's parameter order.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.presentation.main.notifications.NotificationsViewModel;

final class NotificationsFactory extends Lambda<NotificationsViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, NotificationsViewModel> {

    public static final NotificationsFactory INSTANCE = new NotificationsFactory();

    NotificationsFactory() {
        super(2);
    }

    @Override
    public final NotificationsViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppPreferences is resolved before the repository, even though the constructor takes the
        // repository first.
        AppPreferences appPreferences = receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        NotificationRepository notificationRepository =
                receiver.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null);
        // Argument order here is repository, then preferences, matching the constructor rather
        // than the lookups above.
        return new NotificationsViewModel(notificationRepository, appPreferences);
    }
}
