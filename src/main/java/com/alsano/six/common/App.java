package com.alsano.six.common;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.viterbi.common.base.VTBApplication;

import io.paperdb.Paper;

/**
 * The application: starts the libraries the screens use (Paper for the recent list, utilcode,
 * DialogX).
 */
public class App extends VTBApplication {

    /** Channel name passed to the helper init and to the privacy page. */
    public static String channel = "default";
    /** Short privacy note the privacy page shows. */
    public static String appPrivacy = "本应用只在本机读取和处理您选择的照片、视频和音频，不上传任何数据。";

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        Utils.init(this);
        DialogX.init(this);
    }
}
