/*
 * Supplies a Koin definition body that resolves a NotificationRepository and AppPreferences from
 * the scope. It builds a new NotificationDetailsViewModel with them, repository first. INSTANCE
 * holds nothing, so each result depends only on what the scope returns.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.presentation.main.notification_details.NotificationDetailsViewModel;

final class NotificationDetailsFactory extends Lambda<NotificationDetailsViewModel>
        implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, NotificationDetailsViewModel> {

    public static final NotificationDetailsFactory INSTANCE = new NotificationDetailsFactory();

    NotificationDetailsFactory() {
        super(2);
    }

    @Override
    public final NotificationDetailsViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // Null arguments fail here with the parameter name, before either lookup runs.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right, so the repository lookup runs first. If it
        // throws, AppPreferences is never looked up and no view model is made.
        return new NotificationDetailsViewModel(
                receiver.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
