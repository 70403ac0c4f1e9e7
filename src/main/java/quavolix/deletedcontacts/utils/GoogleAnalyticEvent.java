/*
 * Groups analytics event names by screen as string constants in nested classes, so callers build
 * tracker hits from one shared set of action and label texts. The nested classes are inner
 * classes, not static ones, but they hold only compile-time constants. Their values are therefore
 * read through the class names with no instance of any class.
 */
package quavolix.deletedcontacts.utils;

public class GoogleAnalyticEvent {

    public class SplashScreenEvent {
        public static final String VIEW_SPLASH_SCREEN = "View SplashScreen";
        public static final String APPVERSION = "App Version";

    }

    public class InfoScreenEvent {
        public static final String VIEW_INFO_SCREEN = "View SplashScreen";
       }

    /**
     * Contact screen names: a view name, an on-screen name, then one name for each button whose
     * press the screen reports.
     */
    public class ContactScreenEvent {
        public static final String VIEW_CONTACT_SCREEN = "View ContactScreen";
        public static final String ON_CONTACT_SCREEN = "On ContactScreen";
        public static final String PRESSED_ALL_BUTTON = "Pressed All Button";
        public static final String PRESSED_DELETED_BUTTON = "Pressed Deleted Button";
        public static final String PRESSED_REFRESH_BUTTON = "Pressed Refresh Button";
        public static final String PRESSED_RATE_ME_BUTTON = "Pressed Rate Me Button";
        public static final String PRESSED_FEED_BACK_ME_BUTTON = "Pressed FeedBack Me Button";
        public static final String PRESSED_DONATE_BUTTON = "Pressed Donate Button";
        public static final String PRESSED_RESTORE_ALL_BUTTON = "Pressed Restore All Button";

    }

    /**
     * Feedback screen names; FEED_BACK is a bare noun rather than a view or press action, unlike
     * the names beside it.
     */
    public class FeedBackScreenEvent {
        public static final String VIEW_FEED_BACK_SCREEN = "View FeedBackScreen";
        public static final String ON_FEED_BACK_SCREEN = "On FeedBackScreen";
        public static final String PRESSED_SEND_FEED_BACK_BUTTON = "Pressed Send FeedBack Button";
        public static final String FEED_BACK = "FeedBack";


    }

    public class DonateScreenEvent {
        /**
         * DonateActivity sends this same text as literals for its screen name and for its event
         * action and label.
         */
        public static final String VIEW_DONATE_SCREEN = "View DonateScreen";
        public static final String ON_DONATE_SCREEN = "On DonateScreen";
    }

    public class AboutUsScreenEvent {

        public static final String VIEW_ABOUT_US_SCREEN = "View AboutUsScreen";
        public static final String ON_ABOUT_US_SCREEN = "On AboutUsScreen";
        public static final String PRESSED_ABOUT_US_BUTTON = "Pressed About Us Button";

    }

    public class WishScreenEvent {

        public static final String VIEW_WISH_SCREEN = "View WishScreen";
        public static final String ON_WISH_SCREEN = "On WishScreen";
        public static final String PRESSED_SUBMIT_BUTTON = "Pressed Submit Button";
        /**
         * The value is all upper case, unlike the other constants, so text compared against it
         * must match exactly as written.
         */
        public static final String WISH = "WISH";

    }
}
