package flags;

import java.util.Collections;
import java.util.List;

/** The registered flag suppliers; b0_2 only touches the list before reading its flag. None is registered. */
public final class FlagProviders {
    /**
     * The empty list is immutable: add throws UnsupportedOperationException, so registering means
     * replacing it.
     */
    public static final List<ValueSupplier> ALL = Collections.emptyList();

    private FlagProviders() {
    }
}
