package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.NotificationRepository;
import uno.intersoft.parkplaza.presentation.main.notifications.NotificationsViewModel;

/**
 * Builds a NotificationsViewModel from NotificationRepository and AppPreferences. One stateless
 * INSTANCE serves all calls.
 */
final class NotificationsFactory extends m_2<NotificationsViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, NotificationsViewModel> {

    public static final NotificationsFactory INSTANCE = new NotificationsFactory();

    NotificationsFactory() {
        super(2);
    }

    @Override
    public final NotificationsViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // AppPreferences is looked up first, but the constructor takes the repository first. Match
        // the constructor's argument order to its signature, not to the order of these lookups.
        AppPreferences appPreferences = receiver.e(a0.b(AppPreferences.class), null, null);
        NotificationRepository notificationRepository =
                receiver.e(a0.b(NotificationRepository.class), null, null);
        return new NotificationsViewModel(notificationRepository, appPreferences);
    }
}
