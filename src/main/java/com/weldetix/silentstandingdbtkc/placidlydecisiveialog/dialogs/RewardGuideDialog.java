/*
 * Drives a rating guide in which the user picks one of five grid items and then taps the bottom
 * button. Positions 3 and 4 form the high group: they either open a copy dialog, or open a
 * configured address and schedule the comment dialog, or in state 1 copy highCode. Positions 0 to
 * 2 form the low group: the first tap swaps in the lowUrl image and hides the grid, and the second
 * tap copies lowCode. Every value comes from AppManager's comment info, read by loadConfig.
 * Arguments "code" = 1 and "number" reopen the dialog directly in state 1.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.weldetix.hasvirtuous.BrowserOpenHook;
import com.weldetix.hasvirtuous.DoubleIntegerSink;
import com.weldetix.hasvirtuous.FloatMapSink;
import com.weldetix.hasvirtuous.IntDoubleSink;
import com.weldetix.hasvirtuous.IntentMapSink;
import com.weldetix.hasvirtuous.ListNumberSink;
import com.weldetix.hasvirtuous.ListSink;
import com.weldetix.hasvirtuous.LongIntegerSink;
import com.weldetix.hasvirtuous.LongSeriesSink;
import com.weldetix.hasvirtuous.MapIntLongSink;
import com.weldetix.hasvirtuous.MapSink;
import com.weldetix.hasvirtuous.TextSink;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ImageLoader;
import com.weldetix.silentstandingdbtkc.upholsteryinvitationapter.ImageAdapter;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView commentBackground;
    private ImageView closeButton;
    private ImageView bottomButton;
    private GridView gridView;

    private List<String> items = new ArrayList<>();
    private ImageAdapter adapter;

    /**
     * -1 means nothing is picked yet. Grid taps set it to 0 to 4, and the "number" argument can
     * also set it.
     */
    private int selectedIndex = -1;
    private boolean claimed = false;
    /**
     * Only 0 lets the close button dismiss the dialog.
     */
    private int force = 0; //是否强制评论 0不是 1是
    private String highUrl = ""; //高分评论图片地址
    private String highCode = ""; //高分评论口令码
    private String lowUrl = ""; //低分评论图片地址
    private String lowCode = ""; //低分评论口令码
    private int guideState = 0;//0引导评分态 1口令提交态
    private String bgImage = "";
    private String tips = "";
    /**
     * Checked only for the high group, and before guideState.
     */
    private int copySwitch = 0;//0不弹 1弹出”复制口令“对话框
    private String url;

    private String placeholderText = "pzawosfbduqne";
    private byte unusedByte = (byte) 0xDB;

    private float unusedRatio = -82682.00f;

    @Override
    public void initViews(View view) {
        commentBackground = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_comment_background"));
        ListSink.getInstance().record(8666457L, new ArrayList<String>(), new ArrayList<String>());
        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_common_close_imageview"));
        bottomButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_comment_bottom_imageview"));
        gridView = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_comment_gridview"));
        LongIntegerSink.getInstance().record(7955302L, Integer.valueOf(5777455), 9929972, 7327306L);

        closeButton.setOnClickListener(this);
        IntDoubleSink.getInstance().refresh();
        bottomButton.setOnClickListener(this);

        // Runs before the arguments are read, because it resets guideState to 0. The arguments can
        // then still switch the dialog to state 1.
        loadConfig();

        // There are five items, "0" to "4". Their positions are the indices that handleAction
        // splits into 0–2 and 3–4.
        for (int i = 0; i < 5; i++) {
            items.add(i + "");
        }

        adapter = new ImageAdapter(activity, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter highlights the selection by position, so it must be told to redraw.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                ListNumberSink.getInstance().record(new ArrayList<String>(), 2975403, Integer.valueOf(6133457));

                selectedIndex = position;
                TextSink.getInstance().record("warmthmedicines");
            }
        });

        // getInt returns 0 for a missing key. A bundle without "number" therefore selects position
        // 0, which is in the low group, not -1.
        Bundle bundle = getArguments();

        if (bundle != null) {
            guideState = bundle.getInt("code");
            selectedIndex = bundle.getInt("number");
            // State 1 hides the grid and shows the high image. Any other state shows the
            // configured background.
            if (guideState == 1) {
                restoreGuide();

            } else {
                ImageLoader.showImage(activity, bgImage, commentBackground);
            }
        } else {
            ImageLoader.showImage(activity, bgImage, commentBackground);
        }
    }

    /**
     * Each value comes from a chain of getters. If any link is null, the catch stops the rest, and
     * the fields not yet set keep "" or 0. For example, with null comment info, force stays 0 and
     * bgImage stays "".
     */
    private void loadConfig() {
        try {
            force = AppManager.getInstance().getCommentInfo().getDetail().getForce();
            highUrl = AppManager.getInstance().getCommentInfo().getDetail().getHeighUrl();
            highCode = AppManager.getInstance().getCommentInfo().getDetail().getHeighCode();
            guideState = 0;
            bgImage = AppManager.getInstance().getCommentInfo().getDetail().getBgImage();
            copySwitch = AppManager.getInstance().getCommentInfo().getDetail().getCopySwitch();
            lowUrl = AppManager.getInstance().getCommentInfo().getDetail().getLowUrl();
            lowCode = AppManager.getInstance().getCommentInfo().getDetail().getLowCode();
            tips = AppManager.getInstance().getCommentInfo().getDetail().getTips();

            Logger.verbose( "vrggylszoforce=" + force);
            Logger.verbose( "vrggylszostar_heigh_url=" + highUrl);
            Logger.verbose( "vrggylszostar_heigh_code=" + highCode);
            Logger.verbose( "vrggylszobg_img=" + bgImage);
            Logger.verbose( "vrggylszocopy_switch=" + copySwitch);
            Logger.verbose( "vrggylszostar_low_url=" + lowUrl);
            Logger.verbose( "vrggylszostar_low_code=" + lowCode);
            Logger.verbose( "vrggylszotips=" + tips);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public String getLayoutName() {
         return "colleaguesacutenesslog";

    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // With force set to any value other than 0, close does nothing, so the user must go on
            // through the bottom button.
            if (force == 0) {
                dismiss();
                DataSubmit.logEvent("guide_reward_close", "0", "", "", "");
            }
        } else if (v == bottomButton) {
            handleAction();
        }
    }

    private void handleAction() {
        // Only positions 3 and 4, or a larger "number" argument, reach this branch.
        if (selectedIndex > 2) {
            // With copySwitch set to 1, the high group always goes to the copy dialog and closes,
            // whatever the state.
            if (1 == copySwitch) {
                DialogManager.getInstance().showCopyContentDialog(activity, 0);
                FloatMapSink.getInstance().record(7.846821E06F, new HashMap<>(), 6087704);

                dismiss();
                MapSink.getInstance().record(new HashMap<>());
            } else {
                if (guideState == 0) {
                    // The address is read when the button is tapped, not in loadConfig. An empty
                    // address opens nothing, but the dialog is still dismissed.
                    url = AppManager.getInstance().getCommentInfo().getDetail().getUrl();
                    AppManager.getInstance().scheduleCommentDialog(0, selectedIndex);

                    if (!TextUtils.isEmpty(url)) {
                        claimed = true;
                        openUrl(activity, url);

                    }

                    dismiss();
                } else {
                    // Here the high group copies highCode. The image shown was set by
                    // restoreGuide.
                    copyToClipboard(highCode);
                    Toast.makeText(activity, AppUtils.getResourceId(activity, "string", "picmjkzwvoaudltrbgefqh"), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        } else if (selectedIndex >= 0 && selectedIndex <= 2) {

            // For example, pick position 1 and tap: lowUrl is shown, the grid hides and the state
            // becomes 1. Tap again and lowCode is copied, a toast appears and the dialog closes.
            if (guideState == 0) {
                ImageLoader.showImage(activity, lowUrl, commentBackground);
                gridView.setVisibility(View.GONE);
                guideState = 1;
                DataSubmit.logEvent("guide_reward_comment", "0", "", "", "");
                DataSubmit.logEvent("guide_gift", "0", "", "", "");
            } else {
                copyToClipboard(lowCode);
                Toast.makeText(activity, AppUtils.getResourceId(activity, "string", "picmjkzwvoaudltrbgefqh"), Toast.LENGTH_SHORT).show();
                dismiss();
                DataSubmit.logEvent("guide_gift_copy", "0", "", "", "");
            }
        } else {
            // Reached when nothing is picked (-1) or when a negative "number" argument was passed.
            Toast.makeText(activity, AppUtils.getResourceId(activity, "string", "kqrgbnyujwehalspfivc"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the address with an ACTION_VIEW intent, so whichever installed app handles that URI
     * scheme receives it.
     */
    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        IntentMapSink.getInstance().record(new HashMap<>());
        // With no app for the address there is nothing to open; the dialog goes on as after an open.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        BrowserOpenHook.getInstance().trigger();
    }

    @Override
    public void onResume() {
        super.onResume();
        LongSeriesSink.getInstance().record(new ArrayList<String>(), new HashMap<>(), 7519899L);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "Label". The toast after each copy
     * tells the user the code was copied.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("Label", text);
        MapIntLongSink.getInstance().record(new HashMap<>(), 3137504, 5445839L, 9683021L);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Does nothing if the background view was not found. It also catches and prints any exception
     * so that a failing image load cannot crash initViews.
     */
    protected void restoreGuide() {
        Logger.error("vrggylszocom onRestart called.0");
        try {
            if (commentBackground != null) {
                Logger.error("vrggylszocom onRestart called.1");
                IntDoubleSink.getInstance().record(3968628, 8.183415E06);
                gridView.setVisibility(View.GONE);
                DoubleIntegerSink.getInstance().record(7.208056E06, Integer.valueOf(6657618));
                ImageLoader.showImage(activity, highUrl, commentBackground);
                LongSeriesSink.getInstance().record(9714187L, 4675514L, 9138154L, 2.266687E06);
                guideState = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
