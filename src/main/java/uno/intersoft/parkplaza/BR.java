/*
 * Integer ids for data-binding variables and observable properties; generated bindings compare
 * these numbers to decide which variable a call targets, so each must stay unique. Values run from
 * 0 to 69 with no gaps, one per line in declaration order, which is not alphabetical: arrivalDate,
 * enabled, item, presenter and services sit out of place.
 */
package uno.intersoft.parkplaza;

/**
 * Ids of the layout variables, as setVariable and notifyPropertyChanged use them.
 */
public class BR {
    /**
     * Id 0 is data binding's id for every property at once: notifyPropertyChanged with _all makes
     * bound views re-read all their expressions rather than one.
     */
    public static final int _all = 0;

    /**
     * Named ids start at 1 so none clashes with _all; for example,
     * notifyPropertyChanged(BR.loading) sends 37 and refreshes only the expressions that read
     * loading.
     */
    public static final int addQuantityListener = 1;
    public static final int backClickListener = 2;
    public static final int backVisible = 3;
    public static final int cardWidth = 4;
    public static final int category = 5;
    public static final int categorySelected = 6;
    public static final int clickListener = 7;
    public static final int collapsed = 8;
    public static final int collapsible = 9;
    public static final int contentVisible = 10;
    /**
     * Placed after contentVisible rather than in alphabetical order, so code must use the constant
     * and never assume an ordering.
     */
    public static final int arrivalDate = 11;
    public static final int country = 12;
    public static final int coverDrawable = 13;
    public static final int date = 14;
    public static final int descriptionExpanded = 15;
    public static final int descriptionToggleListener = 16;
    public static final int drawerToggleListener = 17;
    public static final int empty = 18;
    public static final int expanded = 19;
    public static final int filterName = 20;
    public static final int footerVisible = 21;
    public static final int fragment = 22;
    public static final int greeting = 23;
    public static final int enabled = 24;
    public static final int hasCompanies = 25;
    public static final int hasContent = 26;
    public static final int hasDate = 27;
    public static final int hasItems = 28;
    public static final int hasOrders = 29;
    public static final int header = 30;
    public static final int highlighted = 31;
    public static final int isChecked = 32;
    /**
     * isChecked, isCollapsed and isSelected are ids of their own, distinct from collapsed (8) and
     * selected (50), so a layout bound to one is not refreshed by a change notice for the other.
     */
    public static final int isCollapsed = 33;
    public static final int isLoading = 34;
    public static final int isSelected = 35;
    public static final int listener = 36;
    public static final int loading = 37;
    public static final int message = 38;
    public static final int mobileKeyState = 39;
    public static final int model = 40;
    public static final int navigateUpListener = 41;
    public static final int navigation = 42;
    public static final int order = 43;
    public static final int item = 44;
    public static final int orderDetails = 45;
    public static final int progress = 46;
    public static final int refreshListener = 47;
    public static final int refreshing = 48;
    public static final int secondary = 49;
    public static final int selected = 50;
    public static final int serviceItem = 51;
    public static final int showDateClickListener = 52;
    public static final int showMenu = 53;
    public static final int showNavigation = 54;
    public static final int showSchedule = 55;
    public static final int status = 56;
    public static final int subtractQuantityListener = 57;
    public static final int timeUnit = 58;
    public static final int title = 59;
    public static final int toggle = 60;
    public static final int presenter = 61;
    public static final int total = 62;
    public static final int services = 63;
    public static final int transparent = 64;
    public static final int validateClickListener = 65;
    public static final int vehicle = 66;
    public static final int viewModel = 67;
    public static final int visible = 68;
    public static final int vmv = 69;
}
