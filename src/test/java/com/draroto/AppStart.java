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
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        return server;
    }

    /** Signs in through the login screen (walk-through done, English) and returns the screen it leads to. */
    public static Activity signIn(String number, String password) {
        return follow(logIn(number, password));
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

    /** Runs what is posted to the main looper, waiting a little for the server's answers. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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
