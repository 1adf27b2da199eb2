/*
 * Backs Android's PdfRenderer and its Page with PDFBox under Robolectric. The constructor copies
 * the whole descriptor, from offset 0, into memory and loads one PDDocument. Every page opened
 * from this renderer shares that document. openPage builds a real PdfRenderer.Page through its
 * constructor, which Robolectric routes to ShadowPage's __constructor__. That constructor extracts
 * this shadow from the outer renderer, so getWidth, getHeight and render all read the same
 * document. Page sizes come from each page's media box in PDF points, truncated to int. close
 * releases the document; the pages hold nothing of their own.
 */
package com.mibenor.sourcecodeviewer.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Host stand-in for android.graphics.pdf.PdfRenderer, which needs the platform's native PDF renderer.
 * It reads the page count and page sizes from the PDF itself and renders pages into the app's bitmap,
 * both with PDFBox; the app's own code calls it exactly as it calls Android's.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The real PdfRenderer this shadow is attached to; openPage passes it as the outer instance of
     * each Page it builds.
     */
    @RealObject
    private PdfRenderer realRenderer;
    /**
     * Loaded once in the constructor and read by every ShadowPage of this renderer, which reaches
     * it through Shadow.extract on the outer renderer.
     */
    PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            // Sets the descriptor's file offset back to 0 so the copy holds the whole file even if
            // the descriptor was read or written before; from a later offset the start of the PDF
            // would be lost.
            in.getChannel().position(0);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks; read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // Parses the in-memory copy, so the document no longer reads from the descriptor; a
        // malformed file throws IOException out of the constructor.
        document = PDDocument.load(bytes.toByteArray());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Accepts indexes 0 to count-1, so a 2-page PDF opens 0 and 1 and rejects 2 and -1.
        if (index < 0 || index >= getPageCount()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        // The inner class's constructor takes the outer PdfRenderer as its first argument;
        // Robolectric redirects this call to ShadowPage.__constructor__, which is how the page
        // learns its renderer and index.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            document.close();
        } catch (IOException ignored) {
            // closing an in-memory document
        }
    }

    /** Host stand-in for PdfRenderer.Page: size from the PDF's media box, pixels from PDFBox. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer outer, int index) {
            // Gets the ShadowPdfRenderer attached to the outer renderer, so this page reads the
            // same loaded document.
            this.renderer = Shadow.extract(outer);
            this.index = index;
        }

        /**
         * Looked up on every call, in points (1/72 inch); for example an A6 page is about 297.6 ×
         * 419.5.
         */
        private PDRectangle box() {
            return renderer.document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            // The cast truncates, so a 297.6 pt wide page reports 297.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // A null clip means the whole bitmap is the target.
            Rect target = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
            try {
                // Takes the smaller of the two ratios so the page fits inside the target with its
                // proportions kept. PDFBox's scale 1 is one pixel per point. Example: a 595 × 842
                // target and an A6 page give min(595/297.6, 842/419.5) = min(2.0, 2.007) = 2.0.
                float scale = Math.min(target.width() / box().getWidth(), target.height() / box().getHeight());
                // Renders the whole page at that scale with a new PDFRenderer each call; transform
                // and renderMode are not used.
                BufferedImage image = new PDFRenderer(renderer.document).renderImage(index, scale);
                // Copies only what both the rendered image and the target hold. In the example
                // above, a 595 × 839 image leaves the target's last 3 rows as they were.
                int width = Math.min(image.getWidth(), target.width());
                int height = Math.min(image.getHeight(), target.height());
                // getRGB gives ARGB ints, row after row, with a stride of width, which is the
                // layout setPixels expects.
                int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
                // Writes at the target's top-left corner, which is the clip's origin when a clip
                // is given.
                destination.setPixels(pixels, 0, width, target.left, target.top, width, height);
            } catch (IOException e) {
                // render declares no checked exception, so a PDFBox failure surfaces as
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        protected void close() {
            // nothing held per page
        }
    }
}
