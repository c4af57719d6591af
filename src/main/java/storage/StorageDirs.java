package storage;

import java.io.File;

import utils.LanguageProvider;

/** The app's save directory as the decompiled code names it; hands on to LanguageProvider.getSaveDirectory(). */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static File getAppDir() {
        return LanguageProvider.getSaveDirectory();
    }
}
