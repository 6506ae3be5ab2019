/*
 * Computes a temp file path on external storage once, when the holder class is first used, and
 * logs it. The path stays empty unless external storage reports mounted; in that case it is the
 * storage root followed by a fixed relative file name.
 */
package app.visual;

import android.os.Environment;
import android.util.Log;

import app.device.net.FileUtils;
import app.net.StringHelper;
import analysis.common.log.Logger;

/**
 * SD 卡上的临时文件路径
 */
public class TempPathManager {
    public String tempPath = "";

    private TempPathManager() {
        boolean sdCardAvailable;
        // Compares against the literal state string, which has the same value as
        // Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            sdCardAvailable = true;
        } else {
            Log.w(FileUtils.TAG, "SDCARD is not MOUNTED !");
            sdCardAvailable = false;
        }

        if(sdCardAvailable){
            StringBuilder builder = new StringBuilder();
            String outPath = "";

            try{
                outPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }catch(Exception ex){}

            tempPath = StringHelper.appendTwo(builder, outPath, "/Arurora/temp.c");
        }
        Logger.instance.v("AuthManager:" + tempPath);
    }

    public static class AuthManagerHolder{
        public static final TempPathManager instance = new TempPathManager();
    }
}
