/*
 * Handles taps on links inside a PDFView. A link with a non-empty URI opens through an ACTION_VIEW
 * intent when some activity can resolve it, and is only logged otherwise. A link without a URI but
 * with a destination page jumps the same view to that page. If a link carries both, the URI wins.
 */
package app.pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

/**
 * 跳转统一处理器
 */
public class PdfActionHandler implements LinkHandler{
    private static final String TAG = "a";

    private PDFView pdfView;

    /**
     * 构造函数
     */
    public PdfActionHandler(PDFView pdfView){
        this.pdfView = pdfView;
    }

    @Override
    public void handleLinkEvent(LinkTapEvent linkResult) {
        String uri = linkResult.getLink().getUri();
        // This is a boxed Integer and may be null, which is why it is null-checked before
        // jumpToPage unboxes it.
        Integer page = linkResult.getLink().getDestPageIdx();

        if (uri != null && !uri.isEmpty()) {
            openUri(uri);
        }else if (page != null){
            jumpToPage(page);
        }
    }

    /**
     * 跳转其他APP
     */
    private void openUri(String uri) {
        Uri webpage = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        Context context = pdfView.getContext();
        // Checking resolveActivity first means startActivity is never called when no app handles
        // the URI, which would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + uri);
        }
    }

    /**
     * 页面跳转
     */
    private void jumpToPage(int page) {
        // The page index from the link is passed to the view as-is.
        pdfView.jumpTo(page);
    }
}
