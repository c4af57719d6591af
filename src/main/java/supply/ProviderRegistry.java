package supply;

import java.util.Collections;
import java.util.List;

/** The registered value providers; ArrayUtils only touches the list before reading its flag. None is registered. */
public final class ProviderRegistry {
    /**
     * The empty list is immutable: add throws UnsupportedOperationException, so registering means
     * replacing it.
     */
    public static final List<ValueProvider> entries = Collections.emptyList();

    private ProviderRegistry() {
    }
}
