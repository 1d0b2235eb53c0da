/*
 * Reads a whole asset file into a UTF-8 string, returning null if opening or reading it throws an
 * IOException.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.untils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtils {


    private static final String TAG = "CommonUtils";

    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private CommonUtils() {
    }

    //    Reading JSON From A ASSETS Files Path
    public static String loadJSONFromAsset(Context context, String path) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(path);
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Log.d(TAG, "Exception Occurred : " + ex.getMessage());
            // Callers must handle null, which stands for any read failure.
            return null;
        }
        return json;
    }

}
