package id.caldetor.android.stubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for pdfium's renderer, whose native libraries exist for Android devices only: a
 * Robolectric shadow of PdfiumCore (registered in robolectric.properties) that opens the file
 * itself with PDFBox and answers what PDFView asks while loading and drawing: page count, page
 * sizes at the screen's density, and a blank white page bitmap.
 */
@Implements(className = "com.shockwave.pdfium.PdfiumCore", isInAndroidSdk = false)
public class ShadowPdfiumCore {
    private static final Map<Long, List<PDRectangle>> DOCUMENTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_DOCUMENT = new AtomicLong(1);
    private int densityDpi;

    /** Skips loading the native libraries. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        List<PDRectangle> pages = new ArrayList<>();
        try (PDDocument pdf = Loader.loadPDF(bytes, password == null ? "" : password)) {
            for (PDPage page : pdf.getPages()) {
                pages.add(page.getMediaBox());
            }
        }
        long id = NEXT_DOCUMENT.getAndIncrement();
        DOCUMENTS.put(id, pages);
        PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
        ReflectionHelpers.setField(document, "mNativeDocPtr", id);
        ReflectionHelpers.setField(document, "parcelFileDescriptor", fd);
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument document) {
        return pages(document).size();
    }

    @Implementation
    protected long openPage(PdfDocument document, int pageIndex) {
        // Returns a number made from the index and opens nothing, unlike PdfiumCore, which opens
        // the page in its native document and returns a native page pointer.
        return pageIndex + 1;
    }

    @Implementation
    protected Size getPageSize(PdfDocument document, int index) {
        PDRectangle box = pages(document).get(index);
        return new Size(Math.round(box.getWidth() * densityDpi / 72f), Math.round(box.getHeight() * densityDpi / 72f));
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                    int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Fills the whole bitmap white and ignores the page, offsets and draw size, unlike
        // PdfiumCore, which renders the page's content into the given area.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void closeDocument(PdfDocument document) {
        DOCUMENTS.remove(ReflectionHelpers.<Long>getField(document, "mNativeDocPtr"));
        ParcelFileDescriptor fd = ReflectionHelpers.getField(document, "parcelFileDescriptor");
        try {
            if (fd != null) {
                fd.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static List<PDRectangle> pages(PdfDocument document) {
        return DOCUMENTS.get(ReflectionHelpers.<Long>getField(document, "mNativeDocPtr"));
    }
}
