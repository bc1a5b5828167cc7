package id.caldetor.android.stubs;

import org.robolectric.annotation.Implements;

@Implements(className = "com.shockwave.pdfium.PdfiumCore")
public class ShadowPdfiumCore {
}
