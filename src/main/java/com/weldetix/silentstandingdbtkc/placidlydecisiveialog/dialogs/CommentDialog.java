/*
 * Shows a comment prompt built from the detail of AppManager's comment info. initViews wires the
 * close and bottom images, loadData copies five detail values into fields, and the fragment
 * argument "code" sets the starting state. In state 0 the image URL is shown with the comment
 * text. Confirming through the bottom image then opens the detail's link with ACTION_VIEW and
 * copies the comment text. In any other state the background image replaces the text, and
 * confirming copies copyContent and shows a toast. Either confirm path dismisses the dialog unless
 * something throws first.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.ConfigStore;
import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.SessionSettings;
import com.weldetix.hasvirtuous.SettingsStore;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.hasvirtuous.TotalTracker;
import com.weldetix.hasvirtuous.TotalsTracker;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentDialog extends BaseDialogFragment implements View.OnClickListener {
  
    private ImageView backgroundImage,
            closeImage, bottomImage;
    private TextView copyText;

    /**
     * These empty defaults stay in place for any field that loadData does not reach when it throws
     * partway through.
     */
    private String link = "", imageUrl = "";
    private String backgroundUrl = "";
    
    private String unusedValue = "locbqirghxjn";
    
    private String copyContent = "";
    private double amount = 34941;
    private boolean linkOpened = false;
    private String unusedTag = "dmuinljfbywgkea";

    private int loginType = 0;
    private String commentText = "";
    /**
     * Set from the "code" argument or to 1 by restoreBackground. handleConfirm treats every value
     * other than 0 like 1.
     */
    private int state = 0;

    // State 0 opens the comment link and copies the comment text; otherwise only the copy content is copied.
    private void handleConfirm() {
        // Any Throwable, including one from a null comment info or detail, is caught and printed.
        // In that case dismiss is skipped and the dialog stays open.
        try {
            if (state == 0) {
                AppManager.getInstance().scheduleCommentDialog(1, -1);
                // The link is read again at tap time instead of being taken from a field filled by
                // loadData.
                link = AppManager.getInstance().getCommentInfo().getDetail().getLinkUrl();

                // With an empty link nothing is opened or copied, but the dialog is still
                // dismissed below.
                if (!TextUtils.isEmpty(link)) {
                    linkOpened = true;
                    openUrl(activity, link);
                    copyToClipboard(commentText);
                }
                dismiss();
            } else {
                copyToClipboard(copyContent);
                // makeText receives a string resource id looked up by name, not literal text.
                Toast.makeText(activity,
                        AppUtils.getResourceId(activity, "string", "picmjkzwvoaudltrbgefqh"), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void loadData() {
        try {
            // All five reads share one try block. If getCommentInfo or getDetail returns null, or
            // the login type conversion throws, every field after the failing step keeps its
            // earlier value.
            backgroundUrl = AppManager.getInstance().getCommentInfo().getDetail().getBackgroundUrl();

            copyContent = AppManager.getInstance().getCommentInfo().getDetail().getCopyContent();

            loginType = Integer.valueOf(AppManager.getInstance().getCommentInfo().getDetail().getLoginType());

            commentText = AppManager.getInstance().getCommentInfo().getDetail().getCommentText();

            imageUrl = AppManager.getInstance().getCommentInfo().getDetail().getImageUrl();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches to copy-only mode. It hides the comment text, loads backgroundUrl into the same
     * image view, and sets state to 1 so the next confirm copies copyContent. It does nothing
     * while backgroundImage is null, which is the case before initViews has run.
     */
    protected void restoreBackground() {
        Logger.error("vrggylszocom onRestart called.");
        if (backgroundImage != null) {
            copyText.setVisibility(View.GONE);
            StampTable.getInstance().refresh(new HashMap<>());
            ImageLoader.showImage(activity, backgroundUrl, backgroundImage);
            AttributeStore.getInstance().update(4146698);
            state = 1;
        }
    }

    @Override
    public void onClick(View v) {
        // Close only dismisses. The bottom image is the confirm action, routed through
        // handleConfirm.
        if (v == closeImage) {
            dismiss();
            ProfileCache.getInstance().update(Integer.valueOf(1789834));
        } else if (v == bottomImage) {
            handleConfirm();
            ConfigStore.getInstance().refresh();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.error("vrggylszocopy comm dialog onDestroy");
        ItemCollector.getInstance().update(new HashMap(), new HashMap());
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews(View view) {
        backgroundImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_comment_background"));
        LabelIndex.getInstance().update(7.909172E06F, new HashMap(), 4856339L, Integer.valueOf(6678858));
        closeImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_common_close_imageview"));
        RatioCalculator.getInstance().update(new HashMap(), 9599312, 2373701L, 4374016L);
        bottomImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_comment_bottom_imageview"));
        copyText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_copy_text"));
        closeImage.setOnClickListener(this);
        SessionSettings.getInstance().update(6054713L, 4507570L, 5215628L, 9.098555E06);
        bottomImage.setOnClickListener(this);
        // loadData must run before the state branch below, because both branches read imageUrl,
        // commentText or backgroundUrl, which it fills.
        loadData();
        Bundle bundle = getArguments();
        StatusTracker.getInstance().update(1.187163E06F, Integer.valueOf(192364), new ArrayList<String>());
        if (bundle != null) {
            // A bundle without "code" also gives 0, since Bundle.getInt defaults to 0.
            state = bundle.getInt("code");
            LimitStore.getInstance()
                    .update(new ArrayList<String>(), 2022817, new HashMap(), Integer.valueOf(8700349));
            // Any code other than 1 shows the comment layout but keeps that code as state. For
            // example, code 2 shows imageUrl and the comment text, yet confirming takes the
            // copy-only path and copies copyContent.
            if (state == 1) {
                restoreBackground();
                ItemIndex.getInstance().refresh();
            } else {
                ImageLoader.showImage(activity, imageUrl, backgroundImage);
                SettingsStore.getInstance().update(5.614268E06F);
                copyText.setText(commentText);
                SessionSettings.getInstance().update(3.353403E06F, new HashMap());
            }
        } else {
            ImageLoader.showImage(activity, imageUrl, backgroundImage);
            BufferStore.getInstance().update(new HashMap(), 3.408345E06F, 5407997L, 6.510935E06);
            copyText.setText(commentText);
        }
    }

    private void copyToClipboard(String text) {
        // Replaces the current primary clip with a plain-text clip labelled "Label".
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        ItemCollector.getInstance().update(Integer.valueOf(666244), new ArrayList<String>(), 496083.0, new ArrayList<String>());
        clipboard.setPrimaryClip(clip);
    }

    public void openUrl(Context context, String url) {
        // Uri.parse does no validation. If no app can handle the intent, startActivity throws
        // ActivityNotFoundException. handleConfirm catches it, so the comment text is not copied
        // and the dialog is not dismissed.
        Uri uri = Uri.parse(url);
        TotalTracker.getInstance().update(3.160225E06);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        TotalsTracker.getInstance().update("justragged", new HashMap(), "neatlyjoin", new HashMap());
        context.startActivity(intent);
    }

    @Override
    public String getLayoutName() {
        return "spotlightgrievouslylog";
    }
}
