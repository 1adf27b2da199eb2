/*
 * Static helpers for views and strings. They cover MIME lookup by file extension, joining and
 * splitting string lists with the fixed delimiter "__splitter__", switching a window's fullscreen
 * flag, and hiding the soft keyboard. joinStrings and splitStrings reverse each other for
 * non-empty lists of non-empty items that do not contain the delimiter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;

public class UiUtils {
    /**
     * Returns null when the name has no extension or MimeTypeMap has no mapping for it;
     * ShareHelper treats an empty result as a failure.
     */
    public static String getMimeTypeFromUrl(String url){
        String extension= FileUtils.getExtension(url);
        String mime=null;
        if (extension!=null){
            mime= MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mime;
    }

    /**
     * Null and empty lists both give null. For example, a, b and c give
     * "a__splitter__b__splitter__c".
     */
    public static String joinStrings(List<String> array){
        if (array==null) {
            ExceptionLogger.logMessage("UiUtil: convertArrayListToString() : array is null");
            return null;
        }
        if (array.size()==0){
            return null;
        }
        String value="";
        for (int i=0;i<array.size();i++){
            value+=array.get(i);
            if (i<array.size()-1)
                value+="__splitter__";
        }
        return value;
    }

    /**
     * Unwraps the chain of ContextWrapper base contexts until it reaches an Activity, and returns
     * null if there is none.
     */
    private static Activity findActivity(Context context) {
        if(context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper)context).getBaseContext());
        }

        return null;
    }

    /**
     * Changes only the FLAG_FULLSCREEN bit and keeps all other flags. setAttributes is needed for
     * the change to take effect.
     */
    public static void setFullScreen(Activity activity, boolean fullscreen) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();

        if (fullscreen) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        window.setAttributes(params);
    }


    public static void hideKeyboard(View view) {
        hideKeyboardFromWindow(null,view);
    }

    /**
     * Applies the window mask first, if a window is given, then asks the input method manager to
     * hide the keyboard. Only when hideSoftInputFromWindow reports that nothing was hidden, and
     * input is still active, is the same mask applied to the host activity's window. A null view
     * stops after the window step.
     */
    public static void hideKeyboardFromWindow(Window window,View view){
        if (window!=null){
            window.setSoftInputMode(window.getAttributes().softInputMode & (-3));
        }
        if(view == null) return;

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if(!imm.isActive()) return;

        if(!imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            if(!imm.isActive()) return;

            Activity activity = findActivity(view.getContext());
            if(activity != null) {
                window = activity.getWindow();
                window.setSoftInputMode(window.getAttributes().softInputMode & (-3));
            }

        }
    }

    /**
     * A null or empty string gives null. String.split drops trailing empty strings, so
     * "a__splitter__" gives just a.
     */
    public static List<String> splitStrings(String splitString){
        List<String> list=null;
        if (!TextUtils.isEmpty(splitString)){
            String[] values=splitString.split("__splitter__");
            list=new ArrayList<>();
            for (String s:values){
                list.add(s);
            }
        }
        return list;
    }

}
