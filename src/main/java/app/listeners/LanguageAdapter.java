/*
 * Shows a RecyclerView list of LanguageModel rows, each with a flag, a name and a check mark that
 * is visible only on selected rows. The constructor marks the entry whose languageCode equals
 * selectedCode as the single selected one. After that, a LanguageClickListener attached to each
 * row in onBindViewHolder moves the selection, notifies the weakly held listener and redraws the
 * list. Selection lives in the LanguageModel objects themselves, so the adapter and the click
 * listeners read and write the same list.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.databinding.LanguageAdapterItemBinding;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefHelper;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Shared with LanguageClickListener, which changes the selected flags in place.
     */
    public final ArrayList<LanguageModel> languages;
    /**
     * Held weakly, so the adapter does not keep the listener alive. Once it is collected, clicks
     * only update the selection.
     */
    public final WeakReference<LanguageSelectionListener> listener;
    public final String selectedCode;

    public LanguageAdapter(final PrefHelper prefHelper, final ArrayList<LanguageModel> languages, final WeakReference<LanguageSelectionListener> listener, final String selectedCode) {
        super();
        Intrinsics.checkNotNullParameter(selectedCode, "selectedCode");
        this.languages = languages;
        this.listener = listener;
        this.selectedCode = selectedCode;
        // On each match, every entry is cleared and the matching index is set. With duplicate
        // codes the last match wins: for [en, fr, en] and "en", index 2 ends up selected. If
        // nothing matches, no flag is touched.
        int index = 0;
        for (final Object next : languages) {
            final int nextIndex = index + 1;
            // index becomes negative only if it wrapped past Integer.MAX_VALUE, and that case
            // throws.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(((LanguageModel)next).languageCode, this.selectedCode)) {
                final Iterator<LanguageModel> iterator2 = this.languages.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().selected = false;
                }
                this.languages.get(index).selected = true;
            }
            index = nextIndex;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LanguageViewHolder languageViewHolder = (LanguageViewHolder)holder;
        final Object value = this.languages.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "mLanguageList[position]");
        final LanguageModel languageModel = (LanguageModel)value;
        boolean selected = languageModel.selected;
        final LanguageAdapterItemBinding binding = languageViewHolder.binding;
        ImageView imageView;
        int visibility;
        // INVISIBLE, unlike GONE, keeps the check mark's space, so the row layout stays the same
        // when selection changes.
        if (selected) {
            imageView = binding.selectedLanguage;
            visibility = View.VISIBLE;
        } else {
            imageView = binding.selectedLanguage;
            visibility = View.INVISIBLE;
        }
        imageView.setVisibility(visibility);
        binding.txtLang.setText(languageModel.languageName);
        binding.countryIc.setImageResource(languageModel.flagRes);
        // A new listener is made on each bind. It captures this position, used to set selected,
        // and this model, passed to the callback.
        binding.root.setOnClickListener(new LanguageClickListener(this, position, languageModel));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        final View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.language_adapter_item, recyclerView, false);
        // missingId tracks the view ID being looked up so the error names the first missing one.
        int missingId = R.id.country_ic;
        final ShapeableImageView countryIc = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.country_ic);
        // missingId is updated before each lookup. When a child is null, the block exits and the
        // exception below names that id; if all three are found, the method returns early.
        Label_0136: {
            if (countryIc != null) {
                // The inflated root is cast to ConstraintLayout, so the layout's root must be one.
                final ConstraintLayout constraintLayout = (ConstraintLayout)itemView;
                missingId = R.id.selectedLanguage;
                final ImageView selectedLanguage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.selectedLanguage);
                if (selectedLanguage != null) {
                    missingId = R.id.txtLang;
                    final TextView txtLang = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtLang);
                    if (txtLang != null) {
                        return (RecyclerView.ViewHolder)new LanguageViewHolder(new LanguageAdapterItemBinding(constraintLayout, countryIc, selectedLanguage, txtLang));
                    }
                }
                break Label_0136;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so it is not tied to a language if the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position has its own view type, so a holder is only reused for the same position.
        return position;
    }

    public interface LanguageSelectionListener {
        void onLanguageSelected(final LanguageModel language);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageAdapterItemBinding binding;

        public LanguageViewHolder(final LanguageAdapterItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
