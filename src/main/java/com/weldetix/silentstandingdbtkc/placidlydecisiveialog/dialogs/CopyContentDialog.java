package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

/**
 * The copy-content dialog that DialogManager.showCopyContentDialog adds. CommentDialog does this
 * job: it reads the "code" argument (0 shows the comment image and the text to copy and opens the
 * link; 1 shows the background image and copies the copy content), so this is that dialog under
 * the name its caller uses.
 */
public class CopyContentDialog extends CommentDialog {
}
