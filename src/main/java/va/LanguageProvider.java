package va;

import java.io.File;

/** The app's helper object (utils.LanguageProvider) under the package the decompiled gallery screens import it from; each member hands on. */
public final class LanguageProvider {
    private LanguageProvider() {
    }

    public static File getSaveDirectory() {
        return utils.LanguageProvider.getSaveDirectory();
    }

    public static String formatFileSize(long size) {
        return utils.LanguageProvider.formatFileSize(size);
    }
}
