/*
 * Declares what a scroll handle supports: attaching to a PDFView, showing, hiding, releasing, and
 * tracking page number and scroll position.
 */
package app.pdf2;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {

    void detach();
    void release();
    boolean isVisible();
    void hide();
    void show();

    void setPageNum(int pageNum);

    void setScroll(float v);

    /**
     * Assign PDFView to ScrollHandle
     *
     * @param pdfView PDFView
     */
    void setupLayout(PDFView pdfView);
}
