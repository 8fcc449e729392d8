/*
 * Recognises image files by name or MIME type, and reads JPEG frame headers from raw bytes. Writes
 * a one-image PDF and locates the DCT stream inside a PDF that starts with the same header.
 * writePdfImage emits five numbered objects through writePdfObject. That method records each
 * object's byte offset from the shared OffsetTracker so the closing cross-reference table can
 * point at them. Every byte goes out through writeText on the CountingOutputStream built around
 * that tracker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ImageFileUtils {
    /**
     * The suffixes are lowercase because names are lowercased with Locale.US before matching.
     */
    public static final List imageExtensions = ComposeHelpers.listOf(new String[]{".png", ".jpg", ".jpeg", ".webp"});

    /**
     * First tries every extension against the lowercased name through TextSearch.contains. It then
     * falls back to exact equality of the lowercased MIME type with image/png, image/jpeg or
     * image/webp. A null argument becomes the empty string. For example, ("Scan.JPG", null)
     * lowercases to "scan.jpg" and is checked against ".jpg".
     */
    public static boolean isImageMimeType(String str, String str2) {
        String lowerCase2 = "";
        String lowerCase;
        if (str != null) {
            // Locale.US keeps lowercasing independent of the device locale, such as the Turkish
            // dotted and dotless i.
            Locale locale = Locale.US;
            locale.getClass();
            lowerCase = str.toLowerCase(locale);
            lowerCase.getClass();
        } else {
            lowerCase = "";
        }
        if (str2 != null) {
            Locale locale2 = Locale.US;
            locale2.getClass();
            lowerCase2 = str2.toLowerCase(locale2);
            lowerCase2.getClass();
        }
        List list = imageExtensions;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (TextSearch.contains(lowerCase, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        return lowerCase2.equals("image/png") || lowerCase2.equals("image/jpeg") || lowerCase2.equals("image/webp");
    }

    /**
     * Returns width, height, component count and whether an Adobe APP14 segment came before the
     * frame header. Returns null when the input is under four bytes or lacks SOI. It also returns
     * null when a non-0xFF byte sits where a marker should be, a marker's length bytes would lie
     * past the end, start of scan or an unsupported frame type is met first, or SOF0 to SOF2 has
     * precision other than 8 or a zero dimension.
     */
    public static JpegInfo parseJpegInfo(byte[] bArr) {
        if (bArr.length >= 4) {
            boolean adobe = false;
            // JPEG files start with the SOI marker 0xFF 0xD8
            if (bArr[0] == -1 && bArr[1] == -40) {
                int pos = 2;
                while (true) {
                    // payload is the first byte after the two marker bytes and two length bytes.
                    // Requiring it within the array guarantees the length bytes can be read.
                    int payload = pos + 4;
                    if (payload > bArr.length || bArr[pos] != -1) {
                        return null;
                    }
                    int markerPos = pos + 1;
                    int marker = bArr[markerPos] & 0xff;
                    if (marker == 255) {
                        // Fill byte before a marker
                        pos = markerPos;
                        continue;
                    }
                    // SOI, TEM and RST0 to RST7 stand alone without a length and take the two-byte
                    // step at the bottom. Every other marker is length-prefixed.
                    if (marker != 216 && marker != 1 && (208 > marker || marker >= 216)) {
                        // The big-endian length counts its own two bytes but not the marker.
                        int segmentLength = (bArr[pos + 2] & 0xff) << 8 | bArr[pos + 3] & 0xff;
                        // The Adobe flag is set only by APP14 segments met before the frame
                        // header, because the method returns as soon as it reads that header.
                        if (marker == 238 && segmentLength >= 7 && pos + 9 <= bArr.length
                                && new String(bArr, payload, 5, TextCharsets.byteCharset).equals("Adobe")) {
                            adobe = true;
                        }
                        switch (marker) {
                            case 192:
                            case 193:
                            case 194:
                                // For SOF0 to SOF2: precision is at pos+4, height at pos+5 and
                                // pos+6, width at pos+7 and pos+8, and component count at pos+9.
                                // So ten bytes from pos must exist.
                                if (pos + 10 <= bArr.length) {
                                    int precision = bArr[payload] & 0xff;
                                    int height = (bArr[pos + 5] & 0xff) << 8 | bArr[pos + 6] & 0xff;
                                    int width = (bArr[pos + 7] & 0xff) << 8 | bArr[pos + 8] & 0xff;
                                    pos += 9;
                                    int components = bArr[pos] & 0xff;
                                    if (precision == 8 && width != 0 && height != 0) {
                                        JpegInfo jpegInfo = new JpegInfo();
                                        jpegInfo.width = width;
                                        jpegInfo.height = height;
                                        jpegInfo.components = components;
                                        jpegInfo.adobe = adobe;
                                        VarHandle.storeStoreFence();
                                        return jpegInfo;
                                    }
                                }
                                return null;
                            default:
                                // Returns null for other frame types in the SOF range, leaving out
                                // DHT, JPG and DAC which share that code range, and for start of
                                // scan.
                                if (195 <= marker && marker < 208 && marker != 196 && marker != 200 && marker != 204 || marker == 218) {
                                    return null;
                                }
                                // Skips the marker plus its segment. A segment at pos 2 with
                                // length 16 puts the next marker at 20.
                                segmentLength += 2;
                                pos += segmentLength;
                                continue;
                        }
                    }
                    // Markers without a length field
                    pos += 2;
                }
            }
        }
        return null;
    }

    /**
     * Returns the range of the stream body that follows a "/Filter /DCTDecode /Length N" key.
     * Returns null if the text does not start with "%PDF-1.4" and a newline, if the key or the
     * stream keyword is missing, or if N is not a positive decimal int.
     */
    public static IntRange parsePdfStreamInfo(byte[] bArr) {
        String str = new String(bArr, TextCharsets.byteCharset);
        if (str.startsWith("%PDF-1.4\n")) {
            int lengthKey = HashUtils.indexOf(str, "/Filter /DCTDecode /Length ", 0, false, 6);
            Integer num = lengthKey;
            if (lengthKey < 0) {
                num = null;
            }
            if (num != null) {
                // 27 is the length of the searched key, so b9 is the first character of the length
                // value.
                int b9 = num.intValue() + 27;
                int spaceIndex = HashUtils.indexOfChar(str, ' ', b9, 4);
                Integer spaceNum = spaceIndex;
                // A space exactly at b9 would mean an empty number, so it is rejected the same way
                // as a missing space.
                if (spaceIndex <= b9) {
                    spaceNum = null;
                }
                if (spaceNum != null) {
                    int intValue = spaceNum;
                    String substring = str.substring(b9, intValue);
                    kotlin.text.CharsKt.checkRadix(10);
                    int length = substring.length();
                    Integer intOrNull;
                    // Inline decimal parse. It accepts an optional leading + or -, then digits
                    // only. A lone sign, any other character, or a value outside int range leaves
                    // intOrNull null.
                    parsed: {
                        invalid: {
                            if (length != 0) {
                                char first = substring.charAt(0);
                                // limit is the lowest value the accumulator may reach. For
                                // unsigned or plus-signed input it is one above Integer.MIN_VALUE,
                                // so the final negation cannot overflow. For minus-signed input it
                                // is Integer.MIN_VALUE.
                                int limit = -2147483647;
                                int index;
                                boolean negative;
                                if (first < '0') {
                                    index = 1;
                                    if (length == 1) {
                                        break invalid;
                                    }
                                    if (first != '+') {
                                        if (first != '-') {
                                            break invalid;
                                        }
                                        limit = Integer.MIN_VALUE;
                                        negative = true;
                                    } else {
                                        negative = false;
                                    }
                                } else {
                                    negative = false;
                                    index = 0;
                                }
                                // Digits are accumulated as a negative number to cover Integer.MIN_VALUE
                                int result = 0;
                                int limitBeforeMul = -59652323;
                                while (true) {
                                    if (index >= length) {
                                        if (negative) {
                                            intOrNull = result;
                                            break parsed;
                                        }
                                        intOrNull = -result;
                                        break parsed;
                                    }
                                    int digit = Character.digit((int) substring.charAt(index), 10);
                                    if (digit < 0) {
                                        break;
                                    }
                                    // Once the accumulator drops below the starting threshold, the
                                    // threshold is replaced once by limit / 10. If the accumulator
                                    // is still below it, multiplying by ten would pass limit, so
                                    // parsing fails.
                                    if (result < limitBeforeMul) {
                                        if (limitBeforeMul != -59652323) {
                                            break;
                                        }
                                        limitBeforeMul = limit / 10;
                                        if (result < limitBeforeMul) {
                                            break;
                                        }
                                    }
                                    int scaled = result * 10;
                                    // Take "2147483648": after nine digits the result is
                                    // -214748364, so scaled is -2147483640. limit + 8 is
                                    // -2147483639, scaled is below it, and the parse yields null.
                                    // "2147483647" passes with scaled equal to limit + 7.
                                    if (scaled < limit + digit) {
                                        break;
                                    }
                                    result = scaled - digit;
                                    index++;
                                }
                            }
                        }
                        intOrNull = null;
                    }
                    if (intOrNull != null) {
                        // A length of zero or below is rejected like a parse failure.
                        if (intOrNull.intValue() <= 0) {
                            intOrNull = null;
                        }
                        if (intOrNull != null) {
                            int intValue2 = intOrNull;
                            // The stream keyword is searched from the space after the length
                            // value, not from the start of the text.
                            int streamIndex = HashUtils.indexOf(str, ">>\nstream\n", intValue, false, 4);
                            Integer streamNum = streamIndex;
                            if (streamIndex < 0) {
                                streamNum = null;
                            }
                            if (streamNum != null) {
                                // 10 is the length of ">>\nstream\n", so the range starts at the
                                // first stream byte. A keyword at 200 with length 1234 gives
                                // until(210, 1444).
                                int intValue3 = streamNum.intValue() + 10;
                                return ComposeSetter.until(intValue3, intValue2 + intValue3);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes a PDF with one page showing one image drawn at width by height. Object numbers follow
     * write order, and the catalog and page tree name objects 2 and 3 in fixed text. So the
     * catalog, pages, page, image and content writes must stay in this order. imageOption and
     * actionLambda only reach ImageObjectWriter, which writes the image object.
     */
    public static void writePdfImage(int imageOption, int width, int height, int components, OutputStream outputStream, Function1 actionLambda) {
        // A single component selects DeviceGray. Any other count is written as DeviceRGB.
        String str = components == 1 ? "DeviceGray" : "DeviceRGB";
        OffsetTracker offsetTracker = new OffsetTracker();
        CountingOutputStream countingOutputStream = new CountingOutputStream(outputStream, offsetTracker);
        ArrayList arrayList = new ArrayList<>();
        writeText(countingOutputStream, "%PDF-1.4\n");
        // The offset is recorded before the object header. The list size after adding is the
        // object number, here 1.
        arrayList.add(Integer.valueOf(offsetTracker.offset));
        writeText(countingOutputStream, arrayList.size() + " 0 obj\n");
        writeText(countingOutputStream, "<< /Type /Catalog /Pages 2 0 R >>\n");
        writeText(countingOutputStream, "endobj\n");
        arrayList.add(Integer.valueOf(offsetTracker.offset));
        writeText(countingOutputStream, arrayList.size() + " 0 obj\n");
        writeText(countingOutputStream, "<< /Type /Pages /Kids [3 0 R] /Count 1 >>\n");
        writeText(countingOutputStream, "endobj\n");
        PageContentWriter pageContentWriter = new PageContentWriter();
        pageContentWriter.width = width;
        pageContentWriter.height = height;
        pageContentWriter.out = countingOutputStream;
        VarHandle.storeStoreFence();
        writePdfObject(arrayList, offsetTracker, countingOutputStream, pageContentWriter);
        ImageObjectWriter imageObjectWriter = new ImageObjectWriter((byte) 0);
        imageObjectWriter.width = width;
        imageObjectWriter.height = height;
        imageObjectWriter.colorSpace = str;
        imageObjectWriter.imageOption = imageOption;
        imageObjectWriter.pixelWriter = actionLambda;
        imageObjectWriter.out = countingOutputStream;
        VarHandle.storeStoreFence();
        writePdfObject(arrayList, offsetTracker, countingOutputStream, imageObjectWriter);
        // The content stream saves state with q, and the cm matrix scales the image's unit square
        // to width by height before /Im0 is painted. For 100 by 50 it reads "q 100 0 0 50 0 0 cm
        // /Im0 Do Q".
        StringBuilder sb = new StringBuilder("q ");
        sb.append(width);
        sb.append(" 0 0 ");
        sb.append(height);
        sb.append(" 0 0 cm /Im0 Do Q\n");
        String string = sb.toString();
        TaskDispatcher taskDispatcher = new TaskDispatcher((byte) 28);
        taskDispatcher.primary = string;
        taskDispatcher.secondary = countingOutputStream;
        VarHandle.storeStoreFence();
        writePdfObject(arrayList, offsetTracker, countingOutputStream, taskDispatcher);
        // This is the byte offset of the xref keyword, repeated after startxref in the trailer.
        int i14 = offsetTracker.offset;
        StringBuilder sb2 = new StringBuilder("xref\n0 ");
        // The count is one more than the recorded objects, to cover the free entry 0 written next.
        // Five objects give "0 6".
        sb2.append(arrayList.size() + 1);
        sb2.append("\n0000000000 65535 f \n");
        writeText(countingOutputStream, sb2.toString());
        Iterator it = arrayList.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object[] objArr = new Object[1];
            Object obj = it.next();
            obj.getClass();
            int intValue = ((Number) obj).intValue();
            Locale locale = Locale.US;
            objArr[0] = intValue;
            // Each entry is exactly 20 bytes: a ten-digit zero-padded offset, generation 00000,
            // "n", a space and a newline. This matches the width of the free entry above.
            writeText(countingOutputStream, String.format(locale, "%010d 00000 n \n", Arrays.copyOf(objArr, 1)));
        }
        // /Size repeats the xref entry count, and /Root names catalog object 1.
        writeText(countingOutputStream, TextJoiner.join("trailer\n<< /Size ", arrayList.size() + 1, " /Root 1 0 R >>\nstartxref\n", i14, "\n%%EOF\n"));
    }

    /**
     * Adding the offset first makes the list size equal this object's number. It also makes the
     * xref entry point at its "N 0 obj" line. body writes the object's contents between the header
     * and endobj.
     */
    public static final void writePdfObject(ArrayList arrayList, OffsetTracker offsetTracker, CountingOutputStream countingOutputStream, Function0 body) {
        arrayList.add(Integer.valueOf(offsetTracker.offset));
        writeText(countingOutputStream, arrayList.size() + " 0 obj\n");
        body.invoke();
        writeText(countingOutputStream, "endobj\n");
    }

    /**
     * Encodes with TextCharsets.byteCharset and writes through the counting stream, whose tracker
     * supplies the offsets recorded for the xref table. Any Throwable, including a checked
     * IOException, is rethrown as is.
     */
    public static final void writeText(CountingOutputStream countingOutputStream, String text) {
        try {
            byte[] bytes = text.getBytes(TextCharsets.byteCharset);
            bytes.getClass();
            countingOutputStream.write(bytes);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable propagates unchanged.
        // The caller's throw of the result is never reached and only satisfies the compiler.
        throw (T) thrown;
    }

    /** writeText under the name the PDF content-stream body (TaskDispatcher kind 28) calls. */
    public static final void writeString(CountingOutputStream countingOutputStream, String text) {
        writeText(countingOutputStream, text);
    }
}
