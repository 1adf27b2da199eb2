/*
 * Process-wide holder for three PrefsStore instances, created on the first getInstance call.
 */
package unnamed;

public class StoreRegistry {

    private static StoreRegistry instance;
    private PrefsStore recentsStore, bitmapsStore, pageCountStore;

    private StoreRegistry() {
    }

    public static StoreRegistry getInstance() {
        if (instance == null) {
            instance = new StoreRegistry();

        }
        return instance;
    }

    public void setRecentsStore(PrefsStore recentsStore) {
        this.recentsStore = recentsStore;
    }

    /**
     * Returns null until setRecentsStore has been called; RecentFilesManager calls methods on the
     * result directly, so the store must be set first.
     */
    public PrefsStore getRecentsStore() {
        return recentsStore;
    }

    public void setBitmapsStore(PrefsStore bitmapsStore) {
        this.bitmapsStore = bitmapsStore;
    }

    public PrefsStore getBitmapsStore() {
        return bitmapsStore;
    }

    public void setPageCountStore(PrefsStore pageCountStore) {
        this.pageCountStore = pageCountStore;
    }

    public PrefsStore getPageCountStore() {
        return pageCountStore;
    }
}
