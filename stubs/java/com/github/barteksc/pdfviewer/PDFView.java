// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer, whose native pdfium renderer
// cannot run here): a plain container view; the app only declares it in a layout.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }
}
