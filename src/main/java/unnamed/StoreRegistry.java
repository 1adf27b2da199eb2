package unnamed;

/**
 * Holds three PrefsStore slots for the whole process. Each slot stays null until its setter runs;
 * the getters never create one.
 */
public class StoreRegistry {

    private static StoreRegistry instance;
    private PrefsStore primaryStore, secondaryStore, tertiaryStore;

    private StoreRegistry() {
    }

    /**
     * Creates the single instance on the first call.
     */
    public static StoreRegistry getInstance() {
        if (instance == null) {
            instance = new StoreRegistry();

        }
        return instance;
    }

    public void setPrimaryStore(PrefsStore primaryStore) {
        this.primaryStore = primaryStore;
    }

    public PrefsStore getPrimaryStore() {
        return primaryStore;
    }

    public void setSecondaryStore(PrefsStore secondaryStore) {
        this.secondaryStore = secondaryStore;
    }

    public PrefsStore getSecondaryStore() {
        return secondaryStore;
    }

    public void setTertiaryStore(PrefsStore tertiaryStore) {
        this.tertiaryStore = tertiaryStore;
    }

    public PrefsStore getTertiaryStore() {
        return tertiaryStore;
    }
}
