/*
 * Replaces WebView's createPrintDocumentAdapter under Robolectric with an adapter that prints
 * plain text. loadedText takes the HTML last given to loadDataWithBaseURL, or else to loadData. It
 * rewrites only the text between tags, so line breaks and spaces survive Html.fromHtml, and
 * returns the text with the tags stripped. The adapter captures that text when it is created, so a
 * later load does not change it. Android's print flow calls onLayout and then onWrite. onLayout
 * records the page size, and onWrite wraps the text into fixed Courier columns, fills pages and
 * saves the PDF to the destination descriptor. shownText gives tests the same text that gets
 * printed.
 */
package com.mibenor.sourcecodeviewer.host;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.Html;
import android.webkit.WebView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host stand-in for the WebView's printing, which on a device is the platform's renderer and under
 * Robolectric answers null. Its print adapter lays the loaded page's text out in a monospaced font and
 * writes a real PDF with PDFBox, through the same PrintDocumentAdapter calls that Android makes.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {
    /**
     * Sizes in PDF points: 9 pt Courier, 11 pt from baseline to baseline, and half-inch (36 pt)
     * margins on every side.
     */
    private static final float FONT_SIZE = 9f;
    private static final float LEADING = 11f;
    private static final float MARGIN = 36f;

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        // documentName becomes the name in the PrintDocumentInfo that onLayout reports.
        return new TextPrintAdapter(documentName, loadedText());
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter() {
        return createPrintDocumentAdapter("document");
    }

    /** The text that the WebView shows: its loaded page without the markup. */
    public static String shownText(WebView webView) {
        // The cast holds only when this shadow is the one Robolectric attached to WebView for the
        // running test.
        return ((ShadowPrintingWebView) Shadow.extract(webView)).loadedText();
    }

    private String loadedText() {
        String html = "";
        // When both load methods were used, loadDataWithBaseURL's data win.
        if (getLastLoadDataWithBaseURL() != null) {
            html = getLastLoadDataWithBaseURL().data;
        } else if (getLastLoadData() != null) {
            html = getLastLoadData().data;
        }
        // <pre> keeps line breaks and spaces, which Html.fromHtml would drop at a line's start:
        // make those in the text (not in the tags) survive the tag stripping
        StringBuilder kept = new StringBuilder();
        // The three alternatives are a whole tag, a run of text, or a lone "<" with no closing
        // ">", so every character lands in one part. For example "<pre>a b\nc</pre>" splits into
        // "<pre>", "a b\nc" and "</pre>".
        Matcher parts = Pattern.compile("<[^>]*>|[^<]+|<").matcher(html);
        while (parts.find()) {
            String part = parts.group();
            // Tags pass unchanged. In text, CRLF becomes LF first so each break yields one <br>,
            // and every space becomes &nbsp;. For example "  x\r\n" turns into
            // "&nbsp;&nbsp;x<br>". Existing entities such as "&lt;" are untouched and decode as
            // usual.
            kept.append(part.startsWith("<") ? part : part.replace("\r\n", "\n").replace("\n", "<br>")
                    .replace(" ", "&nbsp;"));
        }
        // fromHtml turns &nbsp; into U+00A0, which is mapped back to a plain space, so a loaded
        // "<pre>class Main {\n}\n</pre>" yields "class Main {\n}\n".
        return Html.fromHtml(kept.toString(), Html.FROM_HTML_MODE_LEGACY).toString().replace('\u00A0', ' ');
    }

    /**
     * name and text are fixed at creation. pageSize is written by onLayout and read by onWrite,
     * and stays A4 until a layout brings a media size.
     */
    private static final class TextPrintAdapter extends PrintDocumentAdapter {
        private final String name;
        private final String text;
        private PDRectangle pageSize = PDRectangle.A4;

        TextPrintAdapter(String name, String text) {
            this.name = name;
            this.text = text;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            // Without a media size, the page size from the previous layout, or A4, is kept.
            if (newAttributes != null && newAttributes.getMediaSize() != null) {
                PrintAttributes.MediaSize size = newAttributes.getMediaSize();
                // Media sizes are in mils (thousandths of an inch); ×72/1000 turns them into
                // points, so 8500 × 11000 mils gives 612 × 792 pt.
                pageSize = new PDRectangle(size.getWidthMils() * 72f / 1000f, size.getHeightMils() * 72f / 1000f);
            }
            // Reports the layout as changed on every call and leaves the page count unset.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
            try (PDDocument document = new PDDocument();
                 FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                // A Courier glyph is 0.6 em wide, 5.4 pt at 9 pt. On A4 (595.3 pt wide) that gives
                // (595.3 − 72) / 5.4 = 96.9, truncated to 96 columns.
                List<String> lines = wrap(text, (int) ((pageSize.getWidth() - 2 * MARGIN) / (FONT_SIZE * 0.6f)));
                // On A4, (841.9 − 72) / 11 = 69.99 gives 69 lines per page. The floor of 1 keeps
                // start advancing on pages too short for even one line.
                int perPage = Math.max(1, (int) ((pageSize.getHeight() - 2 * MARGIN) / LEADING));
                // The start == 0 clause always makes a first page. For example 150 lines at 69 per
                // page start pages at 0, 69 and 138, giving 3 pages.
                for (int start = 0; start < lines.size() || start == 0; start += perPage) {
                    PDPage page = new PDPage(pageSize);
                    document.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        content.beginText();
                        content.setFont(PDType1Font.COURIER, FONT_SIZE);
                        content.setLeading(LEADING);
                        // PDF's origin is the lower-left corner, so the first baseline sits one
                        // margin below the top edge.
                        content.newLineAtOffset(MARGIN, pageSize.getHeight() - MARGIN);
                        for (int i = start; i < Math.min(lines.size(), start + perPage); i++) {
                            content.showText(lines.get(i));
                            // newLine moves down by LEADING for the next line.
                            content.newLine();
                        }
                        content.endText();
                    }
                    if (lines.isEmpty()) {
                        break;
                    }
                }
                // Writes the finished PDF to the print destination's descriptor; the try closes
                // both the stream and the document afterwards.
                document.save(out);
                // Reports all pages whatever ranges were asked for.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                // A PDFBox or stream failure goes to the callback as a failed write rather than
                // out of onWrite.
                callback.onWriteFailed(e.getMessage());
            }
        }

        /** Courier's WinAnsi encoding takes ASCII and Latin-1 letters such as "é"; others print as "?". */
        private static boolean encodable(char c) {
            // encode throws for characters Courier's encoding lacks. Characters below space are
            // also refused even when encodable, so a stray '\r' prints as '?'.
            try {
                PDType1Font.COURIER.encode(String.valueOf(c));
                return c >= 32;
            } catch (IllegalArgumentException | IOException e) {
                return false;
            }
        }

        private static List<String> wrap(String text, int width) {
            List<String> lines = new ArrayList<>();
            // Tabs become four spaces before wrapping. The -1 limit keeps trailing empty strings,
            // so "a\n" gives the lines "a" and "".
            for (String line : text.replace("\t", "    ").split("\n", -1)) {
                StringBuilder printable = new StringBuilder();
                for (char c : line.toCharArray()) {
                    printable.append(encodable(c) ? c : '?');
                }
                String rest = printable.toString();
                // The do-while adds at least one line per source line, so blank lines stay blank.
                // Long lines are cut into chunks of width, so 200 characters at 96 columns give
                // 96, 96 and 8.
                do {
                    lines.add(rest.substring(0, Math.min(width, rest.length())));
                    rest = rest.substring(Math.min(width, rest.length()));
                } while (!rest.isEmpty());
            }
            return lines;
        }
    }
}
