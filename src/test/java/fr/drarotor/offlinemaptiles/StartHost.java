package fr.drarotor.offlinemaptiles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part of the README's start command: Robolectric plays Android. It starts the
 * components the manifest names, as Android would, and prints what comes out.
 * -Dstart=app (default): the launcher activity, or a VIEW intent for -Dstart.file; a PNG of the
 * window goes to target/start.png and the texts on screen are printed.
 * -Dstart=import -Dstart.file=F: the import service with its IMPORT intent for F; the files
 * under the app's files dir are printed.
 * Not a test: surefire runs it only when asked for with -Dtest=StartHost.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    static final String IMPORT_ACTION = "fr.drarotor.offlinemaptiles.action.IMPORT";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Robolectric's native graphics set up their JNI class references on first use; the app
        // decodes and encodes tiles on several threads at once, which can abort the JVM if that
        // first use happens there.
        ByteArrayOutputStream pixel = new ByteArrayOutputStream();
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, pixel);
        BitmapFactory.decodeStream(new ByteArrayInputStream(pixel.toByteArray()));
        String file = System.getProperty("start.file");
        // Frames come only as the clock moves: an endless animation (the import's progress) would
        // otherwise keep the activity's setup from ever finding the looper idle.
        ShadowChoreographer.setPaused(true);
        if ("import".equals(System.getProperty("start", "app"))) startImport(app, file);
        else startActivity(app, file);
    }

    private static Uri uriOf(String file) {
        return Uri.fromFile(new File(file).getAbsoluteFile());
    }

    private static String mimeOf(String file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(file);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    private static Class<?> componentClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println(name + ": named in the manifest, not in the build yet");
            return null;
        }
    }

    private static void settle() {
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @SuppressWarnings("unchecked")
    private static void startActivity(Application app, String file) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Class<?> cls = componentClass(found.get(0).activityInfo.name);
        if (cls == null) return;
        Intent intent = file == null ? main : new Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(file), mimeOf(file));
        intent.setClass(app, cls);
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        settle();
        // A service the activity started (the import of a viewed file) runs as Android would run it.
        Intent started = shadowOf(app).getNextStartedService();
        for (int i = 0; file != null && started == null && i < 50; i++) {
            Thread.sleep(100); // the app sorts the file on its worker threads first
            settle();
            started = shadowOf(app).getNextStartedService();
        }
        if (started != null) {
            runService(app, (Class<Service>) Class.forName(started.getComponent().getClassName()), started);
            settle();
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
        printFiles(app.getFilesDir(), app.getFilesDir());
        // The texts of every window: the activity's, then its dialogs'.
        for (SemanticsNode node : AppUi.nodes().keySet()) {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (texts != null) for (AnnotatedString text : texts) System.out.println("text: " + text.getText());
        }
    }

    @SuppressWarnings("unchecked")
    private static void startImport(Application app, String file) throws Exception {
        ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        Class<?> cls = componentClass(services[0].name);
        if (cls == null) return;
        Intent intent = new Intent(IMPORT_ACTION, uriOf(file), app, cls)
                .putExtra("display_name", new File(file).getName())
                .putExtra("mime_type", mimeOf(file));
        runService(app, (Class<Service>) cls, intent);
        printFiles(app.getFilesDir(), app.getFilesDir());
    }

    private static void runService(Application app, Class<Service> cls, Intent intent) throws InterruptedException {
        Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
        for (int i = 0; i < 600 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            settle();
        }
        System.out.println(cls.getSimpleName() + " stopped itself: " + shadowOf(service).isStoppedBySelf());
    }

    private static void printFiles(File root, File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        java.util.Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory() && child.getName().startsWith("z-")) System.out.println("tiles: " + root.toPath().relativize(child.toPath()) + " (" + child.list().length + " files)");
            else if (child.isDirectory()) printFiles(root, child);
            else System.out.println("file: " + root.toPath().relativize(child.toPath()) + " (" + child.length() + " bytes)");
        }
    }
}
