/*
 * Tells DiffUtil how to match Country rows between list updates: rows with equal ids are the same
 * item, and a row is rebound only when the two Country objects differ by equals.
 */
package uno.intersoft.parkplaza.presentation.main.countrylist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import uno.intersoft.parkplaza.ui.model.Country;

final class CountryDiffCallback extends DiffUtil.ItemCallback<Country> {

    @Override
    public boolean areContentsTheSame(@NotNull final Country oldItem, @NotNull final Country newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull final Country oldItem, @NotNull final Country newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
