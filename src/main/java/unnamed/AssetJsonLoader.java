/*
 * Turns JSON text into model objects with the injected Gson, and falls back to a bundled asset
 * file when no text is given. loadModel reads the asset through readAssetJson and then maps the
 * text with parseJson. Any failure along the way is logged and null is returned, so callers must
 * check for null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class AssetJsonLoader {
    @Inject
    AppSettings prefs;

    @Inject
    Gson jsonMapper;

    public static final String TAG = "AssetJsonLoader";

    JsonParser jsonParser;

    public AssetJsonLoader() {

        AppClass.getComponent().inject(this);
        jsonParser=new JsonParser();
    }

    /**
     * A null or empty jsonStr means the asset named fileName is read instead. If that read fails,
     * parseJson receives null.
     */
    public SupportedFilesResponse loadModel(String jsonStr, String fileName) {
        try {
            if (TextUtils.isEmpty(jsonStr)) {

                jsonStr = readAssetJson(fileName);
            }
            return parseJson(jsonStr, SupportedFilesResponse.class);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            Logger.debug(TAG,"exception:");
            e.printStackTrace();
        }
        return null;
    }

    public <T> T parseJson(String jsonStr, Class<T> model) {
        Logger.debug(TAG,"json string :"+jsonStr+"model class:" +  model.getName());

        return jsonMapper.fromJson(jsonStr, model);
    }

    /**
     * The asset is parsed into a JSON tree and written back out, so the result is compact text of
     * one object. A top-level array makes getAsJsonObject throw, and that exception is not an
     * IOException, so it reaches the caller. Returns null on IOException.
     */
    public String readAssetJson(String fileName){
        try {
            AssetManager assetManager = AppClass.getInstance().getAssets();

            try (InputStream stream = assetManager.open(fileName)) {
                return jsonParser.parse(new InputStreamReader(
                        stream)).getAsJsonObject().toString();
            }


        } catch (IOException e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);
        }
        return null;
    }
}
