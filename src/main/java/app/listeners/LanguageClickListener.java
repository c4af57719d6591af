/*
 * Handles a tap on one language row. It clears selected on every LanguageModel in the adapter's
 * list, marks the row at the captured position, and calls the weakly held
 * LanguageSelectionListener if it still exists. It then redraws the whole list with
 * notifyDataSetChanged.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final int position;
    public final LanguageAdapter adapter;
    public final LanguageModel languageModel;

    @Override
    public final void onClick(final View view) {
        final LanguageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        final LanguageModel model = this.languageModel;
        Intrinsics.checkNotNullParameter(model, "$languageModel");
        final ArrayList<LanguageModel> languages = adapter.languages;
        final Iterator<LanguageModel> iterator = languages.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
        // The flag is set through the position captured at bind time, while the callback receives
        // the captured model.
        languages.get(this.position).selected = true;
        final LanguageAdapter.LanguageSelectionListener languageSelectionListener = adapter.listener.get();
        if (languageSelectionListener != null) {
            languageSelectionListener.onLanguageSelected(model);
        }
        // A full refresh rebinds every row, so each one picks up its new check-mark visibility.
        adapter.notifyDataSetChanged();
    }

    public LanguageClickListener(final LanguageAdapter adapter, final int position, final LanguageModel languageModel) {
        this.adapter = adapter;
        this.position = position;
        this.languageModel = languageModel;
    }
}
