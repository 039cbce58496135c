/*
 * Supplies the device advertising id. It checks a volatile in-memory cache first, then the
 * "gaidKey" preference, and otherwise starts a background lookup. The lookup binds to the Play
 * services advertising id service and waits for the binder, which the connection callback hands
 * over through a one-slot queue. It then reads the id with a raw binder transaction and unbinds.
 * The background task writes its result into both the cache and the preference, so a call made
 * while the lookup is still running can return "", and later calls return the stored value.
 */
package com.weldetix.silentstandingdbtkc.gargoylestrangelyparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdHelper {
    /**
     * Volatile so that an id written by the executor thread is seen by callers on other threads.
     * An empty value means the id is not known yet.
     */
    private static volatile String cachedAdId = "";

    public static String getAdvertisingId() {
        if (!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }
        cachedAdId = (String) PreferenceStore.get(AppManager.getInstance().getCurrentActivity(), "gaidKey", "");
        if (!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }
        // Each call that misses both the cache and the preference creates its own single-thread
        // executor and lookup.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    cachedAdId = fetchAdvertisingId(AppManager.getInstance().getCurrentActivity());
                    PreferenceStore.put(AppManager.getInstance().getCurrentActivity(), "gaidKey", cachedAdId);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
        // The thread ends once the lookup has run.
        executor.shutdown();

        // The background task may not have finished, so this reads whatever the cache holds right
        // now. A null written by the task (readString can yield null) is turned into "" here.
        if (TextUtils.isEmpty(cachedAdId)) {
            cachedAdId = "";
        }
        return cachedAdId;
    }

    // Binds to the Play services advertising id service and reads the id over the raw binder
    private static String fetchAdvertisingId(Context context) throws Exception {
        // Blocking in takeBinder waits for onServiceConnected, which Android delivers on the main
        // thread, so the method refuses to run there. Executor threads have no looper, so
        // myLooper() returns null there and the check passes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return "Cannot call in the main thread, You must call in the other thread";
        }
        try {
            // Throws NameNotFoundException when the Play Store package is absent; the catch below
            // turns that into "".
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            AdIdConnection connection = new AdIdConnection();
            Intent serviceIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
            serviceIntent.setPackage("com.google.android.gms");
            // If binding fails, the method falls through to "".
            if (context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    AdIdServiceProxy service = new AdIdServiceProxy(connection.takeBinder());
                    return service.getId();
                } finally {
                    // Unbinding in finally releases the connection even when the transaction
                    // throws.
                    context.unbindService(connection);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    /**
     * Hands the binder from the main-thread callback to the waiting worker thread through a queue
     * that holds at most one binder.
     */
    private static final class AdIdConnection implements ServiceConnection {
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        boolean binderTaken = false;

        /**
         * Allowed once per connection: a second call throws IllegalStateException. take() blocks
         * with no timeout until onServiceConnected has put the binder.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (binderTaken) {
                throw new IllegalStateException();
            }
            binderTaken = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
                ValueStore.getInstance().computeCount (7.643376E06f, 3152569L, 9.583205E06);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Each call writes the interface token, sends a transaction code (1 reads the id, 2 sets
     * limit-ad-tracking) and reads the reply.
     */
    private static final class AdIdServiceProxy implements IInterface {
        private IBinder remoteBinder;

        public AdIdServiceProxy(IBinder binder) {
            remoteBinder = binder;
        }

        public final String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Flag 0 makes this a synchronous call. The following readException rethrows any
                // exception the service wrote into the reply.
                remoteBinder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public IBinder asBinder() {
            return remoteBinder;
        }

        public final boolean setLimitAdTracking(boolean enable) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(enable ? 1 : 0);
                remoteBinder.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero int in the reply is read as true.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

}
