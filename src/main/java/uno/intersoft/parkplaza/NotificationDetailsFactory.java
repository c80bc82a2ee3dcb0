package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.NotificationRepository;
import uno.intersoft.parkplaza.presentation.main.notification_details.NotificationDetailsViewModel;

/**
 * Builds a NotificationDetailsViewModel from the same two dependencies as NotificationsFactory,
 * passed repository first and preferences second.
 */
final class NotificationDetailsFactory extends m_2<NotificationDetailsViewModel>
        implements p_2<q.c.c.m.a, q.c.c.j.a, NotificationDetailsViewModel> {

    public static final NotificationDetailsFactory INSTANCE = new NotificationDetailsFactory();

    NotificationDetailsFactory() {
        super(2);
    }

    @Override
    public final NotificationDetailsViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // Each call looks up both dependencies again and returns a new view model.
        return new NotificationDetailsViewModel(
                receiver.e(a0.b(NotificationRepository.class), null, null),
                receiver.e(a0.b(AppPreferences.class), null, null));
    }
}
