package uno.intersoft.parkplaza.presentation.main.countrylist;

import androidx.recyclerview.widget.h;

import n.h0.d.l_2;

import org.jetbrains.annotations.NotNull;

import uno.intersoft.parkplaza.ui.model.Country;

final class CountryDiffCallback extends h.d_2<Country> {

    @Override
    public boolean a(@NotNull final Country oldItem, @NotNull final Country newItem) {
        return l_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(@NotNull final Country oldItem, @NotNull final Country newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
