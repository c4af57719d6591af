/*
 * Holds one language entry for the picker: a flag drawable resource, a display name, a code, and a
 * mutable selected flag that the adapter and click listener change in place. equals and hashCode
 * both cover all four fields, including selected.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final int flagRes;
    public final String languageName;
    public final String languageCode;
    public boolean selected;

    public LanguageModel(final String languageName, final int flagRes, final String languageCode) {
        this.flagRes = flagRes;
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.selected = false;
    }

    @Override
    public int hashCode() {
        // The result is ((flagRes*31 + name hash)*31 + code hash)*31 + (selected ? 1 : 0). Because
        // selected is included, an entry's hash changes when it is toggled, so a lookup in a hash
        // set or map made before the toggle misses it afterwards.
        final int flagHash = this.flagRes * 31;
        int result = (flagHash + this.languageName.hashCode()) * 31;
        result = (result + this.languageCode.hashCode()) * 31;
        int selectedValue = this.selected ? 1 : 0;
        if (selectedValue != 0) {
            selectedValue = 1;
        }
        return result + selectedValue ;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance returns true at once. Otherwise every field must match, with name and
        // code compared null-safely through areEqual.
        if (this != o) {
            if (!(o instanceof LanguageModel)) {
                return false;
            }
            final LanguageModel model = (LanguageModel) o;
            if (this.flagRes != model.flagRes) {
                return false;
            }
            if (!Intrinsics.areEqual(this.languageName, model.languageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.languageCode, model.languageCode)) {
                return false;
            }
            if (this.selected != model.selected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // flagRes is printed under the label src.
        sb.append("LanguageModel(src=");
        sb.append(this.flagRes);
        sb.append(", languageName=");
        sb.append(this.languageName);
        sb.append(", languageCode=");
        sb.append(this.languageCode);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
