/*
 * Builds the navigation action from the register screen to the web view screen, carrying the URL
 * to load as an argument. Callers go through the single companion instance, whose actionToWebView
 * wraps the URL in a private NavDirections implementation with value-based equality.
 */
package uno.intersoft.parkplaza.presentation.login.register;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.R;

/**
 * Contains all screen directions of Register section.
 */
public final class RegisterDirections {
    /**
     * Companion of navigation actions.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {

        /**
         * Private, so companion is the only instance of this class.
         */
        private Companion() {
        }

        /**
         * Navigate to WebViewFragment.
         * @param webURL: URL to be loaded into fragment.
         * @return NavDirections of the action.
         */
        public final NavDirections actionToWebView(String webURL) {
            return new RegisterDirections.ActionRegisterFragmentToWebViewFragment(webURL);
        }
    }

    /**
     * Equality and hashing depend only on webURL, so two actions for the same URL compare equal.
     */
    private static final class ActionRegisterFragmentToWebViewFragment implements NavDirections {

        /**
         * URL to be loaded into fragment.
         */
        private final String webURL;

        @Override
        public int getActionId() {
            return R.id.action_registerFragment_to_webViewFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The destination has to read the URL under the key "link", and a null URL is stored
            // as null.
            result.putString("link", this.webURL);
            return result;
        }

        public ActionRegisterFragmentToWebViewFragment(String webURL) {
            this.webURL = webURL;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RegisterDirections.ActionRegisterFragmentToWebViewFragment) {
                    RegisterDirections.ActionRegisterFragmentToWebViewFragment action = (RegisterDirections.ActionRegisterFragmentToWebViewFragment)other;
                    // Intrinsics.areEqual is null-safe, so two actions with null URLs are equal.
                    if (Intrinsics.areEqual(this.webURL, action.webURL)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String url = this.webURL;
            // A null URL hashes to 0, which matches equals treating two null URLs as equal.
            return url != null ? url.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionRegisterFragmentToWebViewFragment(webURL=" + this.webURL + ")";
        }
    }
}
