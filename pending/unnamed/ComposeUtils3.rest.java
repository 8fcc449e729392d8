/*
 * Static helpers in several unrelated groups. The focus-search methods call each other
 * recursively. hasFocusInSubtree and searchFocusBackward switch on ye.T0().ordinal() and descend
 * through hasFocusableChild and searchChildrenForward, which gather child ye0 nodes, sort them
 * with Comparators.f and recurse into them. searchFocusAcross and searchFocusWithinParent move on
 * to siblings and ancestors, and the Boolean that ga1 returns for a candidate is passed back up
 * the chain. The text-selection helpers turn packed offset ranges into t02 and u02 values,
 * rebuildPdfXref rewrites a whole PDF byte array in one pass, and PointsEditor, SymbolCanvas,
 * SelectionHandle and EmptyLayout drive an mh0 composer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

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

// ComposeUtils3 members that nothing in the program calls (focus search, text selection, library internals) wait here.
public abstract class ComposeUtils3 implements to2 {
    /**
     * Field width used by packFourShorts: its 0x7fff mask keeps 15 bits and its shifts step by 15,
     * so the four fields fill bits 0 to 59.
     */
    public static final int PACKED_FIELD_BITS;

    static {
        PACKED_FIELD_BITS = 15;
    }

    /**
     * True when the l12 from q.k() reports v12.B through l.e.c. q is not null-checked, so a null q
     * throws NullPointerException.
     */
    public static final boolean hasFlag(q12 q) {
        l12 l = q.k();
        y12 y = v12.B;
        return l.e.c(y);
    }

    /**
     * Tests whether the packed position from tf.j(z) lies inside the tt1 that ae1.R builds from
     * tf.d.c(). The high 32 bits of the long hold the x float and the low 32 bits the y float. x
     * must lie in [a, c] and y in [b, d], with both ends included. For a = 0, b = 0, c = 100 and d
     * = 50, the point (100, 20) is inside and (20, 60) is not. A null tf.d or a null c() result
     * gives false.
     */
    public static final boolean isPointerInBounds(tf2 tf, boolean z) {
        nx0 d = tf.d;
        if (d != null) {
            os0 os = d.c();
            if (os != null) {
                tt1 tt = ae1.R(os);
                long j = tf.j(z);
                float a = tt.a;
                float c = tt.c;
                float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
                if (a <= intBitsToFloat && intBitsToFloat <= c) {
                    float b = tt.b;
                    float d1 = tt.d;
                    // Masking with 0xffffffffL keeps the lower 32 bits, the y coordinate, which is
                    // decoded only after x has passed its test.
                    float intBitsToFloat1 = Float.intBitsToFloat((int) (j & 0xffffffffL));
                    if (b <= intBitsToFloat1 && intBitsToFloat1 <= d1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Finds the first occurrence of the key followed by one space and a run of digits, and returns
     * those digits as an Integer, or null when there is none. With s = "/Width 640 /Height 480"
     * and the key "/Height", the result is 480. "/Height  480" with two spaces, or "/Height480",
     * gives null. Digits beyond the int range make Integer.parseInt throw NumberFormatException.
     */
    public static Integer parseIntAfterKey(String s, String s1) {
        // Pattern.quote makes the key literal, so characters such as '/' or '.' in it are not read
        // as regex syntax.
        String s2 = Pattern.quote(s1);
        s2.getClass();
        Pattern pattern = Pattern.compile(s2.concat(" (\\d+)"));
        pattern.getClass();
        Matcher matcher = pattern.matcher(s);
        matcher.getClass();
        // The search starts at index 0, so only the first match counts even when the key appears
        // several times.
        nk nk1 = findMatch(matcher, 0, s);
        if (nk1 != null) {
            // The r71 view of the match is built once, stored in nk1.h and reused by later calls
            // on the same nk.
            r71 h = (r71) nk1.h;
            if (h == null) {
                h = new r71((byte) 0);
                h.f = nk1;
                // VarHandle.storeStoreFence keeps the writes to h's fields ordered before the
                // write that publishes h, so a thread that reads nk1.h does not see h without its
                // f. The same fence follows field setup before publication throughout this file.
                VarHandle.storeStoreFence();
                nk1.h = h;
            }
            h.getClass();
            // Index 1 is read because the pattern has exactly one capture group, the (\d+) after
            // the quoted key.
            return Integer.parseInt((String) h.get(1));
        }
        return null;
    }

    // Packs four 15-bit values into one long, with the sign bit set as a marker.
    public static long packFourShorts(int i, int i1, int i2, int i3) {
        // Each argument keeps only its low 15 bits: i goes to bits 0-14, i1 to 15-29, i2 to 30-44
        // and i3 to 45-59. Bit 63 is always set, so the result is negative. For (1, 2, 3, 4) the
        // value is 1 | 2 << 15 | 3 << 30 | 4 << 45 | 0x8000000000000000. Inputs above 32767 or
        // below 0 lose their high bits: 32769 is stored as 1 and -1 as 32767.
        return i & 0x7fff | (long) (i1 & 0x7fff) << 15 | (long) (i2 & 0x7fff) << 30 | (long) (i3 & 0x7fff) << 45
                | 0x8000000000000000L;
    }

    /**
     * Collects the ye0 nodes reached below ye and sorts them with Comparators.f. It then tries
     * them from the last sorted position to the first, and returns true as soon as one passes both
     * bi.T and hasFocusInSubtree. With no collected nodes the result is false. hasFocusInSubtree
     * calls back into this method, so the two form one recursive descent.
     */
    public static final boolean hasFocusableChild(ye0 ye, ga ga1) {
        // Result buffer that starts with 16 slots. When full it grows to max(i + 1, 2 * length),
        // so the 17th entry moves it to 32 slots.
        Object[] os = new ye0[16];
        // For an unattached ye.e this only reports through pn0.b, and the walk below still runs.
        if (!ye.e.r) {
            pn0.b("visitChildren called on an unattached node");
        }
        // ac holds the nodes still to visit. The walk starts from ye.e.j when it exists, and
        // otherwise bi.q(ac, e) seeds it. Each round takes the entry at the last index, ac.g - 1,
        // and the walk ends once ac.g reaches 0.
        ac1 ac = new ac1(new Node[16]);
        Node e = ye.e;
        Node j = e.j;
        if (j == null) {
            bi.q(ac, e);
        } else {
            ac.b(j);
        }
        int i = 0;
        while (true) {
            int g1 = ac.g;
            if (g1 == 0) {
                break;
            }
            g1--;
            Node j1 = (Node) ac.k(g1);
            // A node whose h lacks bit 0x400 is not scanned itself: it goes to bi.q and the walk
            // moves on.
            if ((j1.h & 0x400) == 0) {
                bi.q(ac, j1);
                continue;
            }
            // Along the j chain, only the first node whose own g has bit 0x400 is examined; the
            // break below stops the chain there.
            for (; j1 != null; j1 = j1.j) {
                if ((j1.g & 0x400) != 0) {
                    ac1 ac2 = null;
                    while (j1 != null) {
                        // A ye0 is appended to os and its own children are not visited here.
                        // Deeper levels are reached only through the recursive calls made after
                        // sorting.
                        if (j1 instanceof ye0) {
                            ye0 ye1 = (ye0) j1;
                            int i1 = i + 1;
                            if (os.length < i1) {
                                int length = os.length;
                                Object[] os1 = new Object[Math.max(i1, length << 1)];
                                System.arraycopy(os, 0, os1, 0, length);
                                os = os1;
                            }
                            os[i] = ye1;
                            i = i1;
                        } else if ((j1.g & 0x400) != 0 && j1 instanceof b20) {
                            Node t = ((b20) j1).t;
                            int i1 = 0;
                            for (; t != null; t = t.j) {
                                if ((t.g & 0x400) != 0) {
                                    if (++i1 == 1) {
                                        j1 = t;
                                    } else {
                                        if (ac2 == null) {
                                            ac2 = new ac1(new Node[16]);
                                        }
                                        if (j1 != null) {
                                            ac2.b(j1);
                                            j1 = null;
                                        }
                                        ac2.b(t);
                                    }
                                }
                            }
                            if (i1 == 1) {
                                continue;
                            }
                        }
                        j1 = bi.Y(ac2);
                    }
                    break;
                }
            }
        }
        // Only the filled prefix 0..i is sorted, so unused slots stay at the end.
        Arrays.sort(os, 0, i, Comparators.f);
        int i1 = i - 1;
        if (i1 < os.length) {
            // Because the walk descends, the node that sorts last under Comparators.f is tried
            // first, and the first success returns true without trying the rest.
            for (; i1 >= 0; i1--) {
                ye0 ye1 = (ye0) os[i1];
                if (bi.T(ye1) && hasFocusInSubtree(ye1, ga1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects children the same way as hasFocusableChild, but tries the sorted nodes from first
     * to last, and each must pass bi.T and searchFocusBackward. searchFocusBackward calls back
     * here, so the two form the recursive descent for direction 1. With nothing collected the
     * result is false.
     */
    public static final boolean searchChildrenForward(ye0 ye, ga ga1) {
        Object[] os = new ye0[16];
        if (!ye.e.r) {
            pn0.b("visitChildren called on an unattached node");
        }
        ac1 ac = new ac1(new Node[16]);
        Node e = ye.e;
        Node j = e.j;
        if (j == null) {
            bi.q(ac, e);
        } else {
            ac.b(j);
        }
        int i = 0;
        while (true) {
            int g1 = ac.g;
            if (g1 == 0) {
                break;
            }
            g1--;
            Node j1 = (Node) ac.k(g1);
            if ((j1.h & 0x400) == 0) {
                bi.q(ac, j1);
                continue;
            }
            for (; j1 != null; j1 = j1.j) {
                if ((j1.g & 0x400) != 0) {
                    ac1 ac2 = null;
                    while (j1 != null) {
                        if (j1 instanceof ye0) {
                            ye0 ye1 = (ye0) j1;
                            int i1 = i + 1;
                            if (os.length < i1) {
                                int length = os.length;
                                Object[] os1 = new Object[Math.max(i1, length << 1)];
                                System.arraycopy(os, 0, os1, 0, length);
                                os = os1;
                            }
                            os[i] = ye1;
                            i = i1;
                        } else if ((j1.g & 0x400) != 0 && j1 instanceof b20) {
                            Node t = ((b20) j1).t;
                            int i1 = 0;
                            for (; t != null; t = t.j) {
                                if ((t.g & 0x400) != 0) {
                                    if (++i1 == 1) {
                                        j1 = t;
                                    } else {
                                        if (ac2 == null) {
                                            ac2 = new ac1(new Node[16]);
                                        }
                                        if (j1 != null) {
                                            ac2.b(j1);
                                            j1 = null;
                                        }
                                        ac2.b(t);
                                    }
                                }
                            }
                            if (i1 == 1) {
                                continue;
                            }
                        }
                        j1 = bi.Y(ac2);
                    }
                    break;
                }
            }
        }
        Arrays.sort(os, 0, i, Comparators.f);
        // In ascending order, the node that sorts first under Comparators.f gets the first try.
        for (int i1 = 0; i1 < i; i1++) {
            ye0 ye1 = (ye0) os[i1];
            if (bi.T(ye1) && searchFocusBackward(ye1, ga1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps k twice through ob2.b, each time keyed by serializable and the Boolean form of c. The
     * first wrap uses an rp1 holding the arguments, and the second wraps that result with a tp1
     * holding the same values in another field layout. Every object parameter except serializable
     * must be non-null, or getClass throws NullPointerException before anything is built.
     */
    public static final Modifier buildStyle(Modifier k, Serializable serializable, eg0 a, eg0 j, boolean c, pg0 b, pg0 e, float h, int d,
            pg0 g1, tg0 f, boolean i) {
        k.getClass();
        a.getClass();
        j.getClass();
        b.getClass();
        e.getClass();
        g1.getClass();
        f.getClass();
        Boolean b1 = c;
        rp1 rp = new rp1();
        rp.a = a;
        rp.b = b;
        rp.c = c;
        // d is narrowed to short, so only values from -32768 to 32767 survive intact.
        // PointsEditor's 20000 fits, while 40000 would become -25536.
        rp.d = (short) d;
        rp.e = e;
        rp.f = f;
        rp.g = g1;
        rp.h = h;
        rp.i = i;
        rp.j = j;
        VarHandle.storeStoreFence();
        // The rp1 layer is applied first, so the tp1 layer wraps it in the returned chain.
        Modifier k1 = ob2.b(k, serializable, b1, rp);
        Boolean b2 = c;
        tp1 tp = new tp1();
        tp.a = c;
        tp.b = a;
        tp.c = b;
        tp.d = h;
        tp.e = i;
        tp.f = (short) d;
        tp.g = f;
        tp.h = g1;
        tp.i = e;
        VarHandle.storeStoreFence();
        return ob2.b(k1, serializable, b2, tp);
    }

    /**
     * Builds a copy two slots shorter, filled by ai.w0 and ai.u0 around position i. If os has
     * fewer than 2 elements, the new array size is negative and NegativeArraySizeException is
     * thrown.
     */
    public static final Object[] removeTwoArgsAt(int i, Object[] os) {
        Object[] os1 = new Object[os.length - 2];
        ai.w0(os, os1, 0, i, 6);
        ai.u0(os, os1, i, i + 2, os.length);
        return os1;
    }

    /**
     * One-slot version of removeTwoArgsAt. An empty os throws NegativeArraySizeException from the
     * size os.length - 1.
     */
    public static final Object[] removeArgAt(int i, Object[] os) {
        Object[] os1 = new Object[os.length - 1];
        ai.w0(os, os1, 0, i, 6);
        ai.u0(os, os1, i, i + 1, os.length);
        return os1;
    }

    /**
     * Returns a new kh2 whose g82 and ul1 have each unset field replaced by a default, and keeps
     * kh.c as it is. Packed longs count as unset when bits 32-39 are all zero, tested with
     * 0xff00000000L. Null objects and zero ints also count as unset. Direction-dependent codes in
     * the ul1 are resolved against ps. If those codes need ps and its ordinal is neither 0 nor 1,
     * jh.l() runs and null is returned.
     */
    public static final kh2 mergeTextLayout(kh2 kh, LayoutDirection ps) {
        Object d = kh2.d;
        g82 a = kh.a;
        fg2 d1 = h82.d;
        fg2 a1 = a.a;
        // An a.a equal to eg2.a is treated as unset and replaced by h82.d.
        fg2 fg = a1.equals(eg2.a) ? h82.d : a1;
        long b = a.b;
        ph2[] b1 = oh2.b;
        // For example, a b whose bits 32-39 are all 0 becomes h82.a, while any value with one of
        // those bits set is kept.
        long l = (b & 0xff00000000L) == 0L ? h82.a : b;
        wf0 c = a.c;
        wf0 wf = c == null ? wf0.g : c;
        uf0 d2 = a.d;
        // Null d and e fall back to the raw codes 0 and 65535 before they are wrapped by uf0.a and
        // vf0.a.
        uf0 uf = uf0.a(d2 != null ? d2.a : 0);
        vf0 e = a.e;
        vf0 vf = vf0.a(e != null ? e.a : 65535);
        rc2 f = a.f;
        rc2 rc = f == null ? rc2.a : f;
        String g1 = a.g;
        String s = g1 == null ? "" : g1;
        long h = a.h;
        long l1 = (h & 0xff00000000L) == 0L ? h82.b : h;
        lk i = a.i;
        float f1 = 0.0F;
        float a2;
        if (i != null) {
            a2 = i.a;
        } else {
            a2 = 0.0F;
        }
        // A missing lk and a NaN inside it both end up as 0, and a fresh lk is built in every case
        // rather than reusing a.i.
        float f2 = !Float.isNaN(a2) ? a2 : f1;
        lk lk1 = new lk();
        lk1.a = f2;
        VarHandle.storeStoreFence();
        gg2 j = a.j;
        gg2 gg = j == null ? gg2.c : j;
        h01 k = a.k;
        // A null k is replaced by uo1.a.g().
        if (k == null) {
            h01 g2 = h01.g;
            k = uo1.a.g();
        }
        long l2 = a.l;
        // Here the unset marker is the exact value 16, not the bit test used for the other longs.
        long l3 = l2 == 16L ? h82.c : l2;
        ne2 m1 = a.m;
        ne2 ne = m1 == null ? ne2.b : m1;
        f32 n = a.n;
        f32 f3 = n == null ? f32.d : n;
        fp1 o = a.o;
        g70 p = a.p;
        g70 g2 = p == null ? xb0.a : p;
        g82 g3 = new g82(fg, l, wf, uf, vf, rc, s, l1, lk1, gg, k, l3, ne, f3, o, g2);
        ul1 b2 = kh.b;
        int b4 = vl1.b;
        int a3 = b2.a;
        int i1 = 5;
        // An a3 of 0 becomes 5.
        if (a3 == 0) {
            a3 = 5;
        }
        int b5 = b2.b;
        // b5 = 3 maps to 4 for ordinal 0 of ps and to 5 for ordinal 1. b5 = 0 maps to 1 for
        // ordinal 0 and to 2 for ordinal 1. Any other b5 passes through unchanged, so b5 = 3 with
        // ordinal 1 yields 5.
        if (b5 == 3) {
            int ordinal = ps.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    jh.l();
                    return null;
                }
            } else {
                i1 = 4;
            }
            b5 = i1;
        } else if (b5 == 0) {
            int ordinal = ps.ordinal();
            if (ordinal == 0) {
                b5 = 1;
            } else {
                if (ordinal != 1) {
                    jh.l();
                    return null;
                }
                i1 = 2;
                b5 = i1;
            }
        }
        long c1 = b2.c;
        long l4 = (c1 & 0xff00000000L) == 0L ? vl1.a : c1;
        hg2 d3 = b2.d;
        hg2 hg = d3 == null ? hg2.c : d3;
        wo1 e1 = b2.e;
        bz0 f4 = b2.f;
        int g4 = b2.g;
        // Zero g and h take wy0.b and 1, and null d and i take hg2.c and ah2.c. e and f are copied
        // even when null.
        int i2 = g4 == 0 ? wy0.b : g4;
        int h1 = b2.h;
        int i3 = h1 == 0 ? 1 : h1;
        ah2 i4 = b2.i;
        ah2 ah = i4 == null ? ah2.c : i4;
        ul1 ul = new ul1(a3, b5, l4, hg, e1, f4, i2, i3, ah);
        kp1 c2 = kh.c;
        return new kh2(g3, ul, c2);
    }

    // Re-encodes uncompressed-RGB Flate images as JPEG where smaller, then writes a new xref table.
    public static byte[] rebuildPdfXref(byte[] bs) {
        // Works on the whole file in memory and returns null whenever the layout is one it cannot
        // handle. That covers a missing startxref, a table that is not at the given offset, a
        // table other than a single subsection starting at object 0, no in-use entries, or no
        // image actually replaced. Otherwise the output holds the original header, each in-use
        // object in list3 order (rewritten or copied), and a fresh table, trailer, startxref and
        // %%EOF.
        try {
            Charset b = kq.b;
            // Offsets read from the file are used both as indexes into s and as indexes into bs.
            // For the two to line up, decoding through kq.b has to give one char per byte.
            String s = new String(bs, b);
            // The last startxref wins. Its offset is the first token after the keyword's 9
            // characters.
            int lastIndexOf = s.lastIndexOf("startxref", s.length() - 1);
            if (lastIndexOf >= 0) {
                gz0 gz = (gz0) m92.G0(m92.O0(s.substring(lastIndexOf + 9)).toString()).iterator();
                if (!gz.hasNext()) {
                    // An empty token list reports through vv1.b and returns null.
                    vv1.b("Sequence is empty.");
                    return null;
                }
                int parseInt = Integer.parseInt(m92.O0((String) gz.next()).toString());
                // Only a classic table whose "xref\n" starts exactly at the offset is handled. A
                // CR line end, or an offset that points elsewhere, gives null.
                if (s.startsWith("xref\n", parseInt)) {
                    int i = parseInt + 5;
                    // The subsection header must be exactly two space-separated fields with the
                    // first being "0", e.g. "0 12" for objects 0 to 11. Anything else gives null.
                    List list = m92.K0(s.substring(i, m92.C0(s, '\n', i, 4)), new char[]{' '});
                    if (list.size() == 2 && fq0.r(list.get(0), "0")) {
                        int parseInt1 = Integer.parseInt((String) list.get(1));
                        int i1 = m92.C0(s, '\n', i, 4) + 1;
                        ArrayList list1 = new ArrayList<>(parseInt1);
                        int i2 = 0;
                        // Each entry is read as a fixed 20-character record: a 10-digit offset at
                        // 0-9, a 5-character generation at 11-15, and the type at 17, where 'n'
                        // means in use. For "0000000017 00000 n \n" this records object i2 at
                        // offset 17, generation "00000", in use. A table shorter than the header
                        // claims throws from substring or parseInt.
                        while (i2 < parseInt1) {
                            int i3 = i1 + 20;
                            String s1 = s.substring(i1, i3);
                            int parseInt2 = Integer.parseInt(s1.substring(0, 10));
                            String s2 = s1.substring(11, 16);
                            boolean z = s1.charAt(17) == 'n';
                            in1 in = new in1();
                            in.a = i2;
                            in.b = parseInt2;
                            in.c = s2;
                            in.d = z;
                            VarHandle.storeStoreFence();
                            list1.add(in);
                            i2++;
                            i1 = i3;
                        }
                        // The trailer text, from the first "trailer" after the entries up to the
                        // startxref keyword, is reused verbatim in the output.
                        String s1 = s.substring(m92.D0(s, "trailer", i1, false, 4), lastIndexOf);
                        ArrayList list2 = new ArrayList<>();
                        int size = list1.size();
                        int i3 = 0;
                        // Only in-use entries become object spans; free entries are kept just for
                        // rewriting the table.
                        while (i3 < size) {
                            Object o = list1.get(i3);
                            i3++;
                            if (((in1) o).d) {
                                list2.add(o);
                            }
                        }
                        // The copy loop treats each object as running from its offset b to the
                        // next entry's b in list3. list3 must therefore be in ascending offset
                        // order for the spans to cover the body contiguously.
                        List list3 = ns.R0(list2, new Comparators((byte) 13));
                        if (!list3.isEmpty()) {
                            int length = bs.length;
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(length);
                            // Bytes before the first copied object, the header included, go out
                            // unchanged.
                            stream.write(bs, 0, ((in1) ns.B0(list3)).b);
                            HashMap map = new HashMap<>();
                            Iterator iterator = list3.iterator();
                            int i4 = 0;
                            int i5 = 0;
                            while (iterator.hasNext()) {
                                Object o = iterator.next();
                                int i6 = i5 + 1;
                                if (i5 < 0) {
                                    ej.m0();
                                    throw null;
                                }
                                in1 in = (in1) o;
                                int b1;
                                // The span of the last object ends at the xref offset, so anything
                                // between that object and the table is carried along with it.
                                if (i6 < list3.size()) {
                                    b1 = ((in1) list3.get(i6)).b;
                                } else {
                                    b1 = parseInt;
                                }
                                int a = in.a;
                                int b2 = in.b;
                                // The object's new offset is recorded under its object number
                                // before its bytes are written, so the rebuilt table can use it.
                                map.put(a, stream.size());
                                byte[] bytes = "stream\n".getBytes(kq.b);
                                bytes.getClass();
                                int i7 = b2;
                                // Plain byte search for "stream\n" from the object start, stopping
                                // where the keyword could no longer fit before b1. i7 is -1 when
                                // the keyword is absent, e.g. for objects with no stream or
                                // written with "stream\r\n", and such objects are copied
                                // unchanged.
                                while (true) {
                                    if (i7 > b1 - bytes.length) {
                                        i7 = -1;
                                        break;
                                    }
                                    int i8;
                                    for (i8 = 0; i8 < bytes.length && bs[i7 + i8] == bytes[i8]; i8++) {}
                                    if (i8 == bytes.length) {
                                        break;
                                    }
                                    i7++;
                                }
                                byte[] bs1;
                                l2: {
                                    if (i7 >= 0) {
                                        Charset b4 = kq.b;
                                        // s2 is the object text up to the stream keyword, so it
                                        // includes the stream dictionary that the substring tests
                                        // below read.
                                        String s2 = new String(bs, b2, i7 - b2, b4);
                                        // The object qualifies only as an 8-bit Flate image in
                                        // /ICCBased or /DeviceRGB with none of /SMask, /Mask,
                                        // /DecodeParms or "/Decode ". Each test is a plain
                                        // substring search with single spaces, so a key written
                                        // with other spacing does not count.
                                        if (m92.y0(s2, "/Subtype /Image", false)
                                                && m92.y0(s2, "/Filter /FlateDecode", false) && (m92.y0(s2,
                                                "/BitsPerComponent 8", false) && (m92.y0(s2, "/ColorSpace [/ICCBased",
                                                false) || m92.y0(s2, "/ColorSpace /DeviceRGB", false))
                                                && !m92.y0(s2, "/SMask", false) && !m92.y0(s2, "/Mask", false)
                                                && !m92.y0(s2, "/DecodeParms", false) && !m92.y0(s2, "/Decode ", false))) {
                                            // Width, Height and Length must each appear as the
                                            // key, one space and digits. If any one is missing,
                                            // the object is copied unchanged.
                                            Integer integer = parseIntAfterKey(s2, "/Width");
                                            if (integer != null) {
                                                int intValue = integer;
                                                Integer integer1 = parseIntAfterKey(s2, "/Height");
                                                if (integer1 != null) {
                                                    int intValue1 = integer1;
                                                    Integer integer2 = parseIntAfterKey(s2, "/Length");
                                                    if (integer2 != null) {
                                                        int intValue2 = integer2;
                                                        // i8 is the first data byte right after the keyword,
                                                        // and i9 the byte just past the Length bytes. The
                                                        // data must end by b1 and both dimensions must be
                                                        // positive. w * h * 3 is computed in long, so 50000
                                                        // x 50000 (7.5 billion) is refused instead of
                                                        // overflowing.
                                                        int i8 = i7 + bytes.length;
                                                        int i9 = i8 + intValue2;
                                                        if (intValue2 <= b1 - i8 && i9 <= b1 && intValue > 0
                                                                && intValue1 > 0
                                                                && (long) intValue * intValue1 * 3L <= Integer.MAX_VALUE) {
                                                            int i10 = intValue * intValue1;
                                                            int i11 = i10 * 3;
                                                            // Inflates at most i11 bytes, in chunks of up to
                                                            // 8192. The result is accepted only if exactly i11
                                                            // bytes came out, one further inflate yields
                                                            // nothing, and the inflater reports finished. For
                                                            // 640 x 480 that is 921600 bytes: 112 full chunks
                                                            // plus one of 4096. A step that yields 0 while the
                                                            // inflater needs input or a dictionary jumps out
                                                            // with bs2 = null.
                                                            Inflater inflater = new Inflater();
                                                            byte[] bs2;
                                                            l3: {
                                                                l4: {
                                                                    try {
                                                                        inflater.setInput(bs, i8, intValue2);
                                                                        ByteArrayOutputStream inflated = new ByteArrayOutputStream(
                                                                                Math.min(i11, intValue2));
                                                                        byte[] chunk = new byte[8192];
                                                                        int i12;
                                                                        int inflate;
                                                                        // Capping each request at i11 - i12 keeps the output
                                                                        // from passing the expected size, so any extra data
                                                                        // shows up only in the one-byte probe below.
                                                                        for (i12 = 0; i12 < i11 && !inflater.finished(); i12 += inflate) {
                                                                            inflate = inflater.inflate(chunk, 0,
                                                                                    Math.min(chunk.length, i11 - i12));
                                                                            if (inflate == 0 && (inflater.needsInput()
                                                                                    || inflater.needsDictionary())) {
                                                                                break l4;
                                                                            }
                                                                            inflated.write(chunk, 0, inflate);
                                                                        }
                                                                        if (i12 == i11
                                                                                && inflater.inflate(new byte[1]) == 0
                                                                                && inflater.finished()) {
                                                                            bs2 = inflated.toByteArray();
                                                                        } else {
                                                                            bs2 = null;
                                                                        }
                                                                    } finally {
                                                                        // end() runs on every path, including the early
                                                                        // break and any exception, to release the inflater's
                                                                        // native state.
                                                                        inflater.end();
                                                                    }
                                                                    break l3;
                                                                }
                                                                bs2 = null;
                                                            }
                                                            if (bs2 != null) {
                                                                // Each RGB triple becomes one opaque ARGB int: the
                                                                // bytes 0x12, 0x34, 0x56 give 0xff123456. The & 0xff
                                                                // stops sign extension of bytes above 127.
                                                                int[] is = new int[i10];
                                                                for (int i12 = 0; i12 < i10; i12++) {
                                                                    int i13 = i12 * 3;
                                                                    is[i12] = (bs2[i13] & 0xff) << 16 | 0xff000000
                                                                            | (bs2[i13 + 1] & 0xff) << 8
                                                                            | bs2[i13 + 2] & 0xff;
                                                                }
                                                                Bitmap bitmap = Bitmap.createBitmap(intValue, intValue1,
                                                                        Bitmap.Config.ARGB_8888);
                                                                bitmap.getClass();
                                                                bitmap.setPixels(is, 0, intValue, 0, 0, intValue,
                                                                        intValue1);
                                                                byte[] bs3;
                                                                try {
                                                                    ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                                                                    // Compresses as JPEG at quality 85. The bitmap is
                                                                    // recycled in the finally even when compress throws.
                                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85,
                                                                            stream1);
                                                                    bs3 = stream1.toByteArray();
                                                                    bs3.getClass();
                                                                } finally {
                                                                    bitmap.recycle();
                                                                }
                                                                // The rewrite is kept only when the JPEG is strictly
                                                                // smaller than the original compressed Length.
                                                                // Otherwise bs1 stays null and the object is copied
                                                                // unchanged.
                                                                if (bs3.length < intValue2) {
                                                                    // s3 comes from t92.x0 applied to s2 with the Flate
                                                                    // and DCT filter names. Each "/Length digits" in s3
                                                                    // is then replaced by s4, which u2.h builds from the
                                                                    // JPEG size.
                                                                    String s3 = t92.x0(s2, "/Filter /FlateDecode",
                                                                            "/Filter /DCTDecode");
                                                                    Pattern pattern = Pattern.compile("/Length \\d+");
                                                                    pattern.getClass();
                                                                    String s4 = u2.h("/Length ", bs3.length);
                                                                    String s5 = pattern.matcher(s3).replaceAll(s4);
                                                                    s5.getClass();
                                                                    // The rebuilt object is the new dictionary text, the
                                                                    // same stream keyword, the JPEG, and then the
                                                                    // original bytes from i9 to b1, which carry whatever
                                                                    // followed the old data. The extra 256 bytes only
                                                                    // size the buffer.
                                                                    int i12 = bs3.length + 256;
                                                                    ByteArrayOutputStream stream1 = new ByteArrayOutputStream(i12);
                                                                    byte[] bytes1 = s5.getBytes(kq.b);
                                                                    bytes1.getClass();
                                                                    stream1.write(bytes1);
                                                                    stream1.write(bytes);
                                                                    stream1.write(bs3);
                                                                    stream1.write(bs, i9, b1 - i9);
                                                                    bs1 = stream1.toByteArray();
                                                                    break l2;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    bs1 = null;
                                }
                                // i4 becomes 1 once any object is replaced. Objects that are not
                                // replaced are copied byte for byte from b2 to b1.
                                if (bs1 != null) {
                                    stream.write(bs1);
                                    i4 = 1;
                                } else {
                                    stream.write(bs, b2, b1 - b2);
                                }
                                i5 = i6;
                            }
                            // With no replacement, the collected output is discarded and null is
                            // returned.
                            if (i4 != 0) {
                                // The stream size just before the table is written becomes the new
                                // xref offset.
                                int size1 = stream.size();
                                String s2 = u2.g(parseInt1, "xref\n0 ", "\n");
                                StringBuilder builder = new StringBuilder(s2);
                                Iterator iterator1 = list1.iterator();
                                iterator1.getClass();
                                while (iterator1.hasNext()) {
                                    Object o = iterator1.next();
                                    o.getClass();
                                    in1 in = (in1) o;
                                    String c2 = in.c;
                                    // In-use entries take their new offset from map through p71.N,
                                    // while free entries keep their original offset. Both keep the
                                    // generation text, and each formatted line, e.g. "0000000123
                                    // 00000 n \n", is 20 characters when the generation has 5.
                                    if (in.d) {
                                        Locale locale = Locale.ROOT;
                                        Object[] os = new Object[2];
                                        os[0] = p71.N(map, in.a);
                                        os[1] = c2;
                                        builder.append(String.format(locale, "%010d %s n \n", Arrays.copyOf(os, 2)));
                                    } else {
                                        builder.append(String.format(Locale.ROOT, "%010d %s f \n",
                                                Arrays.copyOf(new Object[]{Integer.valueOf(in.b), c2}, 2)));
                                    }
                                }
                                // The kept trailer text is followed by startxref, the new table
                                // offset and %%EOF.
                                byte[] bytes = builder.append(s1).append("startxref\n").append(size1)
                                        .append("\n%%EOF\n").toString().getBytes(kq.b);
                                bytes.getClass();
                                stream.write(bytes);
                                return stream.toByteArray();
                            }
                        }
                    }
                }
            }
            return null;
        } catch (Throwable error) {
            // Any Throwable, including NumberFormatException and index errors from malformed
            // input, leaves the method unchanged and unwrapped through rethrowUnchecked.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Looks for a new target among the sorted children of ye, relative to ye1, in direction i.
     * Direction 1 tries the children after ye1 in Comparators.f order; direction 2 tries those
     * before it, nearest first. ye must report se0.ActiveParent and i must be 1 or 2, otherwise
     * jh.i reports and false is returned. When direction 2 finds nothing and ye.Q0().a holds, ye
     * itself is offered to ga1, but only if some ye0 exists among its ancestors.
     */
    public static final boolean searchFocusWithinParent(ye0 ye, ye0 ye1, int i, ga ga1) {
        if (ye.T0() == se0.ActiveParent) {
            Object[] os = new ye0[16];
            if (!ye.e.r) {
                pn0.b("visitChildren called on an unattached node");
            }
            ac1 ac = new ac1(new Node[16]);
            Node e = ye.e;
            Node j = e.j;
            if (j == null) {
                bi.q(ac, e);
            } else {
                ac.b(j);
            }
            int i1 = 0;
            Node j1;
            while (true) {
                int g1 = ac.g;
                j1 = null;
                if (g1 == 0) {
                    break;
                }
                g1--;
                Node j2 = (Node) ac.k(g1);
                if ((j2.h & 0x400) == 0) {
                    bi.q(ac, j2);
                    continue;
                }
                for (; j2 != null; j2 = j2.j) {
                    if ((j2.g & 0x400) != 0) {
                        ac1 ac2 = null;
                        while (j2 != null) {
                            if (j2 instanceof ye0) {
                                ye0 ye2 = (ye0) j2;
                                int i2 = i1 + 1;
                                if (os.length < i2) {
                                    int length = os.length;
                                    Object[] os1 = new Object[Math.max(i2, length << 1)];
                                    System.arraycopy(os, 0, os1, 0, length);
                                    os = os1;
                                }
                                os[i1] = ye2;
                                i1 = i2;
                            } else if ((j2.g & 0x400) != 0 && j2 instanceof b20) {
                                Node t = ((b20) j2).t;
                                int i2 = 0;
                                for (; t != null; t = t.j) {
                                    if ((t.g & 0x400) != 0) {
                                        if (++i2 == 1) {
                                            j2 = t;
                                        } else {
                                            if (ac2 == null) {
                                                ac2 = new ac1(new Node[16]);
                                            }
                                            if (j2 != null) {
                                                ac2.b(j2);
                                                j2 = null;
                                            }
                                            ac2.b(t);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            j2 = bi.Y(ac2);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(os, 0, i1, Comparators.f);
            // The flag i2 is set only after a position has been checked, so ye1's own position is
            // never tried. With sorted children [A, B, C] and ye1 = B, direction 1 tries only C
            // and direction 2 only A. If ye1 is not among them, nothing is tried.
            if (i != 1) {
                if (i != 2) {
                    jh.i("This function should only be used for 1-D focus search");
                    return false;
                }
                // f runs downward to e1, both taken from bd1.e0(0, i1), and each candidate goes to
                // hasFocusInSubtree.
                xo0 xo = bd1.e0(0, i1);
                int e1 = xo.e;
                int f = xo.f;
                if (e1 <= f) {
                    int i2 = 0;
                    while (true) {
                        if (i2 != 0) {
                            ye0 ye2 = (ye0) os[f];
                            if (bi.T(ye2) && hasFocusInSubtree(ye2, ga1)) {
                                return true;
                            }
                        }
                        if (fq0.r(os[f], ye1)) {
                            i2 = 1;
                        }
                        if (f == e1) {
                            break;
                        }
                        f--;
                    }
                }
            } else {
                // Mirror of the branch above: e1 runs upward to f and each candidate goes to
                // searchFocusBackward.
                xo0 xo = bd1.e0(0, i1);
                int e1 = xo.e;
                int f = xo.f;
                if (e1 <= f) {
                    int i2 = 0;
                    while (true) {
                        if (i2 != 0) {
                            ye0 ye2 = (ye0) os[e1];
                            if (bi.T(ye2) && searchFocusBackward(ye2, ga1)) {
                                return true;
                            }
                        }
                        if (fq0.r(os[e1], ye1)) {
                            i2 = 1;
                        }
                        if (e1 == f) {
                            break;
                        }
                        e1++;
                    }
                }
            }
            // Reached only when neither branch returned true. The ancestor walk looks for any ye0
            // above ye through nodes with bit 0x400, stepping from ye.e.i upward and then to the
            // chain of each gt.u() level. Only whether such a node exists matters, since j1 is
            // only compared with null.
            if (i != 1 && ye.Q0().a) {
                if (!ye.e.r) {
                    pn0.b("visitAncestors called on an unattached node");
                }
                Node i2 = ye.e.i;
                gt0 gt = bi.g0(ye);
                l6: while (gt != null) {
                    if ((((Node) gt.J.g).h & 0x400) != 0) {
                        for (; i2 != null; i2 = i2.i) {
                            if ((i2.g & 0x400) != 0) {
                                Node j2 = i2;
                                ac1 ac2 = null;
                                while (j2 != null) {
                                    if (j2 instanceof ye0) {
                                        j1 = j2;
                                        break l6;
                                    }
                                    if ((j2.g & 0x400) != 0 && j2 instanceof b20) {
                                        Node t = ((b20) j2).t;
                                        int i3 = 0;
                                        for (; t != null; t = t.j) {
                                            if ((t.g & 0x400) != 0) {
                                                if (++i3 == 1) {
                                                    j2 = t;
                                                } else {
                                                    if (ac2 == null) {
                                                        ac2 = new ac1(new Node[16]);
                                                    }
                                                    if (j2 != null) {
                                                        ac2.b(j2);
                                                        j2 = null;
                                                    }
                                                    ac2.b(t);
                                                }
                                            }
                                        }
                                        if (i3 == 1) {
                                            continue;
                                        }
                                    }
                                    j2 = bi.Y(ac2);
                                }
                            }
                        }
                    }
                    gt = gt.u();
                    if (gt != null) {
                        r4 r = gt.J;
                        if (r != null) {
                            i2 = (vc2) r.f;
                            continue;
                        }
                    }
                    i2 = null;
                }
                if (j1 != null) {
                    // ga1 decides for ye itself, and its Boolean is returned as it is.
                    return (Boolean) ga1.h(ye);
                }
                return false;
            }
            return false;
        }
        jh.i("This function should only be used within a parent that has focus.");
        return false;
    }

    /**
     * Chooses the t02 for the adjusted end of a selection. h.b picks that end of g1: g1.b when
     * true, g1.c when false, and i1 is the other end. xt and xt1 are read through getValue, with
     * xt1 built from xt, g1, h and both ends.
     */
    public static final t02 resolveCrossedSelection(sp0 h, hh0 g1, t02 t) {
        int c = g1.c;
        int b = g1.b;
        boolean b1 = h.b;
        int i;
        if (b1) {
            i = b;
        } else {
            i = c;
        }
        sg2 e = (sg2) g1.e;
        int d = g1.d;
        ex0 ex = ex0.NONE;
        w92 w = new w92((byte) 2);
        w.g = g1;
        w.f = i;
        VarHandle.storeStoreFence();
        xt0 xt = rk.K(ex, w);
        int i1 = b1 ? c : b;
        w02 w1 = new w02();
        w1.e = g1;
        w1.f = i;
        w1.g = i1;
        w1.h = h;
        w1.i = xt;
        VarHandle.storeStoreFence();
        xt0 xt1 = rk.K(ex, w1);
        t.getClass();
        // No movement relative to g1.d returns t as it is.
        if (i == d) {
            return t;
        }
        int d1 = e.b.d(d);
        // If xt's value differs from what e.b.d gives for d, the xt1 value is returned.
        if (((Number) xt.getValue()).intValue() != d1) {
            return (t02) xt1.getValue();
        }
        int b2 = t.b;
        long j = e.j(b2);
        // The order of b and c gives the state: b < c is NOT_CROSSED, b > c is CROSSED, equal is
        // COLLAPSED. == binds tighter than ^, so h.b is XORed with "is CROSSED". When exactly one
        // of the two holds, i >= d is required; otherwise i <= d. For b = 2, c = 5 and h.b true, i
        // = 2 and the test is i >= d, so with d = 4 it fails and the code goes on. A d of -1 skips
        // this case.
        if (d != -1 && (i == d || (b1 ^ (b < c ? a00.NOT_CROSSED : b > c ? a00.CROSSED : a00.COLLAPSED) == a00.CROSSED
                ? i >= d : i <= d))) {
            return g1.a(i);
        }
        int c2 = ch2.c;
        // e.j(b2) packs a range into its high and low 32 bits. When t.b matches neither half the
        // result is g1.a(i); otherwise it is xt1's value.
        if (b2 != (int) (j >> 32) && b2 != (int) (j & 0xffffffffL)) {
            return g1.a(i);
        }
        return (t02) xt1.getValue();
    }

    /**
     * Joins parts with '+': appending "a" and then "b" to an empty builder gives "a+b". The
     * separator is added even when s is empty.
     */
    public static final void appendSeparated(StringBuilder builder, String s) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(s);
    }

    /**
     * Returns a new jy1 whose e is the given sb1, published after the fence.
     */
    public static final jy1 wrapValue(sb1 e) {
        jy1 jy = new jy1();
        jy.e = e;
        VarHandle.storeStoreFence();
        return jy;
    }

    /**
     * Composable editor over a flat coordinate list f. It remembers the points (seeded from f the
     * first time), a selected index starting at Integer.MIN_VALUE, two booleans, an m80 mode
     * starting at POINTS, and a nullable value. From that state it picks a title string and builds
     * a gesture modifier for the current mode, then hands everything to
     * ColorPickerComponents.ColorPickerPanel.
     */
    public static final void PointsEditor(float g1, List f, String g2, int h, int i, pg0 k, pg0 k1, pg0 f1, tg0 m1, pg0 n, eg0 o,
            mh0 composer, int i1) {
        f.getClass();
        g2.getClass();
        k.getClass();
        k1.getClass();
        f1.getClass();
        m1.getClass();
        n.getClass();
        o.getClass();
        composer.Y(557044114);
        // Each argument owns a 3-bit slot in i2: g1 contributes 4 or 2, f contributes 32 or 16,
        // and so on up to n with 536870912 or 268435456. o gets its own slot in i3. With every
        // check false and i1 = 0, i2 is exactly 0x12492492 (306783378).
        int i2 = i1 | (composer.c(g1) ? 4 : 2) | (composer.f(f) ? 32 : 16) | (composer.f(g2) ? 256 : 128) | (composer.d(h) ? 2048 : 1024)
                | (composer.d(i) ? 16384 : 8192) | (composer.h(k) ? 131072 : 65536) | (composer.h(k1) ? 1048576 : 524288)
                | (composer.h(f1) ? 8388608 : 4194304) | (composer.h(m1) ? 67108864 : 33554432) | (composer.h(n) ? 536870912 : 268435456);
        int i3;
        if (composer.h(o)) {
            i3 = 4;
        } else {
            i3 = 2;
        }
        // The mask 0x12492493 reads bit 0 and the low bit of each slot. The second argument is
        // false only when bit 0 of i2 is clear, every slot has its low bit set, and i3 is 2; any
        // argument that reported the larger value makes it true. On a false result only
        // composer.R() runs.
        if (composer.O(i2 & 1, (i2 & 0x12492493) != 306783378 || (i3 & 3) != 2)) {
            float b = ((Density) composer.j(xw.h)).b();
            boolean z;
            // z records whether composer.j(bh.d) equals AlignmentEnum.DARK, and is passed on to
            // jw1 below.
            if (composer.j(bh.d) == AlignmentEnum.DARK) {
                z = true;
            } else {
                z = false;
            }
            long b1 = kk1.b(composer);
            // Each remembered object below is created only when composer.L() yields the iw.a
            // marker and is then handed to composer.h0. Otherwise the object stored earlier is
            // reused.
            Object o1 = composer.L();
            v02 a = iw.a;
            if (o1 == a) {
                o1 = ae1.D(f);
                composer.h0(o1);
            }
            yb1 yb = (yb1) o1;
            Object o2 = composer.L();
            if (o2 == a) {
                // Integer.MIN_VALUE marks that no index is selected; the title choice below tests
                // for it.
                o2 = new yl1(Integer.MIN_VALUE);
                composer.h0(o2);
            }
            yl1 yl = (yl1) o2;
            Object o3 = composer.L();
            if (o3 == a) {
                o3 = ae1.D(Boolean.FALSE);
                composer.h0(o3);
            }
            yb1 yb2 = (yb1) o3;
            Object o4 = composer.L();
            if (o4 == a) {
                o4 = ae1.D(m80.POINTS);
                composer.h0(o4);
            }
            yb1 yb3 = (yb1) o4;
            boolean z1;
            if ((m80) yb3.getValue() == m80.MAP) {
                z1 = true;
            } else {
                z1 = false;
            }
            yj2 yj = fe1.K(composer);
            Object o5 = composer.L();
            if (o5 == a) {
                o5 = ae1.D(null);
                composer.h0(o5);
            }
            yb1 yb4 = (yb1) o5;
            float f2 = 32.0F * b;
            yg2 yg = fe1.J(composer);
            long a1 = ((gx0) (cr2) composer.j(xw.u)).a();
            // i4 is 1 only in POINTS mode and only when od1.i0 returns more than 150 entries,
            // given the points from k.h and the width and height unpacked from a1. drawSliderTicks
            // uses the same limit of 150 to stop drawing.
            int i4 = (m80) yb3.getValue() == m80.POINTS
                    && od1.i0((List) k.h((List) yb.getValue()), (int) (a1 >> 32), (int) (a1 & 0xffffffffL)).size() > 150
                    ? 1 : 0;
            Object o6 = composer.L();
            if (o6 == a) {
                o6 = ae1.D(Boolean.FALSE);
                composer.h0(o6);
            }
            yb1 yb5 = (yb1) o6;
            // Title priority: MAP mode, then TRANSFORM mode, then the over-150 case, then yb2
            // true, then a selected index, and finally the default 2131362190. In POINTS mode with
            // few points, yb2 false and index 3 selected, 2131362193 is chosen.
            String s = getStringRes(z1 ? 2131361985
                    : (m80) yb3.getValue() == m80.TRANSFORM ? 2131361986
                    : i4 != 0 ? 2131362192
                    : ((Boolean) yb2.getValue()).booleanValue() ? 2131362191
                    : yl.g() != Integer.MIN_VALUE ? 2131362193 : 2131362190, composer);
            // Mode ordinal 0 builds the modifier through buildStyle and 1 through fe1.T, while 2
            // keeps h91.a unchanged. Any other ordinal calls jh.l() and returns before the panel
            // is emitted. Each case passes a distinct key to composer.X.
            int ordinal = ((m80) yb3.getValue()).ordinal();
            Modifier a2 = h91.a;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.X(-1551354288);
                        composer.p(false);
                        jh.l();
                        return;
                    }
                    composer.X(-1551353894);
                    composer.p(false);
                } else {
                    composer.X(-1551351805);
                    Integer integer = i;
                    Object o7 = composer.L();
                    if (o7 == a) {
                        h51 h1 = new h51((byte) 22);
                        o7 = h1;
                        h1.f = yb;
                        VarHandle.storeStoreFence();
                        composer.h0(o7);
                    }
                    eg0 eg = (eg0) o7;
                    boolean h1 = composer.h(yj);
                    Object o8 = composer.L();
                    if (h1 || o8 == a) {
                        fi fi1 = new fi((byte) 1);
                        o8 = fi1;
                        fi1.f = yj;
                        VarHandle.storeStoreFence();
                        composer.h0(o8);
                    }
                    eg0 eg1 = (eg0) o8;
                    // With b = 3 these two sizes are 90 and 84, and f2 above is 96.
                    float f3 = 30.0F * b;
                    float f4 = 28.0F * b;
                    boolean h2 = composer.h(yj);
                    Object o9 = composer.L();
                    if (h2 || o9 == a) {
                        gi gi1 = new gi((byte) 1);
                        o9 = gi1;
                        gi1.f = yj;
                        VarHandle.storeStoreFence();
                        composer.h0(o9);
                    }
                    tg0 tg = (tg0) o9;
                    // (i2 & 0x1c00000) == 8388608 tests whether f1's slot holds its larger value,
                    // 4 << 21. Only then, or on first use, is the ContentLambda4 rebuilt around
                    // the new f1.
                    int i5 = (i2 & 0x1c00000) == 8388608 ? 1 : 0;
                    Object o10 = composer.L();
                    if (i5 != 0 || o10 == a) {
                        ContentLambda4 k2 = new ContentLambda4((byte) 2);
                        o10 = k2;
                        k2.f = f1;
                        k2.g = yb;
                        VarHandle.storeStoreFence();
                        composer.h0(o10);
                    }
                    a2 = fe1.T(a2, integer, eg, eg1, k, k1, f2, f3, f4, tg, (tg0) o10);
                    composer.p(false);
                }
            } else {
                composer.X(-1551336690);
                Integer integer = i;
                Object o7 = composer.L();
                if (o7 == a) {
                    h51 h1 = new h51((byte) 26);
                    o7 = h1;
                    h1.f = yb;
                    VarHandle.storeStoreFence();
                    composer.h0(o7);
                }
                eg0 eg = (eg0) o7;
                Object o8 = composer.L();
                if (o8 == a) {
                    CounterAction t = new CounterAction((byte) 1);
                    o8 = t;
                    t.f = yl;
                    VarHandle.storeStoreFence();
                    composer.h0(o8);
                }
                eg0 eg1 = (eg0) o8;
                boolean booleanValue = (Boolean) yb2.getValue();
                Object o9 = composer.L();
                if (o9 == a) {
                    ie1 ie = new ie1((byte) 1);
                    o9 = ie;
                    ie.f = yl;
                    VarHandle.storeStoreFence();
                    composer.h0(o9);
                }
                pg0 pg1 = (pg0) o9;
                int i5 = (i2 & 0x1c00000) == 8388608 ? 1 : 0;
                Object o10 = composer.L();
                if (i5 != 0 || o10 == a) {
                    ContentLambda4 k2 = new ContentLambda4((byte) 3);
                    o10 = k2;
                    k2.f = f1;
                    k2.g = yb;
                    VarHandle.storeStoreFence();
                    composer.h0(o10);
                }
                // The fixed 20000 is narrowed to short inside buildStyle and fits; false fills its
                // last flag.
                a2 = buildStyle(a2, integer, eg, eg1, booleanValue, k, k1, f2, 20000, pg1, (tg0) o10, false);
                composer.p(false);
            }
            // jw1 is rebuilt when any of its inputs changed. That covers z1, k through its slot
            // value 131072, g1 through its slot value 4, and the composer checks on yj, b1, z, b
            // and yg.
            boolean z2 = composer.g(z1) | (i2 & 0x70000) == 131072 | (i2 & 0xe) == 4 | composer.h(yj) | composer.e(b1) | composer.g(z) | composer.c(b)
                    | composer.f(yg);
            Object o7 = composer.L();
            if (z2 || o7 == a) {
                jw1 jw = new jw1((byte) 0);
                o7 = jw;
                jw.h = z1;
                jw.k = k;
                jw.g = g1;
                jw.l = yj;
                jw.f = b1;
                jw.i = z;
                jw.j = b;
                jw.m = yg;
                jw.n = yb;
                jw.o = yb3;
                jw.p = yl;
                VarHandle.storeStoreFence();
                composer.h0(o7);
            }
            tg0 tg = (tg0) o7;
            Integer integer = h;
            hw1 hw = new hw1();
            hw.e = z1;
            hw.f = yj;
            hw.g = f1;
            hw.h = yb2;
            hw.i = yb3;
            hw.j = yl;
            hw.k = yb;
            yb1 yb6 = hw.l = yb4;
            VarHandle.storeStoreFence();
            // Three content lambdas are registered with ej.i0 under fixed keys. yb6 and yb7 are
            // the same yb4 and yb5 objects, taken from the chained assignments.
            tu tu1 = ej.i0(950746983, hw, composer);
            di di1 = new di((byte) 6);
            yb1 yb7 = di1.f = yb5;
            VarHandle.storeStoreFence();
            tu tu2 = ej.i0(926120258, di1, composer);
            ComposableContent c8 = new ComposableContent((byte) 3);
            c8.f = yb7;
            c8.g = yb6;
            c8.h = yb;
            c8.i = f1;
            c8.j = yl;
            VarHandle.storeStoreFence();
            tu tu3 = ej.i0(-114171581, c8, composer);
            int i5 = i2 << 12;
            ColorPickerComponents.ColorPickerPanel(s, true, a2, tg, m1, o, g2, integer, tu1, n, null, true, null, tu2, tu3, 2131361903, composer,
                    i2 >> 12 & 0xe000 | 0x6000030 | i3 << 15 & 0x70000 | 0x380000 & i5 | i5 & 0x1c00000
                    | i2 & 0x70000000, 27696, 5120);
        } else {
            composer.R();
        }
        // When composer.s() returns a non-null ht1, an iw1 holding all eleven arguments is stored
        // in its d.
        ht1 ht = composer.s();
        if (ht != null) {
            iw1 iw2 = new iw1();
            iw2.e = g1;
            iw2.f = f;
            iw2.g = g2;
            iw2.h = h;
            iw2.i = i;
            iw2.j = k;
            iw2.k = k1;
            iw2.l = f1;
            iw2.m = m1;
            iw2.n = n;
            iw2.o = o;
            VarHandle.storeStoreFence();
            ht.d = iw2;
        }
    }

    /**
     * Takes the hash of composer.T, the modifier from wi.K and composer.l() first. composer.S then
     * selects between composer.k(gt0.W) and composer.k0(). Four bd1.U calls pass x6.j, pn, k1 and
     * the hash under b3.y, b3.x, b3.w and b3.z, with bd1.O between the second and third call.
     * composer.p(true) ends the sequence with no content emitted inside.
     */
    public static final void EmptyLayout(mh0 composer, Modifier k) {
        x6 j = x6.j;
        int hashCode = Long.hashCode(composer.T);
        Modifier k1 = wi.K(composer, k);
        pn1 pn = composer.l();
        cw.b.getClass();
        composer.a0();
        if (composer.S) {
            composer.k(gt0.W);
        } else {
            composer.k0();
        }
        bd1.U(b3.y, composer, j);
        bd1.U(b3.x, composer, pn);
        bd1.O(composer);
        bd1.U(b3.w, composer, k1);
        Integer integer = hashCode;
        bd1.U(b3.z, composer, integer);
        composer.p(true);
    }

    /**
     * Emits ej.a with the modifier b52.f(h91.a, 36) and a remembered q61 holding f and g1. f must
     * be non-null, while g1 is not checked.
     */
    public static final void SymbolCanvas(String g1, SymbolRenderer f, mh0 composer, int i) {
        f.getClass();
        composer.Y(1823053946);
        int i1 = i | (composer.f(g1) ? 4 : 2) | (composer.h(f) ? 32 : 16);
        int i2 = 0;
        // The mask 0x13 reads bit 0 and the low bits of both slots. All checks false with i = 0
        // gives exactly 18, the only case in which the second argument is false.
        if (composer.O(i1 & 1, (i1 & 0x13) != 18)) {
            Modifier k = b52.f(h91.a, 36.0F);
            // The q61 is rebuilt when f's slot shows 32 or composer.h(f) is true, or when g1's
            // slot shows 4. i2 is only the constant 0 here.
            int i3 = ((i1 & 0x70) != 32 && !composer.h(f) ? 0 : 1) | ((i1 & 0xe) == 4 ? 1 : i2);
            Object o = composer.L();
            if (i3 != 0 || o == iw.a) {
                q61 q = new q61((byte) 20);
                o = q;
                q.f = f;
                q.g = g1;
                VarHandle.storeStoreFence();
                composer.h0(o);
            }
            ej.a(k, (pg0) o, composer, 6);
        } else {
            composer.R();
        }
        ht1 ht = composer.s();
        if (ht != null) {
            UpdateLambda ga1 = new UpdateLambda((byte) 1);
            ga1.f = g1;
            ga1.g = f;
            VarHandle.storeStoreFence();
            ht.d = ga1;
        }
    }

    /**
     * Builds a handle for one end of the selection in a: b picks the high half of a.l().b when
     * true and the low half when false. qf2 and uf2 wrap a and b and are remembered until the
     * composer reports a change in a, and the d7 pointer handler is rebuilt whenever qe changes.
     * f1 comes from the text layout at the handle's offset and is 0 without one. Everything then
     * goes to dl2.g.
     */
    public static final void SelectionHandle(boolean b, wu1 g1, tf2 a, mh0 composer, int i) {
        composer.Y(-1344558920);
        int i1 = i | (composer.d(g1.ordinal()) ? 32 : 16) | (composer.h(a) ? 256 : 128);
        // Only g1 (32/16) and a (256/128) are checked, so the slot for b at bits 1-3 comes from
        // the caller's i. The second argument is false only when i1 & 0x93 leaves exactly 0x92
        // (146).
        if (composer.O(i1 & 1, (i1 & 0x93) != 146)) {
            boolean f = composer.f(a);
            Object o = composer.L();
            v02 a1 = iw.a;
            if (f || o == a1) {
                qf2 qf = new qf2();
                o = qf;
                qf.a = a;
                qf.b = b;
                VarHandle.storeStoreFence();
                composer.h0(o);
            }
            qe2 qe = (qe2) o;
            boolean h = composer.h(a);
            Object o1 = composer.L();
            if (h || o1 == a1) {
                uf2 uf = new uf2();
                o1 = uf;
                uf.a = a;
                uf.b = b;
                VarHandle.storeStoreFence();
                composer.h0(o1);
            }
            kh1 kh = (kh1) o1;
            boolean h1 = ch2.h(a.l().b);
            // For a packed value (7 << 32) | 12, b true gives 7 and b false gives 12.
            int i2 = (int) (b ? a.l().b >> 32 : a.l().b & 0xffffffffL);
            nx0 d = a.d;
            float f1 = 0.0F;
            if (d != null) {
                tg2 tg = d.d();
                if (tg != null) {
                    sg2 a2 = tg.a;
                    // f1 stays 0 for a negative offset, for empty text, or for an offset past
                    // b1.c(min, false).
                    if (i2 >= 0) {
                        rg2 a3 = a2.a;
                        na1 b1 = a2.b;
                        if (a3.a.f.length() != 0) {
                            // min clamps b1.d(i2) to the smaller of b1.b - 1 and b1.f - 1, so an
                            // offset past the end still maps to a usable index.
                            int min = Math.min(b1.d(i2), Math.min(b1.b - 1, b1.f - 1));
                            if (i2 <= b1.c(min, false)) {
                                b1.l(min);
                                ArrayList h2 = b1.h;
                                ParagraphInfo ql = (ParagraphInfo) h2.get(yi.y(min, h2));
                                a8 a4 = ql.a;
                                // Subtracting ql.d turns min into an index local to the
                                // ParagraphInfo found by yi.y: 5 - 3 = 2 when that entry's d is 3.
                                int i3 = min - ql.d;
                                f1 = a4.c.h(i3);
                            }
                        }
                    }
                }
            }
            boolean h2 = composer.h(qe);
            Object o2 = composer.L();
            if (h2 || o2 == a1) {
                d7 d1 = new d7((byte) 7);
                o2 = d1;
                d1.b = qe;
                VarHandle.storeStoreFence();
                composer.h0(o2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) o2;
            // i1 << 3 & 0x3f0 moves g1's slot three bits up, so 32 becomes 256 and 16 becomes 128.
            dl2.g(kh, b, g1, h1, 0L, f1, ob2.a(h91.a, qe, handler), composer, i1 << 3 & 0x3f0);
        } else {
            composer.R();
        }
        ht1 ht = composer.s();
        if (ht != null) {
            ContentLambda3 f = new ContentLambda3((byte) 2);
            f.f = b;
            f.g = g1;
            f.h = a;
            VarHandle.storeStoreFence();
            ht.d = f;
        }
    }

    /**
     * The crossed flag, sp.b() == CROSSED, goes to both ends. The start reads g1.b and the end
     * reads g1.c inside getOffsetForBoundary.
     */
    public static final u02 buildSelection(sp0 sp, lm lm1) {
        a00 a = sp.b();
        hh0 d = (hh0) sp.d;
        boolean z;
        if (a == a00.CROSSED) {
            z = true;
        } else {
            z = false;
        }
        return new u02(getOffsetForBoundary(d, z, true, lm1), getOffsetForBoundary(d, z, false, lm1), z);
    }

    /**
     * For each gh0 in list, c.c gives an index c1, and the slot range from c.M(c.b, c.q(c1)) up to
     * c.f(c.b, c.q(c1 + 1)) is checked. When that range is empty, iw.a stands in, which is not an
     * ht1, so the entry is skipped. Only an ht1 found there gets a = rw, and an empty list does
     * nothing.
     */
    public static void assignTextRanges(c62 c, List list, rw a) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int c1 = c.c((gh0) list.get(i));
                int q = c.q(c1);
                int i1 = c.M(c.b, q);
                Object o;
                if (i1 < c.f(c.b, c.q(c1 + 1))) {
                    int g1 = c.g(i1);
                    o = c.c[g1];
                } else {
                    o = iw.a;
                }
                ht1 ht;
                if (o instanceof ht1) {
                    ht = (ht1) o;
                } else {
                    ht = null;
                }
                if (ht != null) {
                    ht.a = a;
                }
            }
        }
    }

    /**
     * lm1.d packs a range for the chosen end, hh.b when z1 and hh.c otherwise. The high half is
     * taken when exactly one of z1 and z is true, and the low half otherwise. So the start of an
     * uncrossed selection reads the high half, and crossing flips it to the low half.
     */
    public static final t02 getOffsetForBoundary(hh0 hh, boolean z, boolean z1, lm lm1) {
        long d = lm1.d(hh, z1 ? hh.b : hh.c);
        int c = ch2.c;
        return hh.a((int) (z1 ^ z ? d >> 32 : d & 0xffffffffL));
    }

    /**
     * Direction-2 search inside ye, switching on ye.T0().ordinal(). Ordinals 0 and 2 search the
     * children through hasFocusableChild. Ordinal 1 follows the child from bi.P: a child with
     * ordinal 1 is searched recursively, then its siblings through searchFocusAcross, then the
     * child itself through ga1 when its Q0().a holds. A child with ordinal 0 or 2 goes straight to
     * searchFocusAcross, and ordinal 3 or a missing child reports through jh.i. Ordinal 3 on ye
     * tries the children first and ga1 on ye afterwards.
     */
    public static final boolean hasFocusInSubtree(ye0 ye, ga ga1) {
        int ordinal = ye.T0().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ye0 ye1 = bi.P(ye);
                if (ye1 != null) {
                    int ordinal1 = ye1.T0().ordinal();
                    if (ordinal1 != 0) {
                        if (ordinal1 == 1) {
                            return hasFocusInSubtree(ye1, ga1) || searchFocusAcross(ye, ye1, 2, ga1) || ye1.Q0().a && (Boolean) ga1.h(ye1);
                        }
                        if (ordinal1 != 2) {
                            if (ordinal1 != 3) {
                                jh.l();
                                return false;
                            }
                            jh.i("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    return searchFocusAcross(ye, ye1, 2, ga1);
                }
                jh.i("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    jh.l();
                    return false;
                }
                return hasFocusableChild(ye, ga1) || (ye.Q0().a ? ((Boolean) ga1.h(ye)).booleanValue() : false);
            }
        }
        return hasFocusableChild(ye, ga1);
    }

    /**
     * The t02 is built from i and the value sg2.a(i) of hh.e; t only has to be non-null.
     */
    public static final t02 withOffset(t02 t, hh0 hh, int i) {
        wu1 wu = ((sg2) hh.e).a(i);
        t.getClass();
        return new t02(i, wu);
    }

    /**
     * Throws NullPointerException with message s for a null o and checks nothing else.
     */
    public static void requireNotNull(Object o, String s) {
        if (o == null) {
            throw new NullPointerException(s);
        }
    }

    /**
     * After bd1.a0 runs with zd2.a and the DrawableSupplier chain built around vd, the entries in
     * kb (vd.a) are filtered into kb2. ie2.b entries are dropped at the start, collapsed when
     * repeated, and removed at the end. Any other entry is kept only if every predicate in vd.b
     * returns true for it, so [S, x, S, S, y, S] with both passing becomes [x, S, y], where S is
     * ie2.b. The result wraps an ib1 view of kb2.
     */
    public static final xd2 createFocusFilter(a20 a) {
        vd2 vd = new vd2();
        kb1 kb = new kb1();
        vd.a = kb;
        vd.b = new kb1();
        VarHandle.storeStoreFence();
        new m(1, vd, vd2.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 24);
        DrawableSupplier w = new DrawableSupplier((byte) 12);
        w.f = vd;
        VarHandle.storeStoreFence();
        DrawableSupplier w1 = new DrawableSupplier((byte) 13);
        w1.f = w;
        VarHandle.storeStoreFence();
        bd1.a0(a, zd2.a, w1);
        kb1 kb2 = new kb1();
        Object[] a1 = kb.a;
        int b = kb.b;
        Object o = null;
        int i = 0;
        int i1 = 1;
        wd2 wd = null;
        ie2 b1;
        while (true) {
            b1 = ie2.b;
            if (i >= b) {
                break;
            }
            wd2 wd3 = (wd2) a1[i];
            l2: {
                if (i1 == 0 || wd3 != b1) {
                    l3: {
                        if (wd3 != b1 || wd != b1) {
                            if (wd3 != b1) {
                                kb1 b2 = vd.b;
                                Object[] a2 = b2.a;
                                int b4 = b2.b;
                                for (int i2 = 0; i2 < b4; i2++) {
                                    if (!(Boolean) ((pg0) a2[i2]).h(wd3)) {
                                        break l3;
                                    }
                                }
                            }
                            kb2.a(wd3);
                            i1 = 0;
                            wd = wd3;
                            break l2;
                        }
                    }
                    i1 = 0;
                }
            }
            i++;
        }
        // A trailing ie2.b left by the loop is removed. With kb2 empty, o (null) is compared
        // instead and nothing is removed.
        if ((wd2) (!kb2.i() ? kb2.a[kb2.b - 1] : o) == b1) {
            kb2.l(kb2.b - 1);
        }
        ib1 c = kb2.c;
        // The ib1 view is created once and stored back in kb2.c.
        if (c == null) {
            c = new ib1((byte) 0);
            c.f = kb2;
            VarHandle.storeStoreFence();
            kb2.c = c;
        }
        return new xd2(c);
    }

    /**
     * Looks up the pv stored in id.g under the key from ae1.u(pv.class), builds a qv from it, rr
     * and o90.e that also keeps pv1 and h, and appends qv1.a() to id.i.
     */
    public static final void addKeyHandler(id1 id, rr rr, tu h) {
        ef1 g1 = id.g;
        g1.getClass();
        pv pv1 = (pv) g1.b(ae1.u(pv.class));
        o90 e = o90.e;
        qv qv1 = new qv(pv1, rr, e);
        qv1.g = pv1;
        qv1.h = h;
        VarHandle.storeStoreFence();
        id.i.add(qv1.a());
    }

    /**
     * Returns a dx1 built from the first non-null bundle. With both bundles null, the map is empty
     * and jj wraps o90.e. Otherwise each key and value of the bundle is copied into an f21 sized
     * to bundle.size(), and an f21 whose m is 0 or less is swapped for f21.r.
     */
    public static dx1 restoreState(Bundle bundle, Bundle bundle1) {
        if (bundle == null) {
            bundle = bundle1;
        }
        if (bundle == null) {
            dx1 dx = new dx1();
            dx.a = new LinkedHashMap<>();
            dx.b = new jj(o90.e);
            VarHandle.storeStoreFence();
            return dx;
        }
        ClassLoader classLoader = dx1.class.getClassLoader();
        classLoader.getClass();
        // The class loader is set before bundle.get reads any value, so values of the program's
        // own Parcelable or Serializable classes can be unparceled.
        bundle.setClassLoader(classLoader);
        int size = bundle.size();
        f21 f = new f21(size);
        for (String s : bundle.keySet()) {
            s.getClass();
            f.put(s, bundle.get(s));
        }
        f.b();
        // f.b() and q = true run before the size check, and only a result with m > 0 is kept.
        f.q = true;
        if (f.m <= 0) {
            f = f21.r;
            f.getClass();
        }
        dx1 dx = new dx1();
        dx.a = new LinkedHashMap<>();
        dx.b = new jj(f);
        VarHandle.storeStoreFence();
        return dx;
    }

    /**
     * list is a flat run of x, y pairs, with point n at indexes 2n and 2n + 1. Nothing is drawn
     * when od1.i0, given the width and height unpacked from f.d(), returns more than 150 indexes.
     * Otherwise each pair from od1.j0 gets marker calls at the midpoint of its two points. Then
     * each index from od1.i0 gets marker calls at its point, and the one equal to i uses color l
     * in the middle call.
     */
    public static final void drawSliderTicks(f70 f, List list, int i, long l, boolean z, float f1, boolean z1) {
        ArrayList list1 = od1.i0(list, Float.intBitsToFloat((int) (f.d() >> 32)),
                Float.intBitsToFloat((int) (f.d() & 0xffffffffL)));
        if (list1.size() <= 150) {
            // -16777216 is 0xff000000 and -1 is 0xffffffff as ARGB ints; z chooses between them
            // before uj.i.
            long i1 = uj.i(z ? -16777216 : -1);
            float f2 = f1 * 2.0F;
            u92 u = new u92(f1 * 3.0F, 0.0F, 1, 1, 18);
            ArrayList list2 = od1.j0(list1, list.size() / 2, z1);
            int size = list2.size();
            int i2 = 0;
            while (i2 < size) {
                Object o = list2.get(i2);
                i2++;
                ol1 ol = (ol1) o;
                int intValue = ((Number) ol.e).intValue();
                int intValue1 = ((Number) ol.f).intValue();
                // Index 3 reads x from list[6] and y from list[7]. The midpoint of (0, 0) and (10,
                // 4) is (5, 2), packed with x in the high 32 bits.
                int i3 = intValue << 1;
                float floatValue = ((Number) list.get(i3)).floatValue();
                int i4 = intValue1 << 1;
                float f3 = (((Number) list.get(i4)).floatValue() + floatValue) / 2.0F;
                float floatValue1 = ((Number) list.get(i3 + 1)).floatValue();
                float f4 = (((Number) list.get(i4 + 1)).floatValue() + floatValue1) / 2.0F;
                long l1 = (long) Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL;
                // With f1 = 2, the midpoint calls pass 14 and then 10. The point calls below pass
                // 26, 22 and 22, the last one with u, which is built from f1 * 3 = 6.
                float f5 = f1 * 5.0F;
                f70.F(f, i1, f5 + f2, l1, null, 120);
                f70.F(f, l, f5, l1, null, 120);
            }
            int size1 = list1.size();
            int i3 = 0;
            while (i3 < size1) {
                Object o = list1.get(i3);
                i3++;
                int intValue = ((Number) o).intValue();
                int i4 = intValue << 1;
                float floatValue = ((Number) list.get(i4)).floatValue();
                float floatValue1 = ((Number) list.get(i4 + 1)).floatValue();
                long l1 = (long) Float.floatToRawIntBits(floatValue) << 32
                        | Float.floatToRawIntBits(floatValue1) & 0xffffffffL;
                float f3 = f1 * 11.0F;
                f70.F(f, i1, f3 + f2, l1, null, 120);
                f70.F(f, intValue == i ? l : i1, f3, l1, null, 120);
                f70.F(f, l, f3, l1, u, 104);
            }
        }
    }

    /**
     * Matcher.find(i) resets the matcher and searches from index i. A hit wraps the matcher and
     * the text in an nk; a miss returns null.
     */
    public static final nk findMatch(Matcher matcher, int i, CharSequence sequence) {
        if (!matcher.find(i)) {
            return null;
        }
        return new nk(matcher, sequence);
    }

    /**
     * Direction-1 counterpart of hasFocusInSubtree. Ordinal 1 recurses into the child from bi.P
     * and then tries its siblings with searchFocusAcross in direction 1. Ordinal 3 offers ye
     * itself to ga1 first when Q0().a holds, and searches the children only when it does not.
     * Ordinals 0 and 2 search the children through searchChildrenForward.
     */
    public static final boolean searchFocusBackward(ye0 ye, ga ga1) {
        int ordinal = ye.T0().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ye0 ye1 = bi.P(ye);
                if (ye1 != null) {
                    return searchFocusBackward(ye1, ga1) || searchFocusAcross(ye, ye1, 1, ga1);
                }
                jh.i("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (ye.Q0().a) {
                        return (Boolean) ga1.h(ye);
                    }
                    return searchChildrenForward(ye, ga1);
                }
                jh.l();
                return false;
            }
        }
        return searchChildrenForward(ye, ga1);
    }

    /**
     * First tries the siblings of j within g1. If that fails, it builds a FocusCheck holding the
     * current f() of g1's focus owner, g1, j, h and i, and passes it with h to ej.k0. A null
     * result from ej.k0 counts as false. h is stored as a byte, which holds the values 1 and 2
     * that the callers here pass.
     */
    public static final boolean searchFocusAcross(ye0 g1, ye0 j, int h, ga i) {
        if (searchFocusWithinParent(g1, j, h, i)) {
            return true;
        }
        ye0 ye = ((ke0) bi.h0(g1).getFocusOwner()).f();
        FocusCheck ei = new FocusCheck((byte) 0);
        ei.f = ye;
        ei.g = g1;
        ei.j = j;
        ei.h = (byte) h;
        ei.i = i;
        VarHandle.storeStoreFence();
        Boolean b = (Boolean) ej.k0(g1, h, ei);
        if (b != null) {
            return b;
        }
        return false;
    }

    /**
     * The high half is x and the low half is y, and both are halved: (10.0, 4.0) becomes (5.0,
     * 2.0). floatToRawIntBits keeps NaN bit patterns as they are.
     */
    public static final long halvePoint(long l) {
        float f = Float.intBitsToFloat((int) (l >> 32)) / 2.0F;
        float f1 = Float.intBitsToFloat((int) (l & 0xffffffffL)) / 2.0F;
        return (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f1) & 0xffffffffL;
    }

    /**
     * Reads 5 bits starting at bit i1: for i = 0x360 and i1 = 5 the result is 27 (0b11011). The
     * mask removes the sign bits that >> shifts in. Java uses only the low 5 bits of i1, so a
     * shift of 37 acts like 5.
     */
    public static final int extractFlagBits(int i, int i1) {
        return i >> i1 & 0x1f;
    }

    /**
     * Same 5-bit read as extractFlagBits.
     */
    public static final int extractFlagIndex(int i, int i1) {
        return i >> i1 & 0x1f;
    }

    /**
     * The result is two slots longer. After ai.w0 and ai.u0 copy os around position i, o and o1
     * are written to i and i + 1 last, so those slots hold the new values whatever the copies put
     * there. i + 1 must stay below os.length + 2, so i can be at most os.length.
     */
    public static final Object[] insertTwoArgsAt(Object[] os, int i, Object o, Object o1) {
        Object[] os1 = new Object[os.length + 2];
        ai.w0(os, os1, 0, i, 6);
        ai.u0(os, os1, i + 2, i, os.length);
        os1[i] = o;
        os1[i + 1] = o1;
        return os1;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable passes through untouched. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(e) so the
        // compiler sees a throw, although the method never returns.
        throw (T) thrown;
    }

    // stringResource(id)
    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        // The trailing 0 is the changed-flags argument of the library call.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    // stringResource(id, formatArgs)
    public static String stringResource(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
