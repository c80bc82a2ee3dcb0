package uno.intersoft.parkplaza.presentation.main.mobile_key;

import androidx.recyclerview.widget.h;

import java.util.Date;

import n.h0.d.l_2;

import org.jetbrains.annotations.NotNull;

final class DateDiffCallback extends h.d_2<Date> {

    @Override
    public boolean a(@NotNull final Date oldItem, @NotNull final Date newItem) {
        // a and b both use l_2.a, so sameness and content are one test.
        return l_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(@NotNull final Date oldItem, @NotNull final Date newItem) {
        return l_2.a(oldItem, newItem);
    }
}
