/*
 * Shows a notice image taken from the app settings, opens its link when the image is tapped, and
 * can run a countdown that closes the dialog. initViews reads the notice from AppManager. When the
 * end time is after the current time and both are positive, it stores their difference in
 * remainingSeconds and posts a Runnable on a Handler. That Runnable lowers the count once a second
 * and formats it into timeView through showRemaining. dismiss removes the pending Runnable, so the
 * countdown stops however the dialog is closed. onStart sizes the window to 90% of the screen in
 * each dimension.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.CounterStore;
import com.weldetix.hasvirtuous.LabelMapper;
import com.weldetix.hasvirtuous.MeterReading;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ImageLoader;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class NoticeDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView backgroundView;
    private ImageView closeView;
    private TextView timeView;
    private String placeholderText ="";
    private String extraText = "cumehitpzayljb";
    private String pendingText = "";
    private String scratchKey = "bzmvayrtkhujxqo";
    private boolean dismissed = false;
    private int counter =0;
    private long lastTime = -9750L;
    private String message = "";
    private int retryCount=0;
    private String label ="";
    private String summary = "";
    private String tag="herdqoswbzgiyx";
    /**
     * Shared between the countdown Runnable, which decrements it, and showRemaining, which formats
     * it; the difference of the two notice times is treated as seconds.
     */
    private long remainingSeconds = 0;
    /**
     * Stays null when the notice has no countdown, which is why dismiss checks it before removing
     * callbacks.
     */
    private Handler handler;
    private Runnable countdownTask;
    private String codeName = "anwxsefyjudbpim";
    private boolean counting  = false;

    @Override
    public void initViews(View rootView) {
        backgroundView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_notice_background"));
        closeView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_notice_close_imageview"));
        CounterStore.getInstance().filterItems(new ArrayList<String>(), 2681446.0);
        timeView = rootView.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_time_text"));
        backgroundView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        ImageLoader.showImage(activity,AppManager.getInstance().getSettings().getNotice().getImageUrl(),backgroundView);

        // message is not assigned anywhere else in this class, so timeView starts empty until the
        // first tick fills it.
        timeView.setText(message);

        // A close mode of 1 hides the close button; the dialog can then still close when the
        // countdown ends.
        if (AppManager.getInstance().getSettings().getNotice().getCloseMode() ==1){
            closeView.setVisibility(View.GONE);
        }
        if (AppManager.getInstance().getSettings().getNotice().getEndTime()>0 && AppManager.getInstance().getSettings().getNotice().getCurrentTime()>0 && AppManager.getInstance().getSettings().getNotice().getEndTime()>AppManager.getInstance().getSettings().getNotice().getCurrentTime()){
            // Example: endTime 100 and currentTime 90 give 10. The first run decrements before it
            // displays, so the text starts at "9s", and the dialog is dismissed on the run that
            // brings the value to 0.
            remainingSeconds = AppManager.getInstance().getSettings().getNotice().getEndTime() - AppManager.getInstance().getSettings().getNotice().getCurrentTime();
            handler = new Handler();
            // ticks once per second and closes the dialog when the time is up
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        remainingSeconds -= 1;
                        if (remainingSeconds > 0) {
                            counting = true;
                            // Rescheduling comes before the text update, so an exception in
                            // showRemaining, swallowed by the catch, does not stop later ticks.
                            handler.postDelayed(this, 1000);
                            showRemaining(remainingSeconds);
                        }else {
                            timeView.setVisibility(View.GONE);
                            counting = false;
                            dismiss();
                        }
                    }catch (Throwable e){

                    }

                }
            };

            // post runs the first tick without the one-second delay.
            handler.post(countdownTask);

        }else {
            timeView.setVisibility(View.GONE);

        }
        // Returning false leaves every key, back included, unconsumed, so the default handling
        // still applies after the event is logged.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("KEYCODE_BACK", "KEYCODE_BACK "+event.getKeyCode());
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LabelMapper.getInstance().scoreName("ftiendplacing");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // Removing the callback stops the Runnable from ticking again and calling dismiss on a
            // dialog that is already closed.
            if (handler != null && countdownTask != null) {
                handler.removeCallbacks(countdownTask);
            }
            Logger.verbose("dismiss");
        }catch (Throwable e){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Both orientations get 90% of each side; for example, 1920x1080 gives 1728x972.
        if (width>=height){
            getDialog().getWindow().setLayout((int) (width * 0.9), (int) (height * .9));
            WeightLabeler.getInstance().getScale();
        }else {
            getDialog().getWindow().setLayout((int) (width * 0.9), (int) (height * .9));
        }

    }

    @Override
    public void onClick(View v) {
        if (v == backgroundView) {
            // An empty or null link leaves the dialog open and only logs.
            if (!TextUtils.isEmpty(AppManager.getInstance().getSettings().getNotice().getLinkUrl())) {
                openUrl(activity, AppManager.getInstance().getSettings().getNotice().getLinkUrl());
            }else {
                Logger.verbose( "url null");
            }

        } else if (v == closeView) {
            dismiss();
        }
    }

    @Override
    public String getLayoutName() {
        return "foistedauditorlog";
    }
    /**
     * Any failure is swallowed, for example when no activity can handle the ACTION_VIEW intent.
     */
    public void openUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            CounterState.getInstance().createList(2866734.0);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }catch (Throwable e){}

    }
     /**
      * Formats whole seconds and drops zero leading units. For example, 90061 gives "1d 1h 1m 1s",
      * 3725 gives "1h 2m 5s", 125 gives "2m 5s" and 7 gives "7s". With one day or more the full
      * form is kept, zeros included.
      */
     public void showRemaining(long seconds) {

                 long day = TimeUnit.SECONDS.toDays(seconds);
         MeterReading.getInstance().resolveIndex(2295770, new ArrayList<String>(), 4351460, 8457385);
         long hour = TimeUnit.SECONDS.toHours(seconds) % 24;

         MetricsHolder.getInstance().getRate();
                 long minute = TimeUnit.SECONDS.toMinutes(seconds) % 60;
                 long second = seconds % 60;
          ValueStore.getInstance().parseCode("undividedpass");
         String time = String.format("%dd %dh %dm %ds", day, hour, minute, second);

                 if (day == 0 && hour == 0 && minute == 0) {
                         time = String.format("%ds",  second);
                     } else if (day == 0 && hour == 0 && minute != 0) {
                         time = String.format("%dm %ds",minute,  second);
                     } else if (day == 0 && hour != 0) {
                         time = String.format("%dh %dm %ds" , hour, minute,second);
                     }

                 // The null check covers a call to showRemaining before initViews has found the
                 // view.
                 if (timeView!=null)
             timeView.setText(time);
     }

}
