/*
 * Lets a RecyclerView list of Date values diff its updates, matching rows by Date equality.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class DateDiffCallback extends DiffUtil.ItemCallback<Date> {

    @Override
    public boolean areContentsTheSame(@NotNull final Date oldItem, @NotNull final Date newItem) {
        // Both checks use Intrinsics.areEqual, so sameness and content are one test.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull final Date oldItem, @NotNull final Date newItem) {
        // Date.equals compares millisecond values, so a date whose time changes counts as a new
        // item and is removed and inserted rather than rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
