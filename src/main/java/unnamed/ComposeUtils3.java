/*
 * Compose helpers for string lookup and for picking a page of a PDF. PdfPageGrid opens the
 * document from its uri and remembers the PageRenderers per uri, with PdfPageParts.closeOnDispose
 * tied to them. It then shows a dialog whose ContentBuilder content receives the column count,
 * renderers and column width. PageThumbnail shows one page in a Card, with its bitmap State coming
 * from produceState and a remembered PageBitmapLoader. The composables share one shape:
 * per-argument change bits, a shouldExecute check, remembered objects rebuilt when their inputs
 * change, and an updateScope object holding the arguments. binarySearchLong and insertMidpoint
 * work on plain arrays and flat coordinate lists.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public abstract class ComposeUtils3 {
    /**
     * Arrays.copyOf gives the library its own copy of os as the format arguments; i is the
     * resource id and i1 the quantity.
     */
    public static final String pluralStringResource(int i, int i1, Object[] os, Composer composer) {
        return StringResources_androidKt.pluralStringResource(i, i1, Arrays.copyOf(os, os.length), composer, 0);
    }

    public static final String getStringRes(int i, Composer composer) {
        return StringResources_androidKt.stringResource(i, composer, 0);
    }

    public static final String getFormattedString(int i, Object[] os, Composer composer) {
        return StringResources_androidKt.stringResource(i, Arrays.copyOf(os, os.length), composer, 0);
    }

    /**
     * Binary search on an ascending array that returns the index of a match or -(insertion point)
     * - 1. For [10, 20, 30], 20 gives 1, 25 gives -3 and 5 gives -1. With duplicates, any matching
     * index may come back, and an empty array gives -1.
     */
    public static final int binarySearchLong(long[] ls, long l) {
        int i = ls.length - 1;
        int i1 = 0;
        while (i1 <= i) {
            // + binds before >>>, so this is (i1 + i) >>> 1. The unsigned shift keeps the midpoint
            // correct even if the sum overflows int.
            int i2 = i1 + i >>> 1;
            long l1 = ls[i2];
            if (l > l1) {
                i1 = i2 + 1;
                continue;
            }
            if (l >= l1) {
                return i2;
            }
            i = i2 - 1;
        }
        i1++;
        return -i1;
    }

    /**
     * list is a flat x, y list holding i2 points. The method inserts the midpoint of point i and
     * point (i + 1) % i2 right after point i, hands the copy to tg with TRUE, and returns the new
     * point's index, i + 1. It does nothing and returns Integer.MIN_VALUE when i2 is already at
     * least the limit i1, when i is negative, or when i is the last point and z is false; z lets
     * the last point pair with point 0. For [0,0, 10,0, 10,10] with i = 2, z true and i1 = 10, it
     * appends (5, 5) and returns 3.
     */
    public static final int insertMidpoint(List list, int i, int i1, boolean z, Function2 tg) {
        int i2 = list.size() / 2;
        if (i2 < i1 && i >= 0 && i < (z ? i2 : i2 - 1)) {
            int i3 = i + 1;
            int i4 = i3 % i2;
            int i5 = i << 1;
            float floatValue = ((Number) list.get(i5)).floatValue();
            int i6 = i4 << 1;
            float f = (((Number) list.get(i6)).floatValue() + floatValue) / 2.0F;
            float floatValue1 = ((Number) list.get(i5 + 1)).floatValue();
            float f1 = (((Number) list.get(i6 + 1)).floatValue() + floatValue1) / 2.0F;
            // The input list is not written; only the copy reaches tg.
            ArrayList list1 = new ArrayList<>(list);
            list1.add(i5 + 2, Float.valueOf(f));
            list1.add(i5 + 3, Float.valueOf(f1));
            tg.invoke(list1, Boolean.TRUE);
            return i3;
        }
        return Integer.MIN_VALUE;
    }

    public static final String stringResource(int i, Composer composer) {
        return StringResources_androidKt.stringResource(i, composer, 0);
    }

    public static final String stringResource(int i, Object[] os, Composer composer) {
        return StringResources_androidKt.stringResource(i, Arrays.copyOf(os, os.length), composer, 0);
    }

    public static final void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static final void stopPreparingDialog(Function0 f, Function0 f1, Composer composer, int i) {
        f.getClass();
        f1.getClass();
        // The composer returned by startRestartGroup replaces the parameter for the rest of the
        // method.
        composer = composer.startRestartGroup(-1382281949);
        // Only f sets its slot (4 or 2); bits for f1's slot can only come from the caller's i.
        // shouldExecute's first argument is false only when i1 & 0x13 is exactly 18.
        int i1 = i | (composer.changedInstance(f) ? 4 : 2);
        if (composer.shouldExecute((i1 & 0x13) != 18, i1 & 1)) {
            IconParams g1 = new IconParams((byte) 19);
            g1.onClick = f;
            VarHandle.storeStoreFence();
            // f goes into the lambda keyed -998458517 and f1 into the one keyed -1946510483, and
            // f1 is also alertDialog's first argument.
            Function2 tu1 = ComposableLambdaKt.rememberComposableLambda(-998458517, true, g1, composer, 54);
            IconParams g2 = new IconParams((byte) 20);
            g2.onClick = f1;
            VarHandle.storeStoreFence();
            AlertDialogs.alertDialog(f1, tu1, null, ComposableLambdaKt.rememberComposableLambda(-1946510483, true, g2, composer, 54), ConfirmSections.title, null, null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, an ItemParams holding f and f1 is registered with
        // updateScope, so recomposition can call this function again with the same arguments.
        ScopeUpdateScope ht = composer.endRestartGroup();
        if (ht != null) {
            ItemParams kp = new ItemParams((byte) 0);
            kp.onConfirm = f;
            kp.onDismiss = f1;
            VarHandle.storeStoreFence();
            ht.updateScope(kp);
        }
    }
    /**
     * Each of the five arguments sets a slot: index 4/2, selected 32/16, renderers 256/128, width
     * 2048/1024 and onClick 16384/8192. With all of them unchanged and i1 = 0, i2 is 0x2492
     * (9362), the only value for which shouldExecute's first argument is false.
     */
    public static final void PageThumbnail(int index, boolean selected, PageRenderers renderers, int width, Function0 onClick, Composer composer, int i1) {
        composer.startRestartGroup(344283528);
        int i2 = i1 | (composer.changed(index) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(renderers) ? 256 : 128) | (composer.changed(width) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        boolean z = true;
        if (composer.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            Integer integer = index;
            boolean z1 = composer.changedInstance(renderers) | (i2 & 0xe) == 4 | ((i2 & 0x1c00) != 2048 ? false : z);
            Object o = composer.rememberedValue();
            BorderStroke gm1 = null;
            // The loader is rebuilt when renderers, index or width change.
            if (z1 || o == Composer.Companion.getEmpty()) {
                o = new PageBitmapLoader(renderers, index, width);
                composer.updateRememberedValue(o);
            }
            // produceState starts at null and reruns the remembered producer when index changes.
            // i2 << 3 & 0x70 moves index's flag bits from bits 1-3 up to bits 4-6.
            State yb = SnapshotStateKt.produceState(null, integer, (Function2) o, composer, i2 << 3 & 0x70 | 6);
            CardColors pp1 = PdfPageParts.cardColors(composer, 0);
            // The two branches use different replace-group keys, so changing selected swaps the
            // group instead of reusing its slots. When not selected, the border stays null.
            if (selected) {
                composer.startReplaceGroup(144000765);
                gm1 = PdfPageParts.selectedBorder(composer, 0);
            } else {
                composer.startReplaceGroup(169113429);
            }
            composer.endReplaceGroup();
            PageCardContent cl = new PageCardContent();
            cl.index = index;
            cl.selected = selected;
            cl.bitmap = yb;
            VarHandle.storeStoreFence();
            // i2 >> 12 & 0xe moves onClick's slot (8192/16384) down to 2/4, the slot of Card's
            // first parameter, and 0x6000000 is ORed in for the others.
            CardKt.Card(onClick, null, false, null, pp1, null, gm1, null, ComposableLambdas.composableLambda(-46001549, cl, composer), composer, i2 >> 12 & 0xe | 0x6000000, 174);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope ht = composer.endRestartGroup();
        if (ht != null) {
            PageSelectorContent dl = new PageSelectorContent();
            dl.$currentPage = index;
            dl.$selected = selected;
            dl.$renderers = renderers;
            dl.$width = width;
            dl.$onClick = onClick;
            VarHandle.storeStoreFence();
            ht.updateScope(dl);
        }
    }

    /**
     * Shows the pages of document in a dialog. onPick and onDismiss must be non-null. document
     * must be non-null too, because its uri is read before those checks.
     */
    public static final void PdfPageGrid(PickedDocument document, Function1 onPick, Function0 onDismiss, Composer composer, int i) {
        Uri a = document.uri;
        onPick.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(54702182);
        int i1 = i | (composer.changedInstance(document) ? 4 : 2) | (composer.changedInstance(onPick) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute((i1 & 0x93) != 146, i1 & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The column count is screenWidthDp / 170 within 2 to 4, e.g. 411 dp gives 2.
            int o = RangesKt.coerceIn(((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp / 170, 2, 4);
            boolean f = composer.changed(a);
            Object o1 = composer.rememberedValue();
            Object a1 = Composer.Companion.getEmpty();
            // The renderers are rebuilt only when the uri changes. An open or PdfRenderer failure
            // leaves descriptor or renderer null.
            if (f || o1 == a1) {
                context.getClass();
                a.getClass();
                PageRenderers kl = new PageRenderers();
                o1 = kl;
                ParcelFileDescriptor descriptor;
                try {
                    descriptor = context.getContentResolver().openFileDescriptor(a, "r");
                } catch (Throwable e) {
                    descriptor = null;
                }
                PdfRenderer renderer = null;
                kl.descriptor = descriptor;
                if (descriptor != null) {
                    try {
                        renderer = new PdfRenderer(descriptor);
                    } catch (Throwable e) {
                        renderer = null;
                    }
                }
                kl.renderer = renderer;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o1);
            }
            PageRenderers kl = (PageRenderers) o1;
            // closeOnDispose receives the same remembered renderers on each composition.
            PdfPageParts.closeOnDispose(kl, composer, 0);
            Object[] os = {a};
            Object o3 = composer.rememberedValue();
            if (o3 == a1) {
                o3 = new SimpleLambda((byte) 1);
                composer.updateRememberedValue(o3);
            }
            // The saved selection is keyed by the uri in os, and its initial value comes from the
            // remembered SimpleLambda(1).
            MutableState yb = (MutableState) SaveableOps.rememberSaveable(os, (Function0) o3, composer, 48);
            // Column width in pixels: e.g. 411 dp over 2 columns at density 2.625 is about 539.
            int i2 = MathKt.roundToInt((float) ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp / o
                    * context.getResources().getDisplayMetrics().density);
            DialogProperties f1 = new DialogProperties(true, true, false);
            ContentBuilder el = new ContentBuilder((byte) 0);
            // ContentBuilder receives the column count, the document, the saved selection, the
            // renderers, the column width in pixels and both callbacks.
            el.count = o;
            el.state = document;
            el.selectedPage = yb;
            el.renderers = kl;
            el.level = i2;
            el.onClick = onPick;
            el.content = onDismiss;
            VarHandle.storeStoreFence();
            // i1 >> 6 & 0xe moves onDismiss's slot (128/256) down to 2/4 for Dialog's first
            // parameter, and 0x1b0 fills the slots of the other two.
            AndroidDialog_androidKt.Dialog(onDismiss, f1, ComposableLambdas.composableLambda(1047839805, el, composer), composer, i1 >> 6 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A PageGridRestart holding the three arguments is registered, so recomposition can call
        // PdfPageGrid again with them.
        ScopeUpdateScope ht = composer.endRestartGroup();
        if (ht != null) {
            PageGridRestart s = new PageGridRestart();
            s.document = document;
            s.onPick = onPick;
            s.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            ht.updateScope(s);
        }
    }
}
