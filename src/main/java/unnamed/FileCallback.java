/*
 * Callback that receives a single java.io.File, one call per file.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
      void onFile(File file);
}
