/*
 * Diffs a RecyclerView list of Integer values, treating two rows as the same item with the same
 * content exactly when their int values match.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key;

import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;

final class IntDiffCallback extends DiffUtil.ItemCallback<Integer> {

    @Override
    public boolean areContentsTheSame(@NotNull final Integer oldItem, @NotNull final Integer newItem) {
        // Passing the Integer to an int helper unboxes it, so two distinct Integer objects holding
        // 200 compare equal, which a reference == on Integer would not guarantee.
        return areContentsSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull final Integer oldItem, @NotNull final Integer newItem) {
        return areItemsSame(oldItem, newItem);
    }

    public boolean areItemsSame(final int oldItem, final int newItem) {
        return oldItem == newItem;
    }

    public boolean areContentsSame(final int oldItem, final int newItem) {
        return oldItem == newItem;
    }
}
