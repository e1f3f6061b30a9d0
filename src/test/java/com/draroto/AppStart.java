package com.draroto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.draroto.network.RetrofitClient;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import apiserver.ApiServer;
import apiserver.S3Server;

/**
 * Starts the stand-in API server and the app's launcher activity under Robolectric, follows the
 * activities it starts, prints the screen's views with their texts and saves target/screen.png.
 * Run: mvn -q test-compile exec:java. The static helpers serve the tests too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static ApiServer server;
    public static S3Server s3;
    /** Work handed to background threads and not yet done; each piece posts its answer before it ends. */
    private static final AtomicInteger backgroundWork = new AtomicInteger();
    private static final Scheduler IO = Schedulers.from(counted(Executors.newCachedThreadPool()));

    private static Executor counted(Executor executor) {
        return task -> {
            backgroundWork.incrementAndGet();
            executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    backgroundWork.decrementAndGet();
                }
            });
        };
    }

    /**
     * Starts the stand-in server and the stand-in S3 on free ports of 127.0.0.1 and points RetrofitClient (api.base.url)
     * and S3Uploader (s3.endpoint) at them.
     * Retrofit picks its Android platform (callbacks on the main looper, as on a device) only on
     * the Dalvik VM, so it is made to see that name while it first loads.
     */
    public static ApiServer startServer() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        server = new ApiServer("stubs/apiserver/seed.json");
        // RetrofitClient reads the URL once per class loader, so later servers take the same port.
        String url = System.getProperty("api.base.url");
        System.setProperty("api.base.url", server.start(url == null ? 0 : java.net.URI.create(url).getPort()));
        if (s3 != null) s3.stop();
        s3 = new S3Server();
        System.setProperty("s3.endpoint", s3.start(0));
        // Android creates the manifest's providers as the app starts; Robolectric only on first use (Picasso.get needs its own).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.stalinani.com.squareup.picasso");
        // The app's AsyncTasks and RxJava io work run on threads whose unfinished work idle() counts.
        ShadowPausedAsyncTask.overrideExecutor(counted(AsyncTask.SERIAL_EXECUTOR));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO);
        return server;
    }

    /**
     * Signs in through the login screen (walk-through done, English) and returns the screen it leads to.
     * A new user closes the intro video there: its load from the outside host fails at no set time,
     * and the permission request that follows would land between a job's steps.
     */
    public static Activity signIn(String number, String password) {
        Activity screen = follow(logIn(number, password));
        androidx.fragment.app.Fragment video = screen instanceof androidx.fragment.app.FragmentActivity
                ? ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("IntroVideoPopup") : null;
        if (video != null) {
            video.getView().findViewById(com.stalinani.R.id.iv_close).performClick();
            idle();
        }
        return screen;
    }

    /** Logs in through the login screen as signIn does and returns that screen, without opening the one it leads to. */
    public static Activity logIn(String number, String password) {
        com.draroto.utils.PrefsManager.getInstance().setBoolean(RuntimeEnvironment.getApplication(),
                com.draroto.utils.PrefsManager.isWalkThroughCompletedKey, true);
        Activity login = launch();
        login.findViewById(com.stalinani.R.id.rbEnglish).performClick();
        ((android.widget.EditText) login.findViewById(com.stalinani.R.id.et_mobile_number)).setText(number);
        ((android.widget.EditText) login.findViewById(com.stalinani.R.id.et_passowrd)).setText(password);
        login.findViewById(com.stalinani.R.id.tv_login).performClick();
        idle();
        return login;
    }

    /** Starts the activity the launcher intent names, as the home screen would. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(intent));
    }

    /** Runs the activity that the intent names through create, start and resume. */
    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper, then moves on to the last of this app's activities that this one started, if any. */
    public static Activity follow(Activity activity) {
        idle();
        Intent next = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) next = i;
        }
        return next == null ? activity : follow(start(next));
    }

    /**
     * Runs what is posted to the app's loopers until the app has no call to the stand-in servers in
     * flight and nothing more is due, for at most a minute. Each kind of call posts its answer
     * before it counts as done, so the calls are counted first and the loopers looked at after.
     */
    public static void idle() {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Background loopers (Play services' GoogleApiHandler, Picasso's dispatcher) run what the main thread handed them.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) shadowOf(looper).idle();
            }
            if (!busy() && ShadowLooper.getAllLoopers().stream().allMatch(looper -> shadowOf(looper).isIdle())) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
        System.err.println("AppStart.idle: the app was still busy after a minute");
    }

    private static final Set<TransferState> UPLOADING = EnumSet.of(TransferState.WAITING, TransferState.IN_PROGRESS,
            TransferState.RESUMED_WAITING, TransferState.PART_COMPLETED, TransferState.PENDING_CANCEL,
            TransferState.PENDING_PAUSE, TransferState.PENDING_NETWORK_DISCONNECT);

    /**
     * Whether a call to the API server (RetrofitClient's dispatcher), background work (AsyncTasks
     * such as the YouTube and Graph stand-ins' calls, RxJava io work such as the Twitter API
     * stand-in's) or an upload to the stand-in S3 (the AWS transfer records) is still running. A
     * test that holds the stand-in S3's lock keeps its answers back: an upload then counts as sent
     * once its request waits for that lock and its progress has reached the listeners.
     */
    private static boolean busy() {
        try {
            Field builder = RetrofitClient.class.getDeclaredField("clientBuilder");
            Field dispatcher = OkHttpClient.Builder.class.getDeclaredField("dispatcher");
            builder.setAccessible(true);
            dispatcher.setAccessible(true);
            Dispatcher calls = (Dispatcher) dispatcher.get(builder.get(null));
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0 || backgroundWork.get() > 0) return true;
            Class<?> updaterClass = Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater");
            Field instance = updaterClass.getDeclaredField("transferStatusUpdater");
            Field transfers = updaterClass.getDeclaredField("transfers");
            instance.setAccessible(true);
            transfers.setAccessible(true);
            Object updater = instance.get(null);
            if (updater == null) return false;
            // The updater records a state and posts its listeners' calls under its own lock.
            synchronized (updater) {
                for (Object record : ((Map<?, ?>) transfers.get(updater)).values()) {
                    Field state = record.getClass().getDeclaredField("state");
                    Field sent = record.getClass().getDeclaredField("bytesCurrent");
                    state.setAccessible(true);
                    sent.setAccessible(true);
                    // Progress reaches the updater from the SDK's own callback thread, after the bytes went out.
                    if (UPLOADING.contains(state.get(record))) return !Thread.holdsLock(s3) || !waitsForS3() || sent.getLong(record) == 0;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether another thread waits for the stand-in S3's lock, which this thread holds (not for the updater's, which busy() holds too). */
    private static boolean waitsForS3() {
        for (ThreadInfo thread : ManagementFactory.getThreadMXBean().dumpAllThreads(false, false)) {
            if (thread.getLockOwnerId() == Thread.currentThread().getId()
                    && thread.getLockInfo().getIdentityHashCode() == System.identityHashCode(s3)) return true;
        }
        return false;
    }

    /** Plays gallery and crop screen for an upload: answers the gallery pick the activity started last with a new picture, confirms the crop screen it then starts, and returns the file the app goes on to upload. */
    public static File pickPicture(Activity activity) throws Exception {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        while (pick.getComponent() != null) pick = shadowOf(activity).getNextStartedActivity(); // the gallery's intent is implicit
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "picked.jpg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A photo-sized picture of noise (over 1 MB as a JPEG, as a camera's), so that uploads report progress before they end.
        int[] pixels = new int[2000 * 1500];
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | (int) ((i * 2654435761L) >>> 8);
        Bitmap bitmap = Bitmap.createBitmap(pixels, 2000, 1500, Bitmap.Config.ARGB_8888);
        Cursor row = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File picture = new File(row.getString(0));
        row.close();
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        while (crop != null && crop.getComponent() == null) crop = shadowOf(activity).getNextStartedActivity();
        if (crop == null) return picture;
        Activity cropper = start(crop);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return new File(shadowOf(cropper).getResultIntent().getData().getPath());
    }

    public static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) out.append(" \"").append(text.getText()).append('"');
            else if (text.getHint() != null) out.append(" hint \"").append(text.getHint()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }

    @Test
    public void startTheApp() throws Exception {
        startServer();
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder(activity.getClass().getName() + "\n");
        dump(root, "  ", screen);
        System.out.println(screen);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: target/screen.png; API server: " + System.getProperty("api.base.url") + "; S3: " + System.getProperty("s3.endpoint"));
        server.stop();
        s3.stop();
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
