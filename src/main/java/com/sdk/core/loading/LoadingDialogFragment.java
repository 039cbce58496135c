/*
 * Shows a modal loading dialog with an optional hint that closes itself after a countdown.
 * onCreateView sets up the window, fills the hint from the "msg" argument and starts the timer.
 * The timer's finish dismisses the fragment on the UI thread, and onDestroy cancels the timer.
 * Because onKey consumes the back key, the dialog closes only through the timer or an explicit
 * dismiss call.
 */
package com.sdk.core.loading;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.hasvirtuous.TagProvider;

public class LoadingDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Set by startCountdown and cancelled in onDestroy and when it finishes; it stays null until
     * the first countdown starts.
     */
    private CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The transparent background lets the inflated layout supply its own look; touches outside
        // do nothing, and key presses go to onKey.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);

        View loadingView = inflater.inflate(AppUtils.getResourceId(getActivity(), "layout", "agonizedastronomersing"), container);
        TextView loadingTextView = loadingView.findViewById(AppUtils.getResourceId(getActivity(), "id", "zshmo_loading_dialoghint_tv"));
        Bundle bundle = getArguments();

        // A missing bundle or missing "msg" key keeps the layout's own hint; a key that is present
        // with an empty or null value hides the hint view.
        if (bundle != null) {
            if (bundle.containsKey("msg")) {
                String msg = bundle.getString("msg");
                if (TextUtils.isEmpty(msg)) {
                    loadingTextView.setVisibility(View.GONE);
                } else {
                    loadingTextView.setText(msg);
                }
            }
        }
        startCountdown();

        return loadingView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TagProvider.getInstance().buildCode(9208998,1.03762E06F,2.484262E06,Integer.valueOf(5707606));
        try {
            if(timer != null){
                timer.cancel();
            }
        } catch (Throwable e) {
            Log.i("Specializewearylog","vrggylszoonDestory e="+e.toString());
        }
    }

    // Dismisses the loading dialog automatically after 15 seconds
    public void startCountdown() {

        try {
            // Runs 15 * 1000 = 15000 ms with a 1000 ms tick; onTick is empty, so only onFinish has
            // any effect.
            timer = new CountDownTimer(15*1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    // Skips the dismissal when the fragment has no activity or the activity is
                    // finishing.
                    if(getActivity() !=null&&!getActivity().isFinishing()){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception from cancelling or dismissing is swallowed.
                                try {
                                    timer.cancel();
                                    dismiss();
                                } catch (Throwable e) {
                                }
                            }
                        });
                    }
                }
            }.start();

        } catch (Throwable e) {
        }



    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every back key event, both down and up, so back cannot close the
        // dialog; other keys return false and are handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
