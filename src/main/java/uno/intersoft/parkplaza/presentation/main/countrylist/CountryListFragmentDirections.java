/*
 * Builds the navigation action from the country list to the company list, carrying the chosen
 * country's id and name. Callers go through the single static companion, whose actionToCompanyList
 * wraps both values in a private NavDirections. That object supplies the action id and a Bundle of
 * arguments.
 */
package uno.intersoft.parkplaza.presentation.main.countrylist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import uno.intersoft.parkplaza.R;

public final class CountryListFragmentDirections {

    public static final class Companion {

        private Companion() {
        }

        public final NavDirections actionToCompanyList(final long countryId, @NotNull final String countryName) {
            return new ActionToCompanyListFragment(countryId, countryName);
        }
    }

    private static final class ActionToCompanyListFragment implements NavDirections {

        private final long countryId;

        @NotNull
        private final String countryName;

        public ActionToCompanyListFragment(final long countryId, @NotNull final String countryName) {
            this.countryId = countryId;
            this.countryName = countryName;
        }

        @NotNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, and the destination has to read the same
            // countryId and countryName keys to get the values back.
            final var result = new Bundle();
            result.putLong("countryId", this.countryId);
            result.putString("countryName", this.countryName);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_country_list_fragment_to_company_list_fragment;
        }

        @Override
        public boolean equals(@Nullable final Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionToCompanyListFragment)) return false;

            ActionToCompanyListFragment that = (ActionToCompanyListFragment) other;
            if (countryId != that.countryId) return false;
            return Intrinsics.areEqual(countryName, that.countryName);
        }

        @Override
        public int hashCode() {
            // Folds the long's high and low 32 bits together, as Long.hashCode does. For countryId
            // 5 and name n this gives 31 * 5 + n.hashCode(), which stays consistent with equals on
            // both fields.
            int result = (int) (countryId ^ (countryId >>> 32));
            result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "ActionCountryListFragmentToCompanyListFragment(countryId="
                    + countryId + ", countryName=" + countryName + ")";
        }
    }

    @NotNull
    public static final Companion companion = new Companion();
}
