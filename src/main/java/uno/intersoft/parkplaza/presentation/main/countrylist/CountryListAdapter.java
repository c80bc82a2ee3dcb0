/*
 * Renders a list of Country items as data-bound cards, with DiffUtil updating the list through
 * CountryDiffCallback. The card width is computed once in the constructor from the activity's
 * screen size and density. It is then truncated to an int and handed, with the shared view model,
 * to each view holder's bind call. Each bound row's itemView also carries its Country as the view
 * tag.
 */
package uno.intersoft.parkplaza.presentation.main.countrylist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import org.jetbrains.annotations.NotNull;

import uno.intersoft.parkplaza.binding.ListItemCountryBinding;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.ui.model.Country;

public final class CountryListAdapter extends ListAdapter<Country, CountryListAdapter.CountryViewHolder> {

    private final CountryListViewModel viewModel;
    private final MainActivity activity;
    private final float density;
    private final double cardWidth;

    public CountryListAdapter(final CountryListViewModel vm, final MainActivity activity) {
        super(new CountryDiffCallback());
        this.viewModel = vm;
        this.activity = activity;
        this.density = activity.getDensity();
        // Width is screen inches times 5 when density is above 3 and times 4 otherwise, so a
        // 6.0-inch screen gives 30.0 or 24.0. The field is final, so the value stays fixed for
        // this adapter's lifetime.
        this.cardWidth = density > 3
                ? activity.getScreenSizeInches() / 0.20
                : activity.getScreenSizeInches() / 0.25;
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        private final ListItemCountryBinding binding;

        public CountryViewHolder(final ListItemCountryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /**
         * cardWidth arrives already truncated to an int by the caller. All three variables are set
         * before executePendingBindings() is called.
         */
        public final void bind(final Country item, final CountryListViewModel vm, final int cardWidth) {
            ListItemCountryBinding viewBinding = this.binding;
            viewBinding.setViewModel(vm);
            viewBinding.setCountry(item);
            viewBinding.setCardWidth(cardWidth);
            viewBinding.executePendingBindings();
        }
    }

    @NotNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final var binding = ListItemCountryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new CountryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull final CountryViewHolder holder, final int position) {
        final var countryItem = getItem(position);
        holder.bind(countryItem, viewModel, (int) cardWidth);
        holder.itemView.setTag(countryItem);
    }
}
