package com.tool.audio.framework.utils.update_version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.tool.audio.BuildConfig;
import com.tool.audio.framework.utils.string_processing.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App update prompt from an update JSON such as
 * {"VersionCode":2,"VersionName":"1.0.1","ModifyContent":"...","DownloadUrl":"https://..."}.
 */
public class XUpdateUtils {

    /**
     * Every callback has an empty default, so a caller overrides only what it needs.
     */
    public interface UpdateAppListener {
        // The JSON names no newer version (or cannot be read); nothing is shown.
        default void onNoNewVersion() {
        }

        // The user chose to update; the download address opens in the browser.
        default void onUpdate(String downloadUrl) {
        }

        // The user put the update off.
        default void onCancel() {
        }
    }

    /**
     * Shows the update prompt when the JSON's VersionCode is above this build's; otherwise only
     * calls onNoNewVersion.
     */
    public static void customUpdateByUpdateJsonStr(Activity activity, String updateJson, UpdateAppListener listener) {
        JSONObject json;
        try {
            json = new JSONObject(StringHelper.notNull(updateJson));
        } catch (JSONException e) {
            listener.onNoNewVersion();
            return;
        }
        if (json.optInt("VersionCode", 0) <= BuildConfig.VERSION_CODE) {
            listener.onNoNewVersion();
            return;
        }
        String downloadUrl = json.optString("DownloadUrl");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + json.optString("VersionName"))
                .setMessage(json.optString("ModifyContent"))
                .setPositiveButton("立即更新", (dialog, which) -> {
                    listener.onUpdate(downloadUrl);
                    if (!StringHelper.isEmpty(downloadUrl)) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                })
                .setNegativeButton("以后再说", (dialog, which) -> listener.onCancel())
                .show();
    }
}
