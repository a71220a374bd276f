package com.tool.audio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.framework.utils.string_processing.StringHelper;

/**
 * Empty / error placeholder shown in place of a list: an icon, a message and an optional reload
 * button. Hidden until abnormal() is called.
 */
public class HintView extends LinearLayout {

    private final TextView tvHint;

    private final TextView btnReload;

    public HintView(Context context) {
        this(context, null);
    }

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_hint, this, true);
        tvHint = findViewById(R.id.tv_hint_view_text);
        btnReload = findViewById(R.id.btn_hint_view_reload);
        setVisibility(GONE);
    }

    /**
     * Content is shown: the placeholder hides.
     */
    public void normal() {
        setVisibility(GONE);
    }

    /**
     * Shows the placeholder: the network hint when isNoNet, else text (or "暂无数据" when empty).
     * The reload button stays hidden until showReloadButton().
     */
    public void abnormal(boolean isNoNet, String text) {
        setVisibility(VISIBLE);
        btnReload.setVisibility(GONE);
        tvHint.setText(isNoNet ? "网络连接失败，请检查网络" : StringHelper.notNull(text, "暂无数据"));
    }

    public void showReloadButton() {
        btnReload.setVisibility(VISIBLE);
    }

    public void setReloadOnClickListener(View.OnClickListener listener) {
        btnReload.setOnClickListener(listener);
    }
}
