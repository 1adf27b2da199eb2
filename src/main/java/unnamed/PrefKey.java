/*
 * Typed preference keys: the private constructor means only these constants exist, and toString()
 * returns the stored string that ViewerPrefs uses as the SharedPreferences key. Every key shares
 * the afv_ prefix.
 */
package unnamed;

public class PrefKey {
    public static final PrefKey fileViewMode = new PrefKey("afv_file_view_mode");
    public static final PrefKey fileSorter = new PrefKey("afv_file_sorter");
    public static final PrefKey fullscreenMode = new PrefKey("afv_fullscreen_mode");
    public static final PrefKey showGridView = new PrefKey("afv_show_grid_view");
    public static final PrefKey hasShownWelcome = new PrefKey("afv_has_shown_welcome");
    public static final PrefKey hasShownWelcomeWizard = new PrefKey("afv_has_shown_welcome_wizard");
    public static final PrefKey showHiddenFiles = new PrefKey("afv_show_hidden_files");
    public static final PrefKey imgInvertBackground = new PrefKey("afv_img_invert_background");
    public static final PrefKey hasRated = new PrefKey("afv_has_rated");
    public static final PrefKey sessionCount = new PrefKey("afv_session_count");
    public static final PrefKey sourceCodeLineNumbers = new PrefKey("afv_source_code_line_numbers");
    public static final PrefKey sourceCodeLineWrap = new PrefKey("afv_source_code_line_wrap");
    public static final PrefKey sourceCodeTheme = new PrefKey("afv_source_code_theme");
    public static final PrefKey showThumbnails = new PrefKey("afv_show_thumbnails");

    /**
     * equals is not overridden, so keys compare by identity, which holds because each constant is
     * a single instance.
     */
    private final String key;

    private PrefKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }

    /**
     * Stored by ordinal, as setDefaults does with Default, so reordering or inserting constants
     * changes what existing stored numbers mean.
     */
    public enum ViewMode {
        Default, Small, Large
    }
}
