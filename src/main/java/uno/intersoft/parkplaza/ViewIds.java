package uno.intersoft.parkplaza;

/**
 * Ids of the views that activities and fragments look up with findViewById.
 */
public final class ViewIds {

    public static final int navHostFragment = R.id.navHostFragment;
    public static final int rootLayout = R.id.rootLayout;
    public static final int webView = R.id.webView;
    public static final int icon_notification = R.id.icon_notification;
    public static final int icon_notification_bell = R.id.icon_notification_bell;

    private ViewIds() {
    }
}
