package com.tool.audio.common.widget.dialog;

import android.os.Bundle;

/**
 * Tells the user they may not post; the message comes from setAccountDesc. Same look as AccountAbnormalDialog.
 */
public class NoPostPermissionDialog extends AccountAbnormalDialog {

    public static NoPostPermissionDialog newInstance() {
        NoPostPermissionDialog mLoadDialog = new NoPostPermissionDialog();
        Bundle args = new Bundle();
        mLoadDialog.setArguments(args);
        return mLoadDialog;
    }

    @Override
    protected String getDialogDefaultTag() {
        return "TAG_NO_POST_PERMISSION_DIALOG";
    }
}
